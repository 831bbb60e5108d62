/*
 * Bridges a single-ad load into a suspending call. It resumes the continuation with the loaded ad,
 * or with null on failure.
 */
package com.android.messenger.color.core.ads

import callbacks.AdCallback
import com.android.messenger.color.core.utility.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SingleAdCallback(private val continuation: Continuation<NativeAd?>) :
    AdCallback() {
    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        try {
            // No flag guards this call. If a second callback fires, the repeated resume throws,
            // and the error is only logged.
            continuation.resume(null)
        } catch (e: Exception) {
            AppLog.e("AdsHelper: ${e.message}")
        }
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
        super.onUnifiedNativeAdLoaded(unifiedNativeAd)
        try {
            // A success that follows an earlier failure hits the same caught double-resume error.
            continuation.resume(unifiedNativeAd)
        } catch (e: Exception) {
            AppLog.e("AdsHelper: ${e.message}")
        }
    }
}
