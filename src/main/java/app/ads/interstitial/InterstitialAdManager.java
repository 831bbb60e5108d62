/*
 * Loads a single interstitial ad and tracks its state. fetchAd marks the manager AD_LOADING,
 * clears the held ad and starts a load through AdManager with an InterstitialForwardingListener,
 * which later writes the result back here and relays it to the caller's listener. A fetchAd made
 * while a load is running is dropped.
 */
package app.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;


import app.ads.AdManager;
import app.ads.AdManager2;

import callbacks.AdCallback;

/**
 * Holds one interstitial and the last ad unit id used; status is the field inherited from
 * BaseAdManager.
 */
public final class InterstitialAdManager extends BaseAdManager {

    public InterstitialAd interstitialAd;
    /**
     * Last ad unit id that started a load. It starts empty, so the first fetchAd must supply an
     * id.
     */
    public String adUnitId;

    public InterstitialAdManager() {
        this.adUnitId = "";
    }

    public final void fetchAd(Context context, String adUnitId, String screenFlag, AdCallback listener) {
        StatusAd currentStatus = (StatusAd) status;
        if (currentStatus == StatusAd.AD_LOADING ) {
            Log.i("ApInterstitialAd", "fetchAd: skipped by loading ad");
            return;
        }
        Log.i("ApInterstitialAd", "fetchAd:");

        // Fall back to the last used ad unit id
        if (TextUtils.isEmpty(adUnitId)) adUnitId = this.adUnitId;
        // If both the given id and the remembered id are empty, the method returns with status
        // unchanged and no callback is fired.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        status = StatusAd.AD_LOADING;
        // Clearing the ad makes isAdLoaded false for the whole load, even if an earlier ad was
        // held.
        interstitialAd = null;
        this.adUnitId = adUnitId;
        AdManager2.getInstance();
        AdManager.loadInterstitial(context, adUnitId, screenFlag, new InterstitialForwardingListener(this, listener));

    }

    public final boolean isAdLoaded() {
        return interstitialAd != null;
    }

    /**
     * A null ad resets status to AD_INIT rather than leaving AD_LOADED, so a later fetchAd is not
     * skipped.
     */
    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        status = interstitialAd == null ? StatusAd.AD_INIT : StatusAd.AD_LOADED;
    }
}
