/*
 * Receives the result of an interstitial load started by AdManager.loadInterstitial. It logs a
 * load success or failure event for the screen and unit, then passes the ad or the error to the
 * caller's callback, which may be null.
 */
package app.ads;

import android.content.Context;
import android.util.Log;


import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.AdCallback;

public final class InterstitialAdLoadCallback2 extends InterstitialAdLoadCallback {
    public final Context context;
    public final String screenName;
    public final String placement;
    public final AdCallback callback;


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("AcmeAdmob", error.getMessage());
        AdAnalytics.logAdEvent(context, screenName, "interstitial", "ad_load_fail", placement, 0.0, "");
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }


    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // The cast has no effect, since the parameter is already an InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        AdAnalytics.logAdEvent(context, this.screenName, "interstitial", "ad_load_success", this.placement, 0.0, "");
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onInterstitialLoad(interstitialAd);
        }
        Context context = this.context;
        String screenName = this.screenName;
        String adUnitId = this.placement;
        // The paid listener is attached whether or not a callback exists, so revenue from this ad
        // is logged under this screen name and unit id.
        interstitialAd.setOnPaidEventListener(new AdPaidListener(context, screenName, adUnitId, "interstitial"));
        Log.i("AcmeAdmob", "InterstitialAds onAdLoaded");
    }

    public InterstitialAdLoadCallback2(Context context, AdCallback callback, String screenName, String placement) {
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
        this.callback = callback;
    }
}
