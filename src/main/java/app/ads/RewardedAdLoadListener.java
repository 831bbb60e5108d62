/*
 * Rewarded load listener that also reports to a caller callback. On success it passes the ad to
 * onRewardAdLoaded, logs, stores the ad in the manager and attaches a paid listener. On failure it
 * forwards the error, logs and clears the manager's rewarded ad.
 */
package app.ads;

import android.content.Context;
import android.util.Log;


import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import callbacks.AdCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final AdCallback callback;
    public final Context context;
    public final String screenName;
    public final String placement;


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
        AdAnalytics.logAdEvent(this.context, this.screenName, "reward", "ad_load_fail", this.placement, 0.0, "");
        // Unlike RewardedAdLoadCallback2, a failed load drops any earlier ad from the manager.
        this.manager.rewardedAd = null;
        Log.e("AcmeAdmob", "RewardedAd onAdFailedToLoad: " + error.getMessage());
    }


    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        AdCallback callback = this.callback;
        if (callback != null) {
            // The callback runs before manager.rewardedAd is set, so reading the manager's field
            // inside onRewardAdLoaded still gives the previous value.
            callback.onRewardAdLoaded(rewardedAd);
        }
        AdAnalytics.logAdEvent(this.context, this.screenName, "reward", "ad_load_success", this.placement, 0.0, "");
        this.manager.rewardedAd = rewardedAd;
        Context context = this.context;
        String screenName = this.screenName;
        String adUnitId = this.placement;
        rewardedAd.setOnPaidEventListener(new AdPaidListener(context, screenName, adUnitId, "reward"));
    }

    public RewardedAdLoadListener(Context context, AdManager adManager, AdCallbackWrapper callbackWrapper, String screenName, String placement) {
        this.manager = adManager;
        // AdCallbackWrapper is stored in the AdCallback field, so it must be a subtype of
        // AdCallback.
        this.callback = callbackWrapper;
        this.context = context;
        this.screenName = screenName;
        this.placement = placement;
    }
}
