/*
 * ViewModel for the onboarding theme picker, exposing its state to the UI as flows. On creation it
 * builds the theme list once, from themes the App preloaded or, failing that, from the bundled
 * intro/data.json asset, and pads the list with a default theme. downloadTheme saves the chosen
 * theme through ThemeRepository and makes it active, moving downloadState from DOWNLOAD to a
 * success or fail value. loadNative fills nativeAdState, which adUiState condenses into a
 * show/hide flag.
 */
package com.android.messenger.color.app.fragments.started_theme

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StartChooseThemeViewModel(
    private val adsHelper: AdsHelper,
    private val themeRepository: ThemeRepository
) : BaseViewModel() {
    private val _themesState = MutableStateFlow<List<ThemeDetail>>(emptyList())
    val readOnlyThemes = _themesState.asStateFlow()
    private val _nativeAdState = MutableStateFlow(UiState<NativeAd>())
    val nativeAdState = _nativeAdState.asStateFlow()
    /**
     * True while an ad is loading or loaded, so the ad slot is shown during the wait; any other
     * state gives false.
     */
    val adUiState = _nativeAdState
        .map {
            it.state == State.LOADING || it.state == State.LOAD_SUCCESS
        }
        .stateIn(false)
    val selectedIndex = MutableStateFlow(0)
    val downloadState = MutableStateFlow(DownloadThemeState.INIT)

    init {
        viewModelScope.launch {
            // Take over the themes preloaded by the app and empty its buffer
            val preloadedThemes = ArrayList<ThemeDetail>()
            val app = App.instance
            preloadedThemes.addAll(app.preloadedThemes)
            // A later instance finds the buffer empty and falls back to the asset file.
            app.preloadedThemes.clear()
            if (_themesState.value.isEmpty()) {
                val themes = preloadedThemes.toMutableList()
                if (themes.isEmpty()) {
                    val json = App.instance.assets
                        .open("intro/data.json")
                        .bufferedReader()
                        .use { it.readText() }
                    // Malformed JSON gives an empty list, so the list ends up holding only the
                    // default theme.
                    val rawList: List<ThemeResponse> = try {
                        Gson().fromJson(json, object : TypeToken<List<ThemeResponse>>() {}.type)
                    } catch (_: Exception) { emptyList() }
                    themes.addAll(rawList.map { it.toThemDetail() })
                }
                val defaultTheme = ThemeDetail.localDefaultTheme()
                themes.add(0, defaultTheme)
                // With one or more real themes each end gets a mirror entry, e.g. [D, A, B]
                // becomes [B, D, A, B, D]; with none, the list stays [D].
                if (themes.size > 1) {
                    themes.add(0, themes.last())
                    themes.add(defaultTheme)
                }
                _themesState.value = themes
            }
        }

    }

    fun downloadTheme(themeEntity: ThemeDetail) {
        viewModelScope.launch {
            downloadState.value = DownloadThemeState.DOWNLOAD
            withContext(Dispatchers.IO) {
                // Fills any missing id on the theme from its attached wallpaper, category, bubble
                // or background object; the background's id comes from its wallpaperId field.
                val newThemeEntity = themeEntity.copy(
                    theme = themeEntity.theme.copy(
                        wallpaperId = themeEntity.theme.wallpaperId ?: themeEntity.wallpaper?.wallpaperId,
                        categoryId = themeEntity.theme.categoryId ?: themeEntity.category?.categoryId,
                        bubbleId = themeEntity.theme.bubbleId ?: themeEntity.bubble?.bubbleId,
                        backgroundId = themeEntity.theme.backgroundId ?: themeEntity.background?.wallpaperId
                    )
                )
                val result = themeRepository.downloadTheme(newThemeEntity, TypeQuery.IS_SAVE)
                if (result != null) {
                    // Parts the saved result lacks are passed as 0L.
                    themeRepository.setActiveTheme(
                        themeId = result.theme.themeId,
                        bubbleId = result.bubble?.bubbleId ?: 0L,
                        wallpaperId = result.wallpaper?.wallpaperId ?: 0L,
                        backgroundId = result.background?.wallpaperId ?: 0L
                    )
                }
                val downloadState =
                    if (result != null) DownloadThemeState.DOWNLOAD_SUCCESS else DownloadThemeState.DOWNLOAD_FAIL
                // Keeps DOWNLOAD showing for 1.5 s before the outcome, on success and failure
                // alike.
                delay(1500)
                // The local downloadState shadows the property, hence the qualified receiver; the
                // flow is set on the main dispatcher.
                withContext(Dispatchers.Main) {
                    this@StartChooseThemeViewModel.downloadState.value = downloadState
                }
            }
        }
    }

    fun loadNative(adsId: String?) {
        viewModelScope.launch {
            _nativeAdState.value = UiState(State.LOADING)

            val startTime = System.currentTimeMillis()

            // A null id falls back to this fixed unit id.
            val finalAdsId = adsId ?: "ca-app-pub-0000000000000000/0000000000"

            val ad = adsHelper.loadAds("onboarding_screen_new", finalAdsId)

            // A loaded ad is shown at once, with no minimum wait.
            if (ad != null) {
                _nativeAdState.value = UiState(State.LOAD_SUCCESS, ad)
                return@launch
            }

            // Keep the loading state visible for at least two seconds
            val elapsed = System.currentTimeMillis() - startTime
            // E.g. a failure after 500 ms waits 1500 ms more; after 2500 ms the value is negative
            // and there is no wait.
            val remaining = 2000L - elapsed

            if (remaining > 0) {
                delay(remaining)
            }

            _nativeAdState.value = UiState(State.LOAD_FAILED)
        }
    }
}
