/*
 * Completes AdManager.loadRewarded. On success it logs the event, stores the ad in the manager's
 * rewardedAd field and attaches a paid listener; on failure it only logs. No caller callback is
 * involved.
 */
package app.ads;

import android.content.Context;
import android.util.Log;


import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallback2 extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final Context context;
    public final String screenName;
    public final String placement;


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        AdAnalytics.logAdEvent(context, screenName, "reward", "ad_load_fail", placement, 0.0, "");
        // The manager's rewardedAd is left unchanged on failure, so an ad loaded earlier stays in
        // place.
        Log.e("AcmeAdmob", "RewardedAd onAdFailedToLoad: " + error.getMessage());
    }


    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        AdAnalytics.logAdEvent(this.context, this.screenName, "reward", "ad_load_success", this.placement, 0.0, "");
        // Replaces any previously loaded rewarded ad; the preload started from
        // FullScreenAdCallback also delivers its result here.
        this.manager.rewardedAd = rewardedAd;
        Context context = this.context;
        String screenName = this.screenName;
        String adUnitId = this.placement;
        rewardedAd.setOnPaidEventListener(new AdPaidListener(context, screenName, adUnitId, "reward"));
    }

    public RewardedAdLoadCallback2(AdManager adManager2, Context context, String screenName, String placement) {
        this.manager = adManager2;
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
    }
}
