/*
 * Coordinates full-screen interstitial and rewarded ads from the Google Mobile Ads SDK through a
 * single process-wide instance. Every show path skips to the next action for purchasers or when no
 * ad is loaded. Interstitial paths also stop once a unit has been shown 100 times, a count stored
 * in preferences. The forced and onboarding paths also need adConfig and a minimum gap since the
 * last interstitial impression. All methods share one AdManager in state, whose counter, loading
 * dialog and stored reward unit id persist between calls. Interstitials are shown 800 ms later by
 * a posted DelayedSplashShow. loadRewardAd fills a RewardedAdManager that showRewardAd later
 * reads.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.AdCallback;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.RewardItemHolder;
import app.ads.interstitial.RewardedAdManager;
import analytics.AdAnalytics;
import billing.AdConfig;
import app.splash.DelayedSplashShow;
import app.state2.AppStateTracker;
import app.timeout.TimeoutRunnable;
import dialog.LoadingDialog;
import onboarding.OnboardingAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdManager2 {

    /**
     * Set lazily by getInstance; volatile so other threads see the published instance.
     */
    public static volatile AdManager2 INSTANCE = null;
    public Boolean isShowing = false;
    public kotlin.jvm.functions.Function0<kotlin.Unit> activityRef;
    public boolean loadingInProgress = false;
    /**
     * Supplies interTimeInterval (seconds) and interStartTimeout; while null,
     * forceShowInterstitial and showInterstitialOnStart skip straight to the next action.
     */
    public AppStateTracker adConfig;

    public final InterstitialAdManager interstitialHolder;

    /**
     * Shared by every show and load call, so its counter, dialog and adUnitId carry over from one
     * call to the next.
     */
    public final AdManager state;
    /**
     * Set when the onboarding wait starts; while true, further calls to showInterstitialOnStart
     * without a ready ad return without calling the listener.
     */
    public boolean startTimedOut = false;
    /**
     * Created when the onboarding wait starts; RewardLoadCallback clears its queue when a rewarded
     * load finishes.
     */
    public Handler timeoutHandler;

    /** The task that waits for the ads SDK: run once it is initialized, or cleared with null. */
    public void setActivityRef(kotlin.jvm.functions.Function0<kotlin.Unit> pending) {
        this.activityRef = pending;
    }

    public AdManager2() {
        this.interstitialHolder = new InterstitialAdManager();
        this.state = new AdManager();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized AdManager2 getInstance() {
        AdManager2 inst = AdManager2.INSTANCE;
        if (inst == null) {
            inst = new AdManager2();
            AdManager2.INSTANCE = inst;
        }
        return inst;
    }


    /**
     * Wraps cb in a mode-1 AdCallbackWrapper, so that closing the ad or failing to show it clears
     * adHolder's interstitial.
     */
    public final void showInterstitial(final Context ctx, InterstitialAdManager adHolder, final String placement, final AdCallback cb) {

        AdCallback nexAction = new AdCallbackWrapper(cb, adHolder);

        InterstitialAd interstitialAd = adHolder.interstitialAd;
        AdManager adManager = state;
        // Trace: counter becomes 3 here and 4 at the increment below, so a call that passes the
        // checks always reaches the show branch.
        adManager.counter = 3;
        if (AdConfig.getInstance().isPurchased()) {
            nexAction.onNextAction();
            return;
        }
        if (interstitialAd == null) {
            nexAction.onNextAction();
            return;
        }

        // Mode 1 of InterstitialAdListener is used here, against mode 0 in forceShowInterstitial.
        interstitialAd.setFullScreenContentCallback(new InterstitialAdListener(adManager, nexAction, ctx, placement, interstitialAd, 1));

        String unitId = interstitialAd.getAdUnitId();

        // stop showing once this ad unit has been shown 100 times
        if (ctx.getSharedPreferences("setting_admod.pref", 0).getInt(unitId, 0) >= 100) {
            nexAction.onNextAction();
            return;
        }
        adManager.counter++;
        if (adManager.counter >= 3) {
            // The ad is scheduled only while the app process is at least RESUMED; otherwise the
            // counter is reset and no next action is called.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    // Show is announced before the delayed show; if that throws, onNextAction runs
                    // and the method returns without posting the show.
                    nexAction.onInterstitialShow();
                } catch (Exception e) {
                    try {
                        nexAction.onNextAction();
                        return;
                    } catch (Exception e2) {
                        adManager.loadingDialog = null;
                        e2.printStackTrace();
                    }
                }
                // The ad is shown 800 ms later by DelayedSplashShow rather than inside this call.
                new Handler().postDelayed(new DelayedSplashShow(adManager, ctx, nexAction, interstitialAd, placement), 800);
            }
            adManager.counter = 0;
            return;
        }
        // ctx must be an Activity here, or this cast throws.
        adManager.dismissDialog((Activity) ctx);
        nexAction.onNextAction();
    }

    /**
     * isInit becomes InterstitialCallbackWrapper's retryOnFail, which decides whether the holder
     * reloads or is cleared after the ad ends.
     */
    public final void forceShowInterstitial(Context context, InterstitialAdManager adHolder, String placement, AdCallback cb, boolean isInit) {

        if (getInstance().adConfig == null) {
            Log.i("CustomAds", "forceShowInterstitial: ignore by adConfig null");
            cb.onNextAction();
            return;
        }

        // Example: interTimeInterval 30 gives 30000 ms, so a last impression 10 s ago blocks the
        // show. A missing timestamp reads as 0, so the first show ever passes.
        long interval = getInstance().adConfig.interTimeInterval * 1000L;
        long lastTime = context.getSharedPreferences("appsgenz_ad_pref", Context.MODE_PRIVATE).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0);
        if (System.currentTimeMillis() - lastTime < interval) {
            Log.i("CustomAds", "forceShowInterstitial: ignore by interval impression interstitial time");
            cb.onNextAction();
            return;
        }

        if (adHolder == null || !adHolder.isAdLoaded()) {
            Log.e("CustomAds", "forceShowInterstitial: ApInterstitialAd is not ready");
            cb.onNextAction();
            return;
        }

        InterstitialCallbackWrapper wrapper = new InterstitialCallbackWrapper(cb, isInit, adHolder, context, placement);

        InterstitialAd ad = adHolder.interstitialAd;
        AdManager manager = state;
        manager.counter = 3;

        if (AdConfig.getInstance().isPurchased()) {
            wrapper.onNextAction();
            return;
        }
        if (ad == null) {
            wrapper.onNextAction();
            return;
        }

        ad.setFullScreenContentCallback(new InterstitialAdListener(manager, wrapper, context, placement, ad, 0));

        String unitId = ad.getAdUnitId();

        if (context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getInt(unitId, 0) >= 100) {
            wrapper.onNextAction();
            return;
        }

        manager.counter += 1;
        if (manager.counter >= 3) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    // Any earlier dialog is dismissed before a new non-cancelable one is made in
                    // style 0 or 1; context must be an Activity for this cast.
                    manager.dismissDialog((Activity) context);

                    if (manager.useFirstDialogStyle) {
                        manager.loadingDialog = new LoadingDialog(context, 0);
                    } else {
                        manager.loadingDialog = new LoadingDialog(context, 1);
                    }
                    manager.loadingDialog.setCancelable(false);

                    // If announcing the show or opening the dialog throws, onNextAction runs and
                    // no show is posted. A failure while building the dialog reaches the outer
                    // catch, which nulls the dialog and still posts the show.
                    try {
                        wrapper.onInterstitialShow();
                        manager.loadingDialog.show();
                    } catch (Exception e) {
                        wrapper.onNextAction();
                        return;
                    }
                } catch (Exception e) {
                    manager.loadingDialog = null;
                    e.printStackTrace();
                }

                new Handler().postDelayed(new DelayedSplashShow(manager, context, wrapper, ad, placement), 800);
            }
            manager.counter = 0;
        } else {
            // Reached only when the counter stays below 3, which the reset to 3 and increment
            // above rule out for this call.
            Dialog d = manager.loadingDialog;
            if (d != null) {
                d.dismiss();
            }
            wrapper.onNextAction();
        }
    }

    /**
     * Purchasers are rewarded at once, with a RewardItemHolder built from null, and no ad is
     * shown.
     */
    public final void showRewardAd(Activity activity, AdCallback cb, RewardedAdManager rewardAdManager, Boolean flag, String adUnitId, String placement) {

        RewardShowCallback customCb = new RewardShowCallback(activity, this, cb, rewardAdManager, flag, adUnitId, placement);

        AdManager state = this.state;
        state.counter = 3;

        RewardedAd ad = rewardAdManager.rewardedAd;

        if (AdConfig.getInstance().isPurchased()) {
            Log.d("CustomAds", "onUserEarnedReward: ");
            customCb.callback.onUserEarnedReward(new RewardItemHolder(null));
            return;
        }

        // With no loaded ad, a new load starts if loadRewardAd stored a unit id.
        if (ad == null) {
            if (!TextUtils.isEmpty(state.adUnitId)) {
                state.loadRewarded(activity, state.adUnitId, placement);
            }
            customCb.onShowFailed(0);
            return;
        }

        // Mode 0 listener; ad events reach customCb, which holds the caller's callback.
        FullScreenContentCallback listener = new FullScreenAdCallback(state, customCb, activity, placement, ad, 0);
        ad.setFullScreenContentCallback(listener);

        // The show is logged before ad.show, so the event is recorded even if showing then fails.
        AdAnalytics.logAdEvent(activity, placement, "reward", "ad_show", ad.getAdUnitId(), 0.0, "");

        // Reward grants from the SDK reach customCb through this listener.
        UserRewardListener rewardListener = new UserRewardListener(customCb);
        ad.show(activity, rewardListener);
    }

    /**
     * Returns the RewardedAdManager at once; the mode-0 wrapper fills in its ad and status only
     * when the asynchronous load succeeds.
     */
    public final RewardedAdManager loadRewardAd(Activity activity, String adUnitId, String placement, AdCallback cb) {

        RewardedAdManager rewardAdManager = new RewardedAdManager();
        AdCallbackWrapper wrapper = new AdCallbackWrapper(rewardAdManager, cb);

        AdManager state = this.state;
        // Kept so that showRewardAd can start a reload for this unit when it finds no ad loaded.
        state.adUnitId = adUnitId;

        if (AdConfig.getInstance().isPurchased()) {
            // For purchasers no request is made, and the failure reaches the caller's callback
            // with a null error.
            wrapper.onAdFailedToLoad(null);
        } else {
            AdAnalytics.logAdEvent(activity, placement, "reward", "ad_start_load", adUnitId, 0.0, "");
            AdRequest request = AdManager.createAdRequest();
            RewardedAd.load(
                    activity,
                    adUnitId,
                    request,
                    new RewardedAdLoadListener(activity, state, wrapper, placement, adUnitId)
            );
        }
        return rewardAdManager;
    }

    /**
     * Either skips to the listener's next action, shows a ready ad through showInterstitial, or
     * waits up to interStartTimeout behind a loading dialog for one to load.
     */
    public final void showInterstitialOnStart(FragmentActivity activity, InterstitialAdManager adHolder, OnboardingAdListener listener) {
        if (getInstance().adConfig == null) {
            Log.i("CustomAds", "forceShowInterstitial: ignore by adConfig null");
            listener.onNextAction();
            return;
        }

        long interval = getInstance().adConfig.interTimeInterval * 1000L;
        long lastTime = activity.getSharedPreferences("appsgenz_ad_pref", Context.MODE_PRIVATE).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0);
        if (System.currentTimeMillis() - lastTime < interval) {
            Log.i("CustomAds", "forceShowInterstitial: ignore by interval impression interstitial time");
            listener.onNextAction();
            return;
        }

        // A ready ad takes the non-forced path, with the fixed onboarding placement.
        if (adHolder != null && adHolder.isAdLoaded()) {
            showInterstitial(activity, adHolder, "onboarding_screen_new", listener);
            return;
        }

        // Only one wait runs at a time; a second call during the wait returns without notifying
        // the listener.
        if (startTimedOut) {
            Log.e("CustomAds", "forceShowInterstitial: ApInterstitialAd is not ready, start time out is running");
            return;
        }

        Log.e("CustomAds", "forceShowInterstitial: ApInterstitialAd is not ready, start time out");
        startTimedOut = true;

        long timeout = getInstance().adConfig.interStartTimeout;
        // A non-positive timeout cancels any queued work and returns without calling the listener,
        // leaving startTimedOut true.
        if (timeout <= 0) {
            Handler handler = timeoutHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            return;
        }

        timeoutHandler = new Handler();
        // show the loading dialog while waiting for the ad
        AdManager manager = state;
        try {
            if (manager.useFirstDialogStyle) {
                manager.loadingDialog = new LoadingDialog(activity, 0);
            } else {
                manager.loadingDialog = new LoadingDialog(activity, 1);
            }
            manager.loadingDialog.setCancelable(false);
            manager.loadingDialog.show();
        } catch (Exception e) {
            // A dialog failure is only logged, so the timeout below is still posted.
            Log.i("AcmeAdmob", "showDialogStart: show dialog start error", e);
        }

        TimeoutRunnable runnable = new TimeoutRunnable(this, adHolder, activity, "onboarding_screen_new", listener, 3);
        // The runnable runs after timeout milliseconds unless the handler's queue is cleared
        // first.
        timeoutHandler.postDelayed(runnable, timeout);
    }
}
