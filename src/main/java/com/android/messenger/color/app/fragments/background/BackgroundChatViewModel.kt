/*
 * Backs the chat background picker: it exposes the stored wallpapers, the wallpaper the user has
 * picked, the save button's state and the progress of a download. Selecting a wallpaper goes
 * through updateButtonState, which records it in selectedWallpaper and works out which action the
 * save button offers. Setting downloadState to DOWNLOAD makes uiState start a repository download
 * of the current selectedWallpaper. Unlocking a reward wallpaper writes to the DAO from
 * viewModelScope.
 */
package com.android.messenger.color.app.fragments.background

import billing.AdConfig
import androidx.lifecycle.SavedStateHandle
import com.android.messenger.color.app.fragments.preview_download.DownloadState
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.theme.flow.TransformingCollector
import background.BackgroundModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class BackgroundChatViewModel @Inject constructor(
    val wallpaperRepository: WallpaperRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from the saved-state key "themeDetail"; when it is absent this is null and
     * selectedWallpaper starts out null as well.
     */
    val themeDetail: ThemeDetail? = savedStateHandle["themeDetail"]

    val selectedWallpaper = MutableStateFlow(themeDetail?.wallpaper)
    val selectedWallpaperState = selectedWallpaper.asStateFlow()

    /**
     * Starts as null, so the INIT branch in updateButtonState cannot match until a value is
     * assigned here.
     */
    val savedWallpaper = MutableStateFlow<WallpaperEntity?>(null)

    var loading: Boolean = false

    val wallpapers = (flow<Any?> { wallpaperRepository.wallpaperDao.loadAll().collect(TransformingCollector(this, 2)) } as Flow<List<BackgroundModel>>)
        .flowOn(Dispatchers.Default)
        .stateIn(emptyList())

    val downloadState = MutableStateFlow(DownloadState.DEFAULT)
    val downloadStateFlow = downloadState.asStateFlow()

    val buttonState = MutableStateFlow(ButtonSaveBackgroundState.DEFAULT)
    val buttonStateFlow = buttonState.asStateFlow()

    // Starts downloading the selected wallpaper whenever the download state switches to DOWNLOAD.
    val uiState: StateFlow<UiState<Boolean>> =
        downloadState.flatMapLatest {
            // flatMapLatest cancels an unfinished download as soon as downloadState leaves
            // DOWNLOAD, and uiState falls back to INIT. selectedWallpaper must be non-null before
            // DOWNLOAD is set, otherwise the !! throws.
            when (it) {
                DownloadState.DOWNLOAD -> {
                    (flow<Any?> { wallpaperRepository.downloadWallpaper(selectedWallpaper.value!!, false).collect(TransformingCollector(this, 1)) } as Flow<UiState<Boolean>>)
                        .stateIn(UiState(State.LOADING))
                }

                else -> flowOf(UiState(State.INIT))
            }
        }
            .stateIn(UiState(State.INIT))

    var isActive = true
    var isVisible = true

    fun updateButtonState(wallpaper: WallpaperEntity) {
        selectedWallpaper.value = wallpaper

        val isPremium = AdConfig.getInstance().isPurchased()

        // The branches are checked top to bottom, so their order sets priority. For example, a
        // reward wallpaper that is not unlocked and not downloaded shows UNLOCK_REWARD for
        // non-premium users even when its id is 0. A premium user picking the same wallpaper with
        // id 0 gets GALLERY.
        when {
            !isPremium && wallpaper.isReward && !wallpaper.unlock && !wallpaper.downloaded -> {
                buttonState.value = ButtonSaveBackgroundState.UNLOCK_REWARD
            }

            wallpaper.wallpaperId == 0L -> {
                buttonState.value = ButtonSaveBackgroundState.GALLERY
            }

            // When the picked wallpaper is the saved one and it is already downloaded, INIT is
            // shown instead of DOWNLOADED.
            wallpaper.wallpaperId == savedWallpaper.value?.wallpaperId && savedWallpaper.value?.downloaded == true -> {
                buttonState.value = ButtonSaveBackgroundState.INIT
            }

            wallpaper.downloaded -> {
                buttonState.value =
                    if (wallpaper.wallpaperId == 0L) ButtonSaveBackgroundState.DEFAULT else ButtonSaveBackgroundState.DOWNLOADED
            }

            else -> {
                buttonState.value = ButtonSaveBackgroundState.DEFAULT
            }
        }
    }
}

/**
 * Marks the selected wallpaper unlocked once its reward is earned.
 */
fun BackgroundChatViewModel.updateWallpaperUnlock() {
    // Does nothing when no wallpaper is selected; otherwise the DAO write runs in a coroutine tied
    // to the ViewModel's lifetime.
    selectedWallpaper.value?.let { viewModelScope.launch { updateWallpaperUnlock(this@updateWallpaperUnlock, it) } }
}
