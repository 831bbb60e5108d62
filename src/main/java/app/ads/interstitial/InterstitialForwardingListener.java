/*
 * Relays interstitial load events to an optional caller listener after recording the outcome on
 * the InterstitialAdManager that started the load. Each method calls super, updates the manager
 * where needed, and forwards the event only when listener is non-null.
 */
package app.ads.interstitial;

import android.util.Log;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdCallback;

public final class InterstitialForwardingListener extends AdCallback {
    public final InterstitialAdManager manager;
    public final AdCallback listener;

    public InterstitialForwardingListener(InterstitialAdManager ad, AdCallback listener) {
        this.manager = ad;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        manager.status = StatusAd.AD_LOAD_FAIL;
        if (listener != null) listener.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd ad) {
        super.onInterstitialLoad(ad);
        Log.d("ApInterstitialAd", "Admob onInterstitialLoad");
        this.manager.setInterstitialAd(ad);
        this.manager.status = StatusAd.AD_LOADED;
        // The caller is handed the manager, not the raw ad, and reads the ad through
        // manager.interstitialAd.
        if (listener != null) listener.onInterstitialLoad(this.manager);
    }

    @Override
    public final void onStartLoad() {
        super.onStartLoad();
        if (listener != null) listener.onStartLoad();
    }
}
