/*
 * Holds the state for a theme edit preview screen: a theme detail taken from saved state, a live
 * database view of that theme, a native ad and the apply button. The theme flow re-queries the
 * database whenever themeDetailState changes. loadNative and updateActiveTheme each launch in
 * viewModelScope and report results only by updating their state flows.
 */
package com.android.messenger.color.app.fragments.edit_preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.fragments.preview_download.ButtonState
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class EditPreviewThemeViewModel(
    savedStateHandle: SavedStateHandle,
    private val adsHelper: AdsHelper,
    private val themeRepository: ThemeRepository,
) : BaseViewModel() {

    /**
     * Reset on each loadNative call and read there to work out how long the failure report must
     * wait.
     */
    var loadStartTime: Long = 0
    /**
     * The "themeDetail" entry must be in saved state, or the non-null assertion throws when the
     * view model is built.
     */
    val themeDetailState: MutableStateFlow<ThemeDetail> =
        MutableStateFlow(savedStateHandle["themeDetail"]!!)

    /**
     * flatMapLatest drops the query for the previous theme id when a new detail is set; until the
     * first emission the UI sees INIT with the saved detail.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val themeUiState = themeDetailState.flatMapLatest { item ->
        themeRepository.themeDao.loadItemThemeDetail(item.theme.themeId)
    }.asUIState().stateIn(
        UiState<ThemeDetail>(
            State.INIT,
            themeDetailState.value,
        ),
    )

    val buttonState = MutableStateFlow(ButtonState.INIT)
    val buttonStateFlow = buttonState.asStateFlow()

    val nativeAdState = MutableStateFlow(UiState<NativeAd>())
    fun loadNative(unitId: String) {
        viewModelScope.launch {
            nativeAdState.value = UiState(State.LOADING)
            loadStartTime = System.currentTimeMillis()
            val ads = adsHelper.loadAds(
                unitId,  "ca-app-pub-0000000000000000/0000000000"
            )
            if (ads == null) {
                // Keep the loading state visible for at least two seconds before reporting failure
                val now = System.currentTimeMillis()
                // Example: if loading failed after 500 ms, it waits 1500 ms, so the failure shows
                // 2 s after the start.
                if (now - loadStartTime < 2 * 1000) {
                    delay(2 * 1000 - (now - loadStartTime))
                }
                nativeAdState.value = UiState(State.LOAD_FAILED)
            } else {
                // Success is published at once, with no minimum wait.
                nativeAdState.value = UiState(State.LOAD_SUCCESS, ads)
            }
        }
    }

    fun updateActiveTheme(
        keyboardId: Long, statusBarId: Long, navBarId: Long, fontId: Long
    ) {
        viewModelScope.launch {
            // The button turns ADDED only after the repository write returns, and not if it
            // throws.
            withContext(Dispatchers.IO) {
                themeRepository.setActiveTheme(
                    keyboardId,statusBarId,navBarId,fontId
                )
            }
            buttonState.value = ButtonState.ADDED
        }
    }
}
