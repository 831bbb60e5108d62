/*
 * Holds the theme being edited, read from saved state, and lets the screen layer user picks over
 * it. The picks are a bubble, a wallpaper, a background and text colours, each kept in its own
 * nullable flow. A combined flow merges the stored theme with whichever picks are set. That merged
 * value feeds both saving and the can-save flag. Saving runs in the view model scope and publishes
 * loading, then success or failure, through the save state.
 */
package com.android.messenger.color.app.fragments.edit_theme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.fragments.preview_download.SaveDataState
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.theme2.ThemeColorData

class EditThemeViewModel(savedStateHandle: SavedStateHandle, private val themeRepository: ThemeRepository) :
    BaseViewModel(){
      /**
       * The "!!" makes the "themeDetail" saved-state entry required; construction throws if it is
       * absent.
       */
      private val _themeDetailState = MutableStateFlow(savedStateHandle.get<ThemeDetail>("themeDetail")!!)
    val themeDetailFlow = _themeDetailState.asStateFlow()

    /**
     * For each override flow, null means no pick, so the stored value from the theme detail is
     * used.
     */
    val bubbleOverride = MutableStateFlow<BubbleEntity?>(null)
    val wallpaperOverride = MutableStateFlow<WallpaperEntity?>(null)
    val backgroundOverride = MutableStateFlow<WallpaperEntity?>(null)
    private val _saveState = MutableStateFlow<UiState<ThemeDetail>>(UiState(State.INIT))
    val saveStateFlow = _saveState.asStateFlow()
    private val _reLoadRequest = MutableStateFlow(0)
    var firstLoad = true
    val colorOverride: MutableStateFlow<ThemeColorData?> = MutableStateFlow(null)
    val _selectedTab = MutableStateFlow<Int>(0)
    val selectedTabFlow = _selectedTab.asStateFlow()

    fun clearOverrides() {
        val curTheme = _themeDetailState.value
        if(curTheme.wallpaper?.wallpaperId == 0L && curTheme.theme.themeId == 0L){
            // an unsaved theme with an unsaved wallpaper gets the id -1
            _themeDetailState.value = curTheme.copy(theme = curTheme.theme.copy(themeId = -1))
        }

        // Only the bubble and wallpaper picks are reset; background and colour overrides stay in
        // place.
        bubbleOverride.value = null
        wallpaperOverride.value = null

    }

    /**
     * Re-emits whenever any of the five sources changes, so every pick shows up in the merged
     * theme at once.
     */
    private val themeData = combine(
        themeDetailFlow,
        bubbleOverride,
        wallpaperOverride,
        colorOverride,
        backgroundOverride
    ) { themeDetail, bubbleChoice, wallpaperChoice, colorOverride, bgOverride ->
            val bubble = bubbleChoice ?: themeDetail.bubble
            val wallpaper = wallpaperChoice ?: themeDetail.wallpaper
            val theme = themeDetail.theme
            val fixText = colorOverride?.textContextColor ?: theme.textContentColor
            val textConversation =
                colorOverride?.textConversationColor ?: theme.textConversationColor
            // For example, a background pick with wallpaperId 7 gives backgroundId 7. Without a
            // pick it falls back to the stored background's id, or null if there is none.
            val wpId = bgOverride?.wallpaperId ?: themeDetail.background?.wallpaperId
            themeDetail.copy(
                theme = theme.copy(
                    textConversationColor = textConversation,
                    textContentColor = fixText,
                    backgroundId = wpId
                ),
                wallpaper = wallpaper,
                bubble = bubble,
                background = bgOverride ?: themeDetail.background
            )
        }
    /**
     * Starts as INIT until combine first emits; saving and the can-save check read its data.
     */
    val themeDataState = themeData.asUIState().stateIn(UiState(State.INIT))

    fun saveThemeCustom(dataState: SaveDataState) {
        viewModelScope.launch {
            _saveState.value = UiState(State.LOADING)
            val data: ThemeDetail? = when (dataState) {
                SaveDataState.SAVE -> {
                    val data = themeDataState.value.data?.let { curTheme->
                        val themeId = if(curTheme.isThemFix()) 0L else curTheme.theme.themeId
                        curTheme.copy(theme = curTheme.theme.copy(entityType = "CUSTOM", themeId = themeId)).let {
                            themeRepository.downloadTheme(it, TypeQuery.IS_SAVE)
                        }
                    }
                    data
                }

                SaveDataState.SAVE_AS -> {
                    themeDataState.value.data?.let { curTheme->
                        curTheme.copy(theme = curTheme.theme.copy(themeId = 0, entityType = "CUSTOM", isActive = false, lastActiveTime = null)).let {
                            themeRepository.downloadTheme(it, TypeQuery.IS_SAVE)
                        }
                    }

                }
                else -> null
            }
            // A failed save gives a null result, and so does missing merged data; both end as
            // LOAD_FAILED.
            val state = if(data == null) State.LOAD_FAILED else State.LOAD_SUCCESS
            _saveState.value = UiState(state, data)
        }

    }

    /**
     * Saving is allowed when the original wallpaper id is 0, or when any picked id differs from
     * the original, or when any text colour override is set.
     */
    private val _canSave = combine(themeDetailFlow, themeDataState) { origin, cur ->
        val data = cur.data ?: return@combine false
        origin.wallpaper?.wallpaperId == 0L ||
                (origin.wallpaper?.wallpaperId != data.wallpaper?.wallpaperId
                        || origin.bubble?.bubbleId != data.bubble?.bubbleId
                        || origin.background?.wallpaperId != data.background?.wallpaperId
                        || colorOverride.value?.textContextColor != null
                        || colorOverride.value?.textConversationColor != null
                        )
    }.stateIn(false)
    val canSaveState = _canSave

}
