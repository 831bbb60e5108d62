/*
 * Loads the onboarding native ad and publishes its progress through nativeAdState, from which
 * isStarted derives whether an ad is ready. loadNative sets LOADING, then either LOAD_SUCCESS with
 * the ad or LOAD_FAILED, and a failure is held back until two seconds have passed since the load
 * began.
 */
package com.android.messenger.color.app.fragments.stared

import androidx.lifecycle.viewModelScope

import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StartedViewModel(private val adsHelper: AdsHelper) : BaseViewModel() {


    val interstitialState = MutableStateFlow<UiState<Int>>(
        value = UiState(data = 0)
    )

    val nativeAdState = MutableStateFlow<UiState<NativeAd?>>(
        value = UiState()
    )

    /**
     * False while idle, loading or failed.
     */
    val isStarted = nativeAdState.map {
        it.state == State.LOAD_SUCCESS
    }.stateIn(false)

    fun loadNative() {
        viewModelScope.launch {
            nativeAdState.value = UiState(State.LOADING)

            val startTime = System.currentTimeMillis()

            // A null result from loadAds counts as a failure, while a returned ad is published at
            // once without any wait.
            adsHelper.loadAds("onboarding_screen", "ca-app-pub-0000000000000000/1111111111")?.let {
                nativeAdState.value = UiState(State.LOAD_SUCCESS, it)
            } ?: run {
                // Keep the loading state for at least two seconds before reporting the failure.
                val loadTime = System.currentTimeMillis() - startTime
                // Example: failing after 500 ms waits another 1500 ms, while failing after 2500 ms
                // reports at once.
                if (loadTime < 2_000L) {
                    delay(2_000 - loadTime)
                }
                nativeAdState.value = UiState(State.LOAD_FAILED)
            }
        }
    }
}
