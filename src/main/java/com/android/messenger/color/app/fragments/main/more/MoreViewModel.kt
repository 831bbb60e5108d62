/*
 * Loads a native ad and publishes loading, success or failure through uiState. A failed load is
 * held back so the loading state lasts at least two seconds from the start of the request. A
 * successful load is shown at once.
 */
package com.android.messenger.color.app.fragments.main.more

import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MoreViewModel(private val adsHelper: AdsHelper) : BaseViewModel() {

    val uiState = MutableStateFlow(UiState<NativeAd>())
    private var lastLoadTime = 0L

    fun loadNative(adId: String) {
        viewModelScope.launch {
            uiState.value = UiState(State.LOADING)
            // Start time of the latest request. For example, a failure after 500 ms waits a
            // further 1500 ms, and a failure after 2500 ms publishes LOAD_FAILED at once.
            lastLoadTime = System.currentTimeMillis()
            val nativeAd = adsHelper.loadAds(
                adId,
                "ca-app-pub-0000000000000000/0000000000"
            )
            // A success skips the minimum-duration wait.
            if (nativeAd != null) {
                uiState.value = UiState(State.LOAD_SUCCESS, nativeAd)
            } else {
                val currentTime = System.currentTimeMillis()
                val loadDuration = currentTime - lastLoadTime
                // Keep the loading state visible for at least 2 seconds before failing
                if (loadDuration < 2000) {
                    delay(2000 - loadDuration)
                }
                uiState.value = UiState(State.LOAD_FAILED)
            }
        }
    }
}
