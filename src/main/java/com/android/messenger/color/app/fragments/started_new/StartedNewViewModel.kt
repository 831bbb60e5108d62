/*
 * Loads the ads for the new onboarding screen: an interstitial kept in a shared holder from
 * AdManager2, and a native ad whose progress is published through nativeAdState. Each load first
 * checks a boolean config from AdsUtil. isShowAd is true only on LOAD_SUCCESS.
 */
package com.android.messenger.color.app.fragments.started_new

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd

import app.ads.AdManager2

import app.ads.interstitial.InterstitialAdManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StartedNewViewModel(
    private val adsHelper: AdsHelper
) : BaseViewModel() {

    /**
     * Points at the shared holder once loadInterstitial passes its config check, even before that
     * holder's ad has loaded.
     */
    var interstitialAd: InterstitialAdManager? = null

    val nativeAdState = MutableStateFlow<UiState<NativeAd?>>(
        value = UiState()
    )

    val isShowAd = nativeAdState.map {
        it.state == State.LOAD_SUCCESS
    }.stateIn(false)

    fun loadInterstitial(context: Context) {
        // When disabled, nothing is fetched and interstitialAd keeps its previous value.
        if (AdsUtil.getBooleanConfigs("inter_start_page").not()) {
            return
        }
        AdManager2.getInstance().interstitialHolder.run {
            // Fetches only when the holder has no loaded ad, so repeat calls reuse the existing
            // one.
            if (isAdLoaded().not()) {
                fetchAd(context,
                    "ca-app-pub-0000000000000000/2222222222",
                    "onboarding_screen_new",
                    null)
            }
            this@StartedNewViewModel.interstitialAd = this
        }
    }

    fun loadNative(key: String, nativeId: String?) {
        val isEnable = AdsUtil.getBooleanConfigs(key)
        if (isEnable.not()) {
            // A disabled key reports failure at once, without the two-second hold, and replaces
            // any ad already held.
            nativeAdState.value = UiState(state = State.LOAD_FAILED)
            return
        }

        // Repeat calls do nothing while loading or after success, so only the idle and failed
        // states start a new load.
        if (nativeAdState.value.state == State.LOADING || nativeAdState.value.state == State.LOAD_SUCCESS) return

        viewModelScope.launch {
            nativeAdState.value = UiState(state = State.LOADING)

            val startTime = System.currentTimeMillis()

            adsHelper.loadAds("onboarding_screen_new",
                nativeId ?: "ca-app-pub-0000000000000000/1111111111")?.let { natives ->
                nativeAdState.value = UiState(state = State.LOAD_SUCCESS, data = natives)
            } ?: run {
                // Keep the loading state for at least two seconds before reporting the failure.
                val loadTime = System.currentTimeMillis() - startTime
                // Example: failing after 500 ms waits another 1500 ms.
                if (loadTime < 2_000L) {
                    delay(2_000 - loadTime)
                }
                nativeAdState.value = UiState(state = State.LOAD_FAILED)
            }
        }
    }
}
