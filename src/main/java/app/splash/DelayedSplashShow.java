package app.splash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AdAnalytics;
import app.ads.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdCallback;

/**
 * Posted once the loading dialog is up: shows the interstitial if the app is still in the
 * foreground; otherwise the dialog closes and the flow moves on.
 */
public final class DelayedSplashShow implements Runnable {
    public final AdManager manager;
    public final Context context;
    public final AdCallback callback;
    /** null for the splash ad, which is read from the manager when the task runs */
    public final InterstitialAd interstitialAd;
    public final String placement;

    /** The splash interstitial held by the manager, for the placement screenName. */
    public DelayedSplashShow(AdManager manager, Activity activity, AdCallback callback, String screenName, String adUnitId) {
        this(manager, activity, callback, (InterstitialAd) null, screenName);
    }

    public DelayedSplashShow(AdManager manager, Context context, AdCallback callback, InterstitialAd interstitialAd, String placement) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
        this.placement = placement;
    }

    @Override
    public void run() {
        InterstitialAd ad = interstitialAd != null ? interstitialAd : manager.interstitialAd;
        Activity activity = (Activity) context;
        if (ad != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ad.show(activity);
            AdAnalytics.logAdEvent(activity, placement, "interstitial", "ad_show", ad.getAdUnitId(), 0.0, "");
            return;
        }
        Log.e("AcmeAdmob", "show interstitial: app is in the background");
        manager.isShowingSplash = false;
        manager.dismissDialog(activity);
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
