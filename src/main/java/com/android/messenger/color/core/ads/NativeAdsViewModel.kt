/*
 * Loads one native ad per view model and exposes it as a StateFlow of UiState, plus a derived flag
 * for showing the ad container. loadNative checks a remote-config switch and ignores repeat calls
 * while a load is running or after it succeeds. Otherwise it loads through AdsHelper in
 * viewModelScope, and a failure is published only once two seconds have passed since the load
 * began.
 */
package com.android.messenger.color.core.ads

import androidx.lifecycle.viewModelScope

import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NativeAdsViewModel(val adsHelper: AdsHelper) : BaseViewModel() {
    /**
     * Start time of the current load, used only to pad the failure case.
     */
    private var _startLoadAdsTime = 0L

    private val _nativeAd = MutableStateFlow<UiState<NativeAd>>(UiState())
    val nativeAd: StateFlow<UiState<NativeAd>>
        get() = _nativeAd
    /**
     * True while loading or after success, and false initially and after failure.
     */
    val showAdContainer: StateFlow<Boolean> = nativeAd.map { uiState ->
        uiState.state == State.LOADING || uiState.state == State.LOAD_SUCCESS
    }.stateIn(false)

    fun loadNative(
        screen: String,
        keyConfig: String,
        keyNativeId: String,
    ) {
        // When the remote switch is off, the view model marks the load as failed without calling
        // the helper, which hides the container.
        if (!AdsUtil.getBooleanConfigs(keyConfig)) {
            _nativeAd.value = UiState(State.LOAD_FAILED)
            return
        }

        // A call made after LOAD_FAILED passes this guard, so it retries.
        if (nativeAd.value.state == State.LOADING || nativeAd.value.state == State.LOAD_SUCCESS) {
            return
        }

        viewModelScope.launch {
            _nativeAd.value = UiState(State.LOADING)
            _startLoadAdsTime = System.currentTimeMillis()
            val nativeAd = adsHelper.loadAds(screen, keyNativeId)
            if (nativeAd != null) {
                _nativeAd.value = UiState(State.LOAD_SUCCESS, nativeAd)
            } else {
                // Keep the loading state visible for at least two seconds before failing
                val elapsedTime = System.currentTimeMillis() - _startLoadAdsTime
                // For example, a failure after 500 ms waits 1500 ms more, while a failure after
                // 2500 ms is published at once.
                if (elapsedTime < 2000) delay(2000 - elapsedTime)
                _nativeAd.value = UiState(State.LOAD_FAILED)
            }
        }
    }
}
