/*
 * Holds the state of the background picker: the wallpaper list from the database, the selected and
 * current wallpapers, the save button state and the download progress. The selection starts with
 * the background of the ThemeDetail in saved state; updateButtonState then replaces it and derives
 * the button state from it and from currentWallpaper. Setting downloadState to DOWNLOAD starts a
 * download of the selected wallpaper, whose progress appears in uiState.
 */
package com.android.messenger.color.app.fragments.background

import billing.AdConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.fragments.preview_download.DownloadState
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.theme.flow.TransformingCollector
import background.BackgroundModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BackgroundHomeViewModel(
    private val wallpaperRepository: WallpaperRepository, savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val themeDetail = savedStateHandle.get<ThemeDetail>("themeDetail")
    /**
     * Null when the saved state has no themeDetail or that detail has no background.
     */
    val selectedWallpaper = MutableStateFlow<WallpaperEntity?>(themeDetail?.background)
    val selectedWallpaperFlow = selectedWallpaper.asStateFlow()
    val currentWallpaper = MutableStateFlow<WallpaperEntity?>(null)
    /**
     * Wallpaper rows start as an empty list and are produced on the Default dispatcher, off the
     * main thread.
     */
    val wallpapers = (flow<Any?> { wallpaperRepository.wallpaperDao.loadAll().collect(TransformingCollector(this, 4)) } as Flow<List<BackgroundModel>>)
        .flowOn(Dispatchers.Default)
        .stateIn(emptyList())

    val downloadState = MutableStateFlow(DownloadState.DEFAULT)
    private var hasLoaded = false;
    private var shouldReload = true;
    private var isReady = true
    val buttonState = MutableStateFlow(ButtonSaveBackgroundState.DEFAULT)
    val buttonStateFlow = buttonState.asStateFlow()

    fun updateButtonState(wallpaper: WallpaperEntity){
        selectedWallpaper.value = wallpaper
        val adForFree = AdConfig.getInstance().isPurchased()
        when{
            // Branch order decides overlaps: a locked, undownloaded reward wallpaper gives
            // UNLOCK_REWARD unless the user has purchased, even with id 0; for example id 5,
            // downloaded, gives INIT when currentWallpaper is id 5 and downloaded, but DOWNLOADED
            // when currentWallpaper is id 3.
            !adForFree && wallpaper.isReward && wallpaper.unlock.not() && wallpaper.downloaded.not()->{
                buttonState.value = ButtonSaveBackgroundState.UNLOCK_REWARD
            }
            wallpaper.wallpaperId == 0L ->{
                buttonState.value = ButtonSaveBackgroundState.GALLERY
            }
            wallpaper.wallpaperId == currentWallpaper.value?.wallpaperId && currentWallpaper.value?.downloaded == true -> {
                buttonState.value = ButtonSaveBackgroundState.INIT
            }
            wallpaper.downloaded && wallpaper.wallpaperId != 0L -> {
                buttonState.value = ButtonSaveBackgroundState.DOWNLOADED
            }
            else -> {
                buttonState.value = ButtonSaveBackgroundState.DEFAULT
            }
        }


    }

    /**
     * A null wallpaper does nothing; the update runs in viewModelScope and is cancelled along with
     * the view model.
     */
    fun updateWallpaperUnlock(wallpaper: WallpaperEntity?) {
        wallpaper?.let {
            viewModelScope.launch {
                wallpaperRepository.wallpaperDao.updateWallpaperUnlock(it.wallpaperId)
            }
        }
    }

    /**
     * flatMapLatest cancels a running download flow whenever downloadState changes; DOWNLOAD needs
     * a non-null selectedWallpaper, and every other state reports INIT.
     */
    val uiState = downloadState.flatMapLatest {
        when (it) {
            DownloadState.DOWNLOAD -> {
                (flow<Any?> { wallpaperRepository.downloadWallpaper(selectedWallpaper.value!!, false).collect(TransformingCollector(this, 3)) } as Flow<UiState<Boolean>>)
                    .stateIn(UiState(State.LOADING))
            }

            else -> flowOf(UiState(State.INIT))
        }
    }.stateIn(UiState(State.INIT))
}
