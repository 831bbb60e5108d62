package com.android.messenger.color.core.ads

import billing.AdConfig
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.NativeAdListener
import app.ads.NativeAdLoadListener
import app.ads.NativeListAdLoadListener
import analytics.AdAnalytics
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class AdsHelper(
    private val context: Context
) {
    /**
     * Load a single Native Ad
     * @param uniqueName : unique name of the ad placement
     * @param adId : ad unit id
     */
    suspend fun loadAds(
        uniqueName: String,
        adId: String,
    ): NativeAd? {
        return suspendCoroutine { continuation ->
            val adManager = AdManager2.getInstance()
            val callback = SingleAdCallback(continuation)
            // Report a failed load instead of requesting ads
            if (AdConfig.getInstance().isPurchased()) {
                callback.onAdFailedToLoad(null)
                return@suspendCoroutine
            }

            // Create the video options.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

            // Create Native Ad options.
            val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            val adLoader = AdLoader.Builder(context, adId)
                .forNativeAd(
                    NativeAdLoadListener(
                        context,
                        callback,
                        uniqueName,
                        adId
                    )
                ).withAdListener(
                    NativeAdListener(
                        adManager.state,
                        callback,
                        context,
                        uniqueName,
                        adId,
                        0
                    )
                ).withNativeAdOptions(nativeAdOptions)
                .build()
            adLoader.loadAd(AdManager.createAdRequest())

            AdAnalytics.logAdEvent(context, uniqueName, "native", "ad_start_load", adId, 0.0, "")
        }
    }

    /**
     * Load a list of Native Ads
     * @param uniqueName : unique name of the ad placement
     * @param adId : ad unit id
     * @param number: Number of Ads want to load
     */
    suspend fun loadListAds(
        uniqueName: String,
        adId: String,
        number: Int
    ): List<NativeAd?>? {
        return suspendCoroutine { continuation ->
            val nativeAds = mutableListOf<NativeAd?>()
            val temp = Ref.BooleanRef()
            val adManager = AdManager2.getInstance()
            val listener = ListAdCallback(nativeAds, number, continuation, temp)
            // Report a failed load instead of requesting ads
            if (AdConfig.getInstance().isPurchased()) {
                listener.onAdFailedToLoad(null)
                return@suspendCoroutine
            }

            // Create the video options.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

            // Create Native Ad options.
            val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            val adLoader = AdLoader.Builder(context, adId)
                .forNativeAd(
                    NativeListAdLoadListener(
                        context,
                        listener,
                        uniqueName,
                        adId
                    )
                ).withAdListener(
                    NativeAdListener(
                        adManager.state,
                        listener,
                        context,
                        uniqueName,
                        adId,
                        1
                    )
                ).withNativeAdOptions(nativeAdOptions)
                .build()
            adLoader.loadAds(AdManager.createAdRequest(), number)

            AdAnalytics.logAdEvent(context, uniqueName, "native", "ad_start_load", adId, 0.0, "")
        }
    }
}
