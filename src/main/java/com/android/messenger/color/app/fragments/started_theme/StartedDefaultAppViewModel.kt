/*
 * Tracks the active theme and the load state of a native ad. Init collects the theme DAO's
 * active-theme flow into a ThemeDetailCollector built with this view model, for as long as the
 * model lives. loadNative cancels any earlier load and marks loading. It then publishes success
 * with the ad or, at least two seconds after starting, failure. uiState reduces that state to a
 * loading flag.
 */
package com.android.messenger.color.app.fragments.started_theme

import androidx.lifecycle.viewModelScope
import app.theme.ThemeDetailCollector
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StartedDefaultAppViewModel(
    private val adsHelper: AdsHelper,
    private val themeRepository: ThemeRepository,
) : BaseViewModel() {

    /**
     * The current ad load, kept so a new loadNative call can cancel it first.
     */
    private var loadJob: Job? = null

    val themeStateFlow =
        MutableStateFlow<ThemeDetail?>(null)
    val readOnlyThemeState = themeStateFlow.asStateFlow()

    val uiStateFlow = MutableStateFlow(UiState<NativeAd>())
    /**
     * True only while the ad state is LOADING, and false at the start.
     */
    val uiState = stateIn(uiStateFlow.map { it.state == State.LOADING }, false)

    init {
        viewModelScope.launch {
            themeRepository.themeDao.getThemeActive()
                .collect(ThemeDetailCollector(this@StartedDefaultAppViewModel))
        }
    }

    fun loadNative(nativeId: String?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            uiStateFlow.value = UiState(State.LOADING)
            // Each call measures against its own start time.
            val startTime = System.currentTimeMillis()
            val ad = adsHelper.loadAds(
                "onboarding_screen_new",
                nativeId ?: "ca-app-pub-0000000000000000/0000000000"
            )
            when {
                // A loaded ad is reported at once, with no minimum wait.
                ad != null -> uiStateFlow.value = UiState(State.LOAD_SUCCESS, ad)
                else -> {
                    // Keep the loading state visible for at least two seconds before reporting failure
                    val duration = System.currentTimeMillis() - startTime
                    // For example, failing after 500 ms waits 1500 ms more, while failing after
                    // 2500 ms reports at once.
                    if (duration < 2000) {
                        delay(2000 - duration)
                    }
                    uiStateFlow.value = UiState(State.LOAD_FAILED)
                }
            }
        }
    }
}
