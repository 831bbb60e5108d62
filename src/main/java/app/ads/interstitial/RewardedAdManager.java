/*
 * Loads one rewarded ad and keeps its status. Results are written back by an AdEventDispatcher of
 * kind 0, which also relays them to the optional callback field. A fetchAd made during AD_LOADING
 * is ignored.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.rewarded.RewardedAd;


import app.ads.AdManager2;
import app.ads.RewardLoadCallback;

public final class RewardedAdManager extends BaseAdManager {

    public RewardedAd rewardedAd;
    public RewardLoadCallback callback;

    public RewardedAdManager() {
    }

    public final void fetchAd(Activity activity, String adUnitId, String screenFlag) {
        StatusAd currentStatus = (StatusAd) this.status;
        if (currentStatus == StatusAd.AD_LOADING) {
            Log.i("CustomAds", "fetchAd: skipped by loading ad");
            return;
        }
        Log.i("CustomAds", "fetchAd:");

        // There is no fallback to an earlier id, so an empty id returns with status unchanged.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        this.status = StatusAd.AD_LOADING;
        rewardedAd = null;
        AdManager2.getInstance().loadRewardAd(activity, adUnitId, screenFlag, new AdEventDispatcher(this, 0));
    }

    public final boolean isAdLoaded() {
        return rewardedAd != null;
    }
}
