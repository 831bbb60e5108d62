/*
 * Gathers native ads for a multi-ad load into a list shared with the caller. It resumes the
 * continuation once the list holds `number` entries. A failure pads the list with nulls, so the
 * caller always receives `number` slots. The shared `temp` flag records that the continuation has
 * been resumed.
 */
package com.android.messenger.color.core.ads

import callbacks.AdCallback
import com.android.messenger.color.core.utility.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class ListAdCallback(
    private val nativeAds: MutableList<NativeAd?>,
    private val number: Int,
    private val continuation: Continuation<List<NativeAd?>>,
    private val temp: Ref.BooleanRef
) : AdCallback() {
    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        // The list is padded up to `number`. For example, with `number` = 3 and one ad already
        // loaded, two nulls are added and the result is [ad, null, null]. If the list is already
        // full, the range is empty.
        for (i in 0 until (number - nativeAds.size)) {
            nativeAds.add(null)
        }
        try {
            if (nativeAds.size >= number) {
                // The flag stops a later failure from resuming a second time.
                if (!temp.element) {
                    temp.element = true
                    continuation.resume(nativeAds)
                }
            }
        } catch (e: Exception) {
            AppLog.e("AdsHelper: ${e.message}")
        }
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
        super.onUnifiedNativeAdLoaded(unifiedNativeAd)
        // Once the result has been delivered, ads that arrive later are not added to it.
        if (temp.element) return
        nativeAds.add(unifiedNativeAd)
        // Resuming a continuation twice throws `IllegalStateException`. Here that error is caught
        // and logged.
        try {
            if (nativeAds.size >= number) {
                temp.element = true
                continuation.resume(nativeAds)
            }
        } catch (e: Exception) {
            AppLog.e("AdsHelper: ${e.message}")
        }
    }
}
