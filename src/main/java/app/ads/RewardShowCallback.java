package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.interstitial.RewardedAdManager;

import com.google.android.gms.ads.AdError;

import callbacks.AdCallback;

/**
 * What one showing of a rewarded ad needs: the caller's callback, the holder the ad came from, and
 * whether (and with which unit id and placement) a new ad is fetched after it.
 */
public final class RewardShowCallback {
    public final Activity activity;
    public final AdManager2 manager;
    public final AdCallback callback;
    public final RewardedAdManager rewardAd;
    public final Boolean reload;
    public final String adUnitId;
    public final String placement;

    public RewardShowCallback(Activity activity, AdManager2 manager, AdCallback callback, RewardedAdManager rewardAd,
            Boolean reload, String adUnitId, String placement) {
        this.activity = activity;
        this.manager = manager;
        this.callback = callback;
        this.rewardAd = rewardAd;
        this.reload = reload;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    /** The ad could not be shown: the caller hears it with the error code, and the dialog closes. */
    public void onShowFailed(int errorCode) {
        Log.d("CustomAds", "onAdFailedToShow: " + errorCode);
        callback.onAdFailedToShow(new AdError(errorCode, "Rewarded ad failed to show", "app.ads"));
        manager.state.dismissDialog(activity);
        if (reload) {
            rewardAd.fetchAd(activity, adUnitId, placement);
        }
    }
}
