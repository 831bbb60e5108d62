/*
 * Relays interstitial show events to next, then decides what happens to the holder once the ad
 * ends. With retryOnFail true, closing the ad or failing to show it starts a new fetch for the
 * holder's adUnitId and the same placement, with next as its callback. Otherwise the holder's
 * interstitial is cleared. forceShowInterstitial builds it with isInit as retryOnFail.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import callbacks.AdCallback;
import app.ads.interstitial.InterstitialAdManager;

import com.google.android.gms.ads.AdError;

public final class InterstitialCallbackWrapper extends AdCallback {
    public final AdCallback next;
    /**
     * When true, the holder is refilled after the ad ends instead of being emptied.
     */
    public final boolean retryOnFail;
    public final InterstitialAdManager holder;
    public final Context context;
    public final String placement;

    public InterstitialCallbackWrapper(AdCallback next, boolean retryOnFail, InterstitialAdManager holder, Context context, String placement) {
        this.next = next;
        this.retryOnFail = retryOnFail;
        this.holder = holder;
        this.context = context;
        this.placement = placement;
    }


    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Log.d("CustomAds", "onAdClosed: ");
        // The caller is notified before any reload or clearing starts.
        this.next.onAdClosed();
        if (retryOnFail) {
            InterstitialAdManager interstitialAd = this.holder;
            String adUnitId = interstitialAd.adUnitId;
            Context context = this.context;
            AdCallback nextAction = this.next;
            // The holder's stored unit id is reused, so the reload targets the same unit that was
            // just shown.
            interstitialAd.fetchAd(context, adUnitId, placement, nextAction);
            return;
        }
        this.holder.setInterstitialAd(null);
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.next.onAdClicked();
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        super.onAdFailedToShow(adError);
        Log.d("CustomAds", "onAdFailedToShow: ");
        // Same rule as on close: notify, then either fetch again or clear the holder.
        this.next.onAdFailedToShow(adError);
        if (retryOnFail) {
            InterstitialAdManager interstitialAd = this.holder;
            String adUnitId = interstitialAd.adUnitId;
            Context context = this.context;
            AdCallback nextAction = this.next;
            interstitialAd.fetchAd(context, adUnitId, placement, nextAction);
            return;
        }
        this.holder.setInterstitialAd(null);
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        Log.d("CustomAds", "onNextAction: ");
        // Forwarded with no holder change, unlike close and failed-to-show.
        this.next.onNextAction();
    }

    @Override
    public final void onInterstitialShow() {
        super.onInterstitialShow();
        this.next.onInterstitialShow();
    }
}
