/*
 * Tracks the full-screen life of one loaded interstitial and forwards each stage to an optional
 * AdCallback. On show, it stores the show time in shared preferences and sets the shared resume
 * manager's interstitialShowing flag; on dismiss, it clears that flag. After a dismissal or a
 * failed show, it calls onNextAction unless the AdManager's skipNextAction is set, then closes the
 * loading dialog in the way the mode selects. Clicks log analytics and may raise skipNextResume.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import app.tasks.ResumeManagerBase;

public final class InterstitialAdListener extends FullScreenContentCallback {
    private static final String TAG = "ExampleCoAdmob";

    // 0: the manager's dialog is dismissed here; otherwise the manager closes it for the activity
    public final int mode;
    public final AdCallback callback;
    public final AdManager manager;
    public final Context context;
    public final String placement;
    public final InterstitialAd interstitialAd;

    public InterstitialAdListener(AdManager manager, AdCallback callback, Context context, String placement, InterstitialAd interstitialAd, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.placement = placement;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (this.manager.showOnClick) {
            ResumeManagerBase.getInstance().skipNextResume = true;
        }
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
        // The unit id is read from the ad object itself, unlike the banner listener's fixed id.
        AdAnalytics.logClick(this.context, interstitialAd.getAdUnitId());
        AdAnalytics.logAdEvent(this.context, this.placement, "interstitial", "ad_click", interstitialAd.getAdUnitId(), 0, "");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The flag is cleared before any callback runs, so code the callback triggers already sees
        // the interstitial as no longer showing.
        ResumeManagerBase.getInstance().interstitialShowing = false;
        if (this.callback != null) {
            // onNextAction runs before onAdClosed, and both run only when a callback exists; the
            // dialog is closed afterwards in either case.
            if(!manager.skipNextAction){
                this.callback.onNextAction();
            }
            this.callback.onAdClosed();
        }
        dismissLoadingDialog();
        Log.e(TAG, "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AdAnalytics.logAdEvent(this.context, this.placement, "interstitial", "ad_show_fail", interstitialAd.getAdUnitId(), 0, "");
        // Here the callback is told first; the dialog is closed with or without a callback.
        if (this.callback != null) {
            this.callback.onAdFailedToShow(adError);
            if(!manager.skipNextAction) {
                this.callback.onNextAction();
            }
        }
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (this.mode == 0) {
            // Mode 0 dismisses the manager's loadingDialog directly and does nothing if that
            // dialog is null.
            Dialog dialog = manager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // Any nonzero mode casts the context to Activity, so such listeners must be built with
            // an Activity, or a ClassCastException is thrown here.
            manager.dismissDialog((Activity) this.context);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e(TAG, "onAdShowedFullScreenContent ");
        // The show time is stored in milliseconds under a fixed key in private preferences; apply
        // writes it asynchronously.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appsgenz_ad_pref", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        // Set after the timestamp is saved; within this class, only onAdDismissedFullScreenContent
        // sets it back to false.
        ResumeManagerBase.getInstance().interstitialShowing = true;
        if (this.callback != null) {
            this.callback.onInterstitialShow();
        }
    }
}
