/*
 * Gates interstitial and rewarded ads on remote-config booleans and hands the actual fetching and
 * showing to the shared AdManager2 singleton. The service keeps the last interstitial and rewarded
 * managers it obtained in interAd and rewardAd, so a load call is expected before the matching
 * show call. Without a prior load, showInter goes straight to the caller's next action, while
 * showAdReward starts a load and reports failure. Rewarded-ad readiness is published through a
 * LiveData flag, which both the long-lived reward callback and each per-show callback set on load
 * success or failure. When asked to show a rewarded ad that has not loaded yet, showAdReward can
 * wait for it behind a loading dialog until a configured timeout.
 */
package com.android.messenger.color.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import app.timeout.TimeoutRunnable;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.RewardLoadCallback;

import callbacks.AdCallback;

import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.RewardItemHolder;
import app.ads.interstitial.RewardedAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dialog.LoadingDialog;

public final class InterAdService {
    private final AdsHelper adsHelper;

    /**
     * Last interstitial manager stored by loadInterAd or by showInter's reload path; both show
     * methods read it.
     */
    private InterstitialAdManager interAd;

    /**
     * Last rewarded manager from loadAdReward or setRewardAd, which may still be loading.
     */
    private RewardedAdManager rewardAd;

    private final AdCallback rewardAdCallback;

    /**
     * Same object as rewardAdReady and starts at false; the callbacks write through this reference
     * while observers read through the LiveData view.
     */
    MutableLiveData<Boolean> _rewardAdReady;

    private final LiveData<Boolean> rewardAdReady;

    public InterAdService(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(false);
        this._rewardAdReady = mutableLiveData;
        this.rewardAdReady = mutableLiveData;
        // Passed to every loadRewardAd call in loadAdReward, it only tracks readiness: true when a
        // rewarded ad loads, false on a load error; LiveData.setValue must run on the main thread.
        this.rewardAdCallback = new AdCallback() { // from class: com.android.messenger.color.core.ads.InterAdService$rewardAdCallback$1
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                InterAdService.this._rewardAdReady.setValue(false);
            }

            @Override
            public void onRewardAdLoaded(RewardedAd rewardedAd) {
                super.onRewardAdLoaded(rewardedAd);
                InterAdService.this._rewardAdReady.setValue(true);
            }
        };
    }

    public final AdsHelper getAdsHelper() {
        return this.adsHelper;
    }

    /**
     * A null or empty key yields false without touching remote config.
     */
    public final boolean getBooleanConfigs(String key) {
        if (key == null || key.length() == 0) {
            return false;
        }
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /**
     * A null or empty key falls back to 3; otherwise the remote long is narrowed by a plain cast,
     * so values outside int range wrap instead of clamping.
     */
    public final int getIntConfigs(String key) {
        if (key == null || key.length() == 0) {
            return 3;
        }
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public final RewardedAdManager getRewardAd() {
        return this.rewardAd;
    }

    public final LiveData<Boolean> getRewardAdReady() {
        return this.rewardAdReady;
    }

    /**
     * Loads only when the flag from AdsUtil is on and the current manager is absent or not loaded
     * yet, so a ready reward is never replaced.
     */
    public final void loadAdReward(Activity context, String screen, String keyConfig) {
        if (AdsUtil.INSTANCE.getBooleanConfigs(keyConfig)) {
            RewardedAdManager rewardedAdManager = this.rewardAd;
            boolean loaded = false;
            if (rewardedAdManager != null && rewardedAdManager.isAdLoaded()) {
                loaded = true;
            }
            if (loaded) {
                return;
            }
            // The returned manager replaces rewardAd while its load may still be in flight;
            // readiness arrives later through rewardAdCallback.
            this.rewardAd = AdManager2.getInstance().loadRewardAd(context, "YOUR_REWARD_AD_UNIT_ID", screen, this.rewardAdCallback);
        }
    }

    /**
     * Reuses the singleton's shared interstitial holder instead of creating one, fetching only
     * when that holder has no loaded ad.
     */
    public final void loadInterAd(Context context, String screen, String keyConfig, String keyIdInterAds) {
        if (!AdsUtil.INSTANCE.getBooleanConfigs(keyConfig)) {
            return;
        }
        InterstitialAdManager interstitialHolder = AdManager2.getInstance().interstitialHolder;
        if (!interstitialHolder.isAdLoaded()) {
            interstitialHolder.fetchAd(context, keyIdInterAds, screen, null);
        }
        this.interAd = interstitialHolder;
    }

    public final void setRewardAd(RewardedAdManager rewardedAdManager) {
        this.rewardAd = rewardedAdManager;
    }

    /**
     * With the key flag off, neither action runs. onNextAction runs on close, on an earned reward
     * and when there is no ad config, so a caller may see it more than once per show; onFailAction
     * runs on a show failure or when nothing was loaded.
     */
    public final void showAdReward(Activity context, String screen, String keyConfig, Function0<Unit> onNextAction, Function0<Unit> onFailAction) {
        if (!AdsUtil.INSTANCE.getBooleanConfigs(keyConfig)) {
            return;
        }
        // When reload_reward_ads is on, the shared startTimedOut guard is neither checked nor set;
        // the flag is also passed on to showRewardAd and the load callback.
        final boolean booleanConfigs = AdsUtil.INSTANCE.getBooleanConfigs("reload_reward_ads");
        AdManager2 adManager2 = AdManager2.getInstance();
        RewardedAdManager rewardedAdManager = this.rewardAd;
        // Besides routing events to the caller's actions, this callback keeps the readiness flag
        // in step for loads reported through it.
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdClosed() {
                onNextAction.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                InterAdService.this._rewardAdReady.setValue(false);
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                onFailAction.invoke();
            }

            @Override
            public void onNextAction() {
                onNextAction.invoke();
            }

            @Override
            public void onRewardAdLoaded(RewardedAd rewardedAd) {
                super.onRewardAdLoaded(rewardedAd);
                InterAdService.this._rewardAdReady.setValue(true);
            }

            @Override
            public void onUserEarnedReward(RewardItemHolder rewardItem) {
                super.onUserEarnedReward(rewardItem);
                onNextAction.invoke();
            }
        };
        // Without an ad config the show is skipped and counted as success through onNextAction.
        if (AdManager2.getInstance().adConfig == null) {
            Log.i("CustomAds", "forceShowInterstitial: ignore by adConfig null");
            callback.onNextAction();
        } else if (rewardedAdManager == null) {
            // Nothing was loaded: start a load for the next call, and this one fails.
            loadAdReward(context, screen, keyConfig);
            onFailAction.invoke();
        } else if (!rewardedAdManager.isAdLoaded()) {
            // With reload off, only one timed wait runs at a time across calls; a second call
            // returns without running either action.
            if (adManager2.startTimedOut && !booleanConfigs) {
                Log.e("CustomAds", "forceShowInterstitial: ApInterstitialAd is not ready, start time out is running");
            } else {
                // Reload the ad and wait for it up to the configured timeout behind a loading dialog
                Log.e("CustomAds", "forceShowInterstitial: ApInterstitialAd is not ready, start time out");
                // Prevents a second fetch on a manager that is already loading.
                if (rewardedAdManager.status != StatusAd.AD_LOADING) {
                    rewardedAdManager.fetchAd(context, "YOUR_REWARD_AD_UNIT_ID", screen);
                }
                if (!booleanConfigs) {
                    adManager2.startTimedOut = true;
                }
                long timeout = AdManager2.getInstance().adConfig.adLoadTimeout;
                // A non-positive timeout means no wait: pending callbacks on the existing handler
                // are cleared, no dialog appears and neither action runs here.
                if (timeout <= 0L) {
                    Handler handler = adManager2.timeoutHandler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                } else {
                    // The no-argument Handler binds to the calling thread's Looper, so this path
                    // must run on a thread that has one, such as the UI thread.
                    adManager2.timeoutHandler = new Handler();
                    AdManager adManager = adManager2.state;
                    // If the dialog fails to show, the error is logged and the timeout is still
                    // scheduled.
                    try {
                        LoadingDialog loadingDialog;
                        if (adManager.useFirstDialogStyle) {
                            loadingDialog = new LoadingDialog(context, 0);
                        } else {
                            loadingDialog = new LoadingDialog(context, 1);
                        }
                        adManager.loadingDialog = loadingDialog;
                        // Non-cancelable, so the user cannot dismiss the wait.
                        loadingDialog.setCancelable(false);
                        adManager.loadingDialog.show();
                    } catch (Exception e) {
                        Log.i("ExampleStudioAdmob", "showDialogStart: show dialog start error", e);
                    }
                    // One AtomicBoolean instance goes to both the timeout runnable and the new
                    // load callback, so both see the same timed-out state.
                    AtomicBoolean timedOut = new AtomicBoolean(false);
                    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(adManager2, callback, rewardedAdManager, timedOut, context, 2);
                    // The manager's callback is replaced before the timeout is posted.
                    rewardedAdManager.callback = new RewardLoadCallback(adManager2, rewardedAdManager, timedOut, callback, context, screen, booleanConfigs);
                    // For example, with adLoadTimeout 5000 the runnable fires five seconds later
                    // unless the handler's callbacks are cleared first.
                    adManager2.timeoutHandler.postDelayed(timeoutRunnable, timeout);
                }
            }
        } else {
            adManager2.showRewardAd(context, callback, rewardedAdManager, booleanConfigs, "YOUR_REWARD_AD_UNIT_ID", screen);
        }
    }

    /**
     * When the key flag is off or no loaded ad is stored, onNextAction runs at once instead of
     * waiting for an ad.
     */
    public final void showInter(final Activity context, String screen, String keyConfig, String keyIdInterAds, final Function0<Unit> onNextAction) {
        if (!AdsUtil.INSTANCE.getBooleanConfigs(keyConfig)) {
            onNextAction.invoke();
            return;
        }
        // Both allows a background refetch when no ad is ready and is passed on to
        // forceShowInterstitial.
        final boolean booleanConfigs = getBooleanConfigs("enable_reload_inter");
        InterstitialAdManager interstitialAdManager = this.interAd;
        // A missing or unloaded ad skips the show. With reload on, a fetch starts for a later
        // call: the singleton's holder is used when none is stored, and no fetch starts while one
        // is already loading.
        if (interstitialAdManager == null || !interstitialAdManager.isAdLoaded()) {
            if (booleanConfigs) {
                InterstitialAdManager interstitialAdManager2 = this.interAd;
                if (interstitialAdManager2 == null) {
                    InterstitialAdManager interstitialHolder = AdManager2.getInstance().interstitialHolder;
                    if (!interstitialHolder.isAdLoaded()) {
                        interstitialHolder.fetchAd(context, keyIdInterAds, screen, null);
                    }
                    this.interAd = interstitialHolder;
                } else {
                    boolean loading = false;
                    if (interstitialAdManager2.status == StatusAd.AD_LOADING) {
                        loading = true;
                    }
                    if (!loading && interstitialAdManager2 != null) {
                        interstitialAdManager2.fetchAd(context, keyIdInterAds, screen, null);
                    }
                }
            }
            onNextAction.invoke();
            return;
        }
        // A load failure and the normal next-action event both continue the caller's flow.
        AdManager2.getInstance().forceShowInterstitial(context, this.interAd, screen, new AdCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                onNextAction.invoke();
            }

            @Override
            public void onNextAction() {
                super.onNextAction();
                onNextAction.invoke();
            }
        }, booleanConfigs);
    }

    /**
     * Unlike showInter, there is no isAdLoaded check and no reload; false is passed to
     * forceShowInterstitial, and a null interAd goes straight to onNextAction.
     */
    public final void showStartedInter(final Activity context, String screen, String keyConfig, String keyIdInterAds, final Function0<Unit> onNextAction) {
        if (!AdsUtil.INSTANCE.getBooleanConfigs(keyConfig)) {
            onNextAction.invoke();
            return;
        }
        InterstitialAdManager interstitialAdManager = this.interAd;
        if (interstitialAdManager != null) {
            AdManager2.getInstance().forceShowInterstitial(context, interstitialAdManager, screen, new AdCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    onNextAction.invoke();
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    onNextAction.invoke();
                }
            }, false);
        } else {
            onNextAction.invoke();
        }
    }
}
