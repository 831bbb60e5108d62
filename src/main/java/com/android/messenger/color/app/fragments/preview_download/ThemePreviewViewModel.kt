/*
 * Backs a theme preview screen. It reads a ThemeDetail from saved state and exposes
 * database-backed flows for that theme and for recommendations. It also exposes a download flow
 * that starts when downloadStateFlow is set to DOWNLOAD, a button state derived from purchase and
 * theme flags, and a native ad state. themeDetailFlow drives themeDetailState, so emitting a new
 * detail switches the query, and the download path reads whatever detail themeDetailState last
 * held.
 */
package com.android.messenger.color.app.fragments.preview_download

import billing.AdConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.theme.flow.TransformingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class)
class ThemePreviewViewModel(savedStateHandle: SavedStateHandle,
                            private val themeRepository: ThemeRepository,
                            private val bubbleRepository: BubbleRepository,
                            private val wallpaperRepository: WallpaperRepository,
                            private val adsHelper: AdsHelper,
): BaseViewModel() {
    /**
     * The non-null assertion throws if saved state has no "themeDetail", so the screen must always
     * be opened with that argument.
     */
    var themeDetail: ThemeDetail = savedStateHandle.get<ThemeDetail>("themeDetail")!!
    val themeDetailFlow = MutableStateFlow(themeDetail)

    /**
     * flatMapLatest cancels the previous DAO query whenever themeDetailFlow emits, so only the
     * newest theme id is observed; until the query emits, the saved detail is exposed with
     * State.INIT.
     */
    val themeDetailState = themeDetailFlow.asStateFlow().flatMapLatest { themeDetail ->
        themeRepository.themeDao.loadItemThemeDetail(themeDetail.theme.themeId)
    }.asUIState()
        .stateIn(UiState(State.INIT, themeDetail))

    val recommendationsState = themeRepository.themeDao.loadRecommendationsTheme("FIX").asUIState()
        .stateIn(UiState(State.INIT, emptyList()))

    val downloadStateFlow = MutableStateFlow(DownloadState.DEFAULT)
    val buttonStateFlow = MutableStateFlow(ButtonState.INIT)
    val buttonState = buttonStateFlow.asStateFlow()

    var needRefreshButtonState = true
    var downloadPending = true

    /**
     * Only DOWNLOAD starts work; any other value yields a single INIT state, and because of
     * flatMapLatest, moving away from DOWNLOAD cancels a running download collection.
     */
    val downloadUiState = downloadStateFlow.flatMapLatest { downloadState ->
        when(downloadState) {
            DownloadState.DOWNLOAD -> {
                // Marks that a download has begun so button refreshes can be skipped while it
                // runs.
                needRefreshButtonState = false
                // This reads a snapshot, which is still the saved placeholder detail if the DAO
                // has not emitted yet.
                val theme = themeDetailState.value.data as ThemeDetail?
                (flow<Any?> { themeRepository.downloadThemeDetail(theme, TypeQuery.IS_DOWNLOAD).collect(TransformingCollector(this, 9)) } as Flow<UiState<ThemeDetail>>)
                    .stateIn(UiState(State.LOADING))
            }
            else -> flowOf(UiState(State.INIT))
        }
    }.stateIn(UiState(State.INIT))

    fun updateButtonState(theme: ThemeDetail?){
            // With a null argument, the theme comes from the current themeDetailState value.
            val v = theme?.theme ?: (themeDetailState.value.data as ThemeDetail?)?.theme
            val disableAds = AdConfig.getInstance().isPurchased()

            // The reward check runs first, so for an unpurchased user with isReward true, unlock
            // false and downloaded false the result is UNLOCK_BY_REWARD; if purchased, the same
            // theme falls through to DEFAULT.
            if (!disableAds && v != null && v.isReward && !v.unlock && !v.downloaded) {
                buttonStateFlow.value = ButtonState.UNLOCK_BY_REWARD
                return
            }

            // A downloaded theme shows DOWNLOADED when inactive and ADDED when active.
            if (v != null && v.downloaded) {
                if (!v.isActive) buttonStateFlow.value = ButtonState.DOWNLOADED
                else buttonStateFlow.value = ButtonState.ADDED
            } else {
                buttonStateFlow.value = ButtonState.DEFAULT
            }
    }

    val nativeAdState = MutableStateFlow<UiState<NativeAd>>(UiState())
    /**
     * LOADING is published before the request. For example, if the ad fails after 500 ms, the code
     * waits another 1500 ms before publishing LOAD_FAILED.
     */
    fun loadNative(type: String) {
        viewModelScope.launch {
            nativeAdState.value = UiState(State.LOADING)
            val startTime = System.currentTimeMillis()
            val ad = adsHelper.loadAds(type, "ca-app-pub-0000000000000000/0000000000")
            if (ad == null) {
                // Keep the loading state for at least two seconds before reporting the failure
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed < 2000) delay(2000 - elapsed)
                nativeAdState.value = UiState(State.LOAD_FAILED)
            }else {
                nativeAdState.value = UiState(State.LOAD_SUCCESS, ad)
            }
        }
    }

    fun updateActiveTheme(itemId: Long, bubbleId: Long, backgroundMusicId: Long, wallpaperId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                themeRepository.setActiveTheme(itemId, bubbleId, backgroundMusicId, wallpaperId)
            }
            // This runs only after the IO write returns, so ADDED never appears before the
            // repository call completes.
            buttonStateFlow.value = ButtonState.ADDED
        }
    }

    /**
     * Unlocks the theme, plus its wallpaper and bubble when present; the button state is not
     * changed here, so updateButtonState must be called with fresh data afterwards.
     */
    fun updateThemeUnlock(theme: ThemeDetail){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                themeRepository.themeDao.updateThemeUnlock(theme.theme.themeId)
                theme.wallpaper?.let {
                    wallpaperRepository.wallpaperDao.updateWallpaperUnlock(it.wallpaperId)
                }
                theme.bubble?.let {
                    bubbleRepository.bubbleDao.updateBubbleUnlock(it.bubbleId)
                }
            }
        }
    }
}
