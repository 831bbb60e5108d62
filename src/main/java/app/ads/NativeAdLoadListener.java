/*
 * Handles a loaded native ad: it logs a load success event, hands the ad to the callback and
 * attaches a NativeAdPaidListener in mode 0, so paid events are logged under the same screen and
 * unit.
 */
package app.ads;

import android.content.Context;

import analytics.AdAnalytics;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdCallback;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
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
        // The callback is called without a null check, so this listener needs a non-null callback,
        // unlike NativeListAdLoadListener.
        callback.onUnifiedNativeAdLoaded(unifiedNativeAd);
        Context context2 = context;
        String screenName2 = screenName;
        String adUnitId2 = adUnitId;
        unifiedNativeAd.setOnPaidEventListener(new NativeAdPaidListener(context2, screenName2, adUnitId2, unifiedNativeAd, 0));
    }

    public NativeAdLoadListener(Context context, AdCallback adsHelper$loadAdAsync$2$1, String screenName, String placement) {
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
        this.callback = adsHelper$loadAdAsync$2$1;
    }
}
