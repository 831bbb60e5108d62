/*
 * Holds the ad state that the splash, interstitial and rewarded flows share: the loaded
 * interstitial and rewarded ads, the loading dialog, the handlers and the splash flags. Static
 * loadInterstitial hands its result straight to the caller's callback. loadRewarded stores its
 * result into rewardedAd through RewardedAdLoadCallback2. showSplashAd expects SplashAdCallback to
 * have filled interstitialAd, installs a FullScreenAdCallback for the show, and queues the actual
 * show on delayHandler. The callback classes in this package read and write these public fields
 * directly, so the order in which they update them matters.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import billing.AdConfig;
import dialog.LoadingDialog;
import app.splash.DelayedSplashShow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdManager {
    public String adUnitId;
    public Handler timeoutHandler;
    public LoadingDialog loadingDialog;
    public Handler delayHandler;
    public Handler cancelHandler;
    /**
     * Set once the splash timeout task has fired; after that, SplashAdCallback ignores any later
     * load result.
     */
    public boolean timeLimitReached;
    public Context appContext;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public int counter = 0;
    public boolean showOnClick = false;
    public boolean isShowingSplash = false;
    /**
     * Set when the splash delay elapsed before the ad loaded, so SplashAdCallback shows the ad as
     * soon as it arrives.
     */
    public boolean pendingSplashShow = false;
    /**
     * When true, the splash dismiss and show-fail paths skip onNextAction but still report the
     * close or the failure.
     */
    public boolean skipNextAction = false;
    public boolean useFirstDialogStyle = false;

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    // Loads only while ads are enabled and the stored count for this unit is below 100
    public static void loadInterstitial(Context context, String adUnitId, String screenName, AdCallback callback) {
        // Mode 0 opens the preferences file privately. For example, a stored count of 100 for this
        // unit makes the callback receive null, with no onStartLoad call and no analytics event.
        if (AdConfig.getInstance().isPurchased() || context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) >= 100) {
            callback.onInterstitialLoad((InterstitialAd) null);
            return;
        }
        callback.onStartLoad();
        AdAnalytics.logAdEvent(context, screenName, "interstitial", "ad_start_load", adUnitId, 0.0, "");
        InterstitialAd.load(context, adUnitId, createAdRequest(), new InterstitialAdLoadCallback2(context, callback, screenName, adUnitId));
    }

    public final void dismissDialog(Activity activity) {
        try {
            Dialog dialog = this.loadingDialog;
            if (dialog == null || !dialog.isShowing() || activity.isDestroyed()) {
                return;
            }
            this.loadingDialog.dismiss();
        } catch (Exception exception) {
            Log.e("AcmeAdmob", "dismissDialog error", exception);
        }
    }

    public final void loadRewarded(Context context, String adUnitId2, String screenName) {
        // The id is stored before the purchase check, so FullScreenAdCallback can reuse it to
        // preload the next rewarded ad even when this call loads nothing.
        this.adUnitId = adUnitId2;
        if (AdConfig.getInstance().isPurchased()) {
            return;
        }
        AdAnalytics.logAdEvent(context, screenName, "reward", "ad_start_load", adUnitId2, 0.0, "");
        RewardedAd.load(context, adUnitId2, createAdRequest(), new RewardedAdLoadCallback2(this, context, screenName, adUnitId2));
    }

    public final void showSplashAd(FragmentActivity activity, String adUnitId, AdCallback callback) {
        this.isShowingSplash = true;
        Log.d("AcmeAdmob", "onShowSplash: ");
        // Removes anything still queued on timeoutHandler; this does nothing if that handler was
        // never set.
        cancelTimeout();
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 == null) {
            callback.onNextAction();
            return;
        }
        // The real unit id comes from the loaded ad. The adUnitId argument goes into the
        // screen-name slot of the listeners and analytics, for example "splash_screen" from
        // SplashAdCallback.
        String adUnitId2 = interstitialAd2.getAdUnitId();
        this.interstitialAd.setOnPaidEventListener(new AdPaidListener(appContext, adUnitId, adUnitId2, "interstitial"));
        this.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, callback, activity, adUnitId, adUnitId2, 1));
        // The ad shows only while the whole app process is at least resumed. Otherwise
        // isShowingSplash is cleared and the method returns without calling the callback.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                dismissDialog(activity);
                this.loadingDialog = new LoadingDialog(activity, 1);
                this.loadingDialog.show();
            } catch (Exception exception) {
                Log.e("AcmeAdmob", "show dialog error", exception);
                this.loadingDialog = null;
            }
            Handler handler = this.delayHandler;
            if (handler == null) {
                this.delayHandler = new Handler(Looper.getMainLooper());
            } else {
                // Clears any earlier queued show, so only one delayed show is pending at a time.
                handler.removeCallbacksAndMessages(null);
            }
            // The ad is shown after the loading dialog has been up for a short delay
            this.delayHandler.postDelayed(new DelayedSplashShow(this, activity, callback, adUnitId, adUnitId2), 800);
            return;
        }
        this.isShowingSplash = false;
        Log.e("AcmeAdmob", "onShowSplash: fail on background");
    }

    public final void cancelTimeout() {
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
