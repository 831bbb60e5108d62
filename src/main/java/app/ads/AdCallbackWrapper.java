/*
 * Adapts one AdCallback to one of two roles fixed by the constructor: relaying interstitial show
 * events (mode 1) or rewarded load events (mode 0). Each override first runs the base AdCallback
 * handling. It then acts only for the events that belong to its mode, forwarding them to next and
 * updating the manager kept in holder. In mode 0 a successful load stores the RewardedAd and
 * AD_LOADED status in the RewardedAdManager. In mode 1 closing the ad or failing to show it clears
 * the interstitial held by the InterstitialAdManager.
 */
package app.ads;

import android.util.Log;

import callbacks.AdCallback;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.RewardedAdManager;
import app.ads.interstitial.BaseAdManager;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdCallbackWrapper extends AdCallback {
    // 1 wraps an interstitial show callback, 0 a rewarded load callback
    public final int mode;
    /**
     * Callback that receives the forwarded events; only the mode-0 paths check it for null.
     */
    public final AdCallback next;


    /**
     * Interstitial mode: close, click, failed-to-show, next-action and show events reach
     * nextAction, while load events stop at the base class.
     */
    public AdCallbackWrapper(AdCallback nextAction, InterstitialAdManager intersititialAd) {
        this.mode=1;
        this.next=nextAction;
        this.holder = intersititialAd;
    }

    /**
     * Rewarded-load mode: only failed-to-load, reward-loaded and start-load reach adCallback,
     * which may be null.
     */
    public AdCallbackWrapper(RewardedAdManager rewardedAdManager, AdCallback adCallback) {
        this.mode=0;
        this.holder = rewardedAdManager;
        this.next=adCallback;
    }
    /**
     * Manager updated by this wrapper; it is cast to RewardedAdManager in mode 0 and to
     * InterstitialAdManager in mode 1, so it must be the type given by the matching constructor.
     */
    public final BaseAdManager holder;
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Mode 0 passes the load error on; mode 1 runs only the base handling, since load failures
        // are not part of the interstitial role.
        switch (this.mode){
            case 0:
                super.onAdFailedToLoad(loadAdError);
                AdCallback adCallback = this.next;
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(loadAdError);
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                return;
        }



    }

    @Override
    public final void onRewardAdLoaded(RewardedAd rewardedAd) {
        switch (this.mode){
            case 0:
                super.onRewardAdLoaded(rewardedAd);
                // The cast holds because only the rewarded constructor sets mode 0; the ad and
                // status are stored before the caller's callback runs, so that callback already
                // sees a loaded holder.
                RewardedAdManager rewardedAdManager=(RewardedAdManager) this.holder;
                rewardedAdManager.rewardedAd = rewardedAd;
                rewardedAdManager.status = StatusAd.AD_LOADED;
                AdCallback loadedCb = this.next;
                if (loadedCb != null) {
                    loadedCb.onRewardAdLoaded(rewardedAd);
                }
                return;
            case 1:
                super.onRewardAdLoaded(rewardedAd);
                return;
        }

    }

    @Override
    public final void onAdClosed() {
        switch (this.mode){
            case 0:
                super.onAdClosed();
                return;
            case 1:
                super.onAdClosed();
                Log.d("CustomAds", "onAdClosed: ");
                // The next callback runs while the holder still has the ad; only after it returns
                // is the holder's interstitial cleared.
                this.next.onAdClosed();
                InterstitialAdManager abstractInterstitialAd=(InterstitialAdManager) this.holder;
                abstractInterstitialAd.setInterstitialAd(null);
                return;
        }


    }

    @Override
    public final void onAdClicked() {
        switch (this.mode){
            case 0:
                super.onAdClicked();
                return;
            case 1:
                super.onAdClicked();
                this.next.onAdClicked();
                return;
        }


    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.mode){
            case 0:
                super.onAdFailedToShow(adError);
                return;
            case 1:
                super.onAdFailedToShow(adError);
                Log.d("CustomAds", "onAdFailedToShow: ");
                this.next.onAdFailedToShow(adError);
                // Same order as on close: notify first, then drop the interstitial from the
                // holder.
                InterstitialAdManager abstractInterstitialAd=(InterstitialAdManager) AdCallbackWrapper.this.holder;
                abstractInterstitialAd.setInterstitialAd(null);
                return;
        }


    }

    @Override
    public final void onNextAction() {
        switch (this.mode){
            case 0:
                super.onNextAction();
                return;
            case 1:
                super.onNextAction();
                Log.d("CustomAds", "onNextAction: ");
                this.next.onNextAction();
                return;
        }


    }

    @Override
    public final void onInterstitialShow() {
        switch (this.mode){
            case 0:
                super.onInterstitialShow();
                return;
            case 1:
                super.onInterstitialShow();
                this.next.onInterstitialShow();
                return;
        }


    }

    @Override
    public final void onStartLoad() {
        switch (this.mode){
            case 0:
                super.onStartLoad();
                // Start-of-load is forwarded only in rewarded mode, and only when a callback was
                // given.
                AdCallback cb = this.next;
                if (cb != null) {
                    cb.onStartLoad();
                }
                return;
            case 1:
                super.onStartLoad();
                return;
        }


    }
}
