/*
 * Same load handling as NativeAdLoadListener, but it tolerates a null callback and attaches the
 * paid listener in mode 1. It logs the load success, forwards the ad if a callback exists, then
 * installs the NativeAdPaidListener.
 */
package app.ads;

import android.content.Context;

import analytics.AdAnalytics;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdCallback;

public final class NativeListAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final String screenName;
    public final String placement;
    public final AdCallback callback;


    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Context context = this.context;
        String screenName = this.screenName;
        String adUnitId = this.placement;
        NativeAd unifiedNativeAd = nativeAd;
        AdAnalytics.logAdEvent(context, screenName, "native", "ad_load_success", adUnitId, 0.0, "");
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onUnifiedNativeAdLoaded(unifiedNativeAd);
        }
        Context context2 = context;
        String screenName2 = screenName;
        String adUnitId2 = adUnitId;
        // The paid listener is attached even when no callback received the ad, so revenue is still
        // logged under this screen and unit.
        unifiedNativeAd.setOnPaidEventListener(new NativeAdPaidListener(context2, screenName2, adUnitId2, unifiedNativeAd, 1));
    }

    public NativeListAdLoadListener(Context context, AdCallback adsHelper$loadAdAsync$2$1, String screenName, String placement) {
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
        this.callback = adsHelper$loadAdAsync$2$1;
    }
}
