/*
 * Handles the result of a rewarded load that was started while a loading dialog and timeout were
 * pending, and shows the ad once it arrives. Both outcomes first detach from
 * rewardHolder.callback. They stop there if cancelled has been set. Otherwise they dismiss the
 * dialog and clear the manager's timeout handler, then either report failure or call showRewardAd.
 */
package app.ads;

import android.app.Activity;

import callbacks.AdCallback;
import app.ads.interstitial.RewardedAdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardLoadCallback extends AdCallback {
    public final AdManager2 manager;
    public final RewardedAdManager rewardHolder;
    /**
     * Shared flag; once it is true, load results no longer reach callback or touch the dialog.
     */
    public final AtomicBoolean cancelled;
    public final AdCallback callback;
    public final Activity activity;
    public final String adUnitId;
    public final String placement;
    public final Boolean flag;

    public RewardLoadCallback(AdManager2 manager, RewardedAdManager rewardHolder,
                               AtomicBoolean cancelled, AdCallback callback,
                               Activity activity, String placement, Boolean flag) {
        this.manager = manager;
        this.rewardHolder = rewardHolder;
        this.cancelled = cancelled;
        this.callback = callback;
        this.activity = activity;
        // The unit id passed on to showRewardAd is this fixed value, not one supplied by the
        // caller.
        this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
        this.placement = placement;
        this.flag = flag;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // The link is dropped before the cancel check, so it is cleared even for an ignored
        // result.
        this.rewardHolder.callback = null;

        if (this.cancelled.get()) return;

        // A load failure reaches the caller as a failed show with a null error.
        this.callback.onAdFailedToShow(null);

        AdManager2 mx = this.manager;
        mx.state.dismissDialog(activity);
        // timeoutHandler must already exist here, or this call throws.
        mx.timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRewardAdLoaded(RewardedAd rewardedAd) {

        this.rewardHolder.callback = null;

        // Unlike the failure path, the holder link is cleared before the base handling runs.
        super.onRewardAdLoaded(rewardedAd);

        if (this.cancelled.get()) return;

        this.manager.state.dismissDialog(this.activity);

        this.manager.timeoutHandler.removeCallbacksAndMessages(null);

        // The holder is passed on, so showRewardAd reads the ad it now holds.
        this.manager.showRewardAd(this.activity, this.callback, RewardLoadCallback.this.rewardHolder, this.flag, adUnitId, placement);

    }
}
