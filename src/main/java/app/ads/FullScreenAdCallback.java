/*
 * Reacts to the show lifecycle of either a rewarded ad or the splash interstitial, branching on
 * type and casting payload and adObject to match. Both branches set
 * ResumeManagerBase.interstitialShowing to true when content is shown and false on dismiss, and
 * both honour AdManager.showOnClick on clicks. The rewarded branch delegates to the
 * RewardShowCallback holder, which carries the caller's callback, the reward ad and the reload
 * settings, and it preloads the next rewarded ad once one is showing. The splash branch clears
 * AdManager.interstitialAd and isShowingSplash when the show ends or fails, and forwards each
 * event to the AdCallback.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads.interstitial.RewardedAdManager;
import app.tasks.ResumeManagerBase;
import analytics.AdAnalytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import callbacks.AdCallback;

/**
 * One callback for two kinds of full-screen ad, chosen by type. For rewarded ads, payload is an
 * RewardShowCallback holder and adObject is the RewardedAd. For the splash interstitial, payload is the
 * AdCallback and adObject is the ad unit id string.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 handles a rewarded ad, 1 the splash interstitial
    public final int type;
    /**
     * The splash branch reads and writes this shared state; the rewarded branch uses it only for
     * showOnClick, adUnitId and loadRewarded.
     */
    public final AdManager manager;
    public final Object payload;
    public final Activity activity;
    public final String screenName;
    public final Object adObject;


    @Override
    public final void onAdClicked() {
        int type = this.type;
        Object placement = adObject;
        Object callback = payload;
        AdManager adManager = manager;
        switch (type) {
            case 0:
                super.onAdClicked();
                // With showOnClick set, a click raises ResumeManagerBase's skipNextResume flag
                // before the callback and analytics run.
                if (adManager.showOnClick) {
                    ResumeManagerBase.getInstance().skipNextResume = true;
                }
                RewardShowCallback holder = (RewardShowCallback) callback;
                if (holder != null) {
                    Log.d("CustomAds", "onAdClicked: ");
                    holder.callback.onAdClicked();
                }
                // In this branch adObject is the RewardedAd, so the unit id for both the click
                // count and the event is read from the ad itself.
                RewardedAd rewardedAd = (RewardedAd) placement;
                String unitId = rewardedAd.getAdUnitId();
                AdAnalytics.logClick(activity, unitId);
                AdAnalytics.logAdEvent(activity, screenName, "reward", "ad_click", rewardedAd.getAdUnitId(), 0.0, "");
                break;
            default:
                super.onAdClicked();
                AdCallback callback2 = (AdCallback) callback;
                if (callback2 != null) {
                    callback2.onAdClicked();
                }
                Context context2 = adManager.appContext;
                String screenName = this.screenName;
                // In the splash branch adObject is the unit id string taken from the loaded ad,
                // and events go through the manager's application context rather than the
                // activity.
                String placement2 = (String) placement;
                AdAnalytics.logAdEvent(context2, screenName, "interstitial", "ad_click", placement2, 0.0, "");
                if (adManager.showOnClick) {
                    ResumeManagerBase.getInstance().skipNextResume = true;
                }
                AdAnalytics.logClick(adManager.appContext, placement2);
                break;
        }
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        Object callback = payload;
        switch (type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                RewardShowCallback holder = (RewardShowCallback) callback;
                if (holder != null) {
                    Log.d("CustomAds", "onRewardedAdClosed: ");
                    // The caller continues first; then the ad reference is dropped, the dialog is
                    // closed and an optional reload starts, using the holder's activity, unit id
                    // and placement.
                    holder.callback.onNextAction();
                    holder.rewardAd.rewardedAd = null;
                    AdManager2 adManager2 = holder.manager;
                    Activity activity = holder.activity;
                    adManager2.state.dismissDialog(activity);
                    if (holder.reload.booleanValue()) {
                        holder.rewardAd.fetchAd(holder.activity, holder.adUnitId, holder.placement);
                    }
                }
                // Cleared even when the holder is null.
                ResumeManagerBase.getInstance().interstitialShowing = false;
                break;
            default:
                Log.d("AcmeAdmob", " Splash:onAdDismissedFullScreenContent ");
                ResumeManagerBase.getInstance().interstitialShowing = false;
                AdManager adManager = this.manager;
                // Dropping the ad means a later showSplashAd call finds no ad and goes straight to
                // onNextAction.
                adManager.interstitialAd = null;
                AdCallback callback2 = (AdCallback) callback;
                if (callback2 != null) {
                    // skipNextAction suppresses only the continue step; onAdClosed and the dialog
                    // dismiss still happen.
                    if (!adManager.skipNextAction) {
                        callback2.onNextAction();
                    }
                    callback2.onAdClosed();
                    // The dialog is dismissed only when a callback exists, but isShowingSplash is
                    // cleared in every case.
                    adManager.dismissDialog((FragmentActivity) activity);
                }
                adManager.isShowingSplash = false;
                break;
        }
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        int type = this.type;
        Object callback = payload;
        Object adObject2 = adObject;
        switch (type) {
            case 0:
                super.onAdFailedToShowFullScreenContent(error);
                AdAnalytics.logAdEvent(this.activity, this.screenName, "reward", "ad_show_fail", ((RewardedAd) adObject2).getAdUnitId(), 0.0, "");
                RewardShowCallback holder = (RewardShowCallback) callback;
                if (holder != null) {
                    // Only the numeric error code reaches the holder; nothing here clears the
                    // rewarded ad or the showing flag.
                    holder.onShowFailed(error.getCode());
                }
                break;
            default:
                Log.e("AcmeAdmob", "Splash onAdFailedToShowFullScreenContent: " + error.getMessage());
                AdManager adManager = this.manager;
                AdAnalytics.logAdEvent(adManager.appContext, this.screenName, "interstitial", "ad_show_fail", (String) adObject2, 0.0, "");
                // Cleared before the callback runs, so a callback that tries to show again finds
                // no ad.
                adManager.interstitialAd = null;
                adManager.isShowingSplash = false;
                AdCallback callback2 = (AdCallback) callback;
                if (callback2 != null) {
                    callback2.onAdFailedToShow(error);
                    if (!adManager.skipNextAction) {
                        callback2.onNextAction();
                    }
                    // Dismissed directly, without dismissDialog's showing and destroyed checks,
                    // and only when a callback is present.
                    Dialog dialog = adManager.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }


    @Override
    public final void onAdImpression() {
        int type = this.type;
        Object callback = payload;
        switch (type) {
            // Only the splash type forwards impressions; type 0 and any other value just call the
            // base class.
            case 1:
                super.onAdImpression();
                AdCallback callback2 = (AdCallback) callback;
                if (callback2 != null) {
                    callback2.onAdImpression();
                    break;
                }
                break;
            default:
                super.onAdImpression();
                break;
        }
    }


    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.type;
        AdManager adManager = this.manager;
        switch (type) {
            case 0:
                super.onAdShowedFullScreenContent();
                ResumeManagerBase.getInstance().interstitialShowing = true;
                String adUnitId = adManager.adUnitId;
                String screenName = this.screenName;
                // Starts loading the next rewarded ad as soon as this one is on screen. It uses
                // the unit id last passed to loadRewarded and the activity as context, and its
                // result replaces manager.rewardedAd.
                adManager.loadRewarded(this.activity, adUnitId, screenName);
                break;
            default:
                Log.d("AcmeAdmob", " Splash:onAdShowedFullScreenContent ");
                ResumeManagerBase.getInstance().interstitialShowing = true;
                // The splash flag is cleared when the ad appears, not on dismiss.
                adManager.isShowingSplash = false;
                AdCallback callback = (AdCallback) this.payload;
                if (callback != null) {
                    callback.onInterstitialShow();
                    break;
                }
                break;
        }
    }

    public FullScreenAdCallback(AdManager adManager, Object callback, Activity activity, String screenName, Object adObject, int i) {
        this.type = i;
        this.manager = adManager;
        this.payload = callback;
        this.activity = activity;
        this.screenName = screenName;
        this.adObject = adObject;
    }
}
