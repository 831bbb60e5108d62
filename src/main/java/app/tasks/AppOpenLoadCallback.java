package app.tasks;

import android.app.Activity;
import android.util.Log;

import analytics.AdAnalytics;
import app.ads.AdPaidListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import runnables.ActivityStarter;

/**
 * Load callback for one ad unit of AppOpenManager: a failure tries the next unit in the list, a
 * loaded ad is kept and shown on the activity.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final String adUnitId;
    public final Activity activity;
    public final int pos;

    public AppOpenLoadCallback(AppOpenManager manager, String adUnitId, Activity activity, int pos) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.pos = pos;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "onAdFailedToLoad: " + pos + " " + loadAdError.getMessage());
        AdAnalytics.logAdEvent(manager.application, "open_app", "openAd", "ad_load_fail", adUnitId, 0.0, "");
        // After the time-out the waiting screen has moved on, so no further unit is tried.
        if (!manager.fetchSuspended) {
            manager.loadAd(activity, pos + 1);
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        AdAnalytics.logAdEvent(manager.application, "open_app", "openAd", "ad_load_success", adUnitId, 0.0, "");
        manager.handler.removeCallbacks(manager.timeoutRunnable);
        if (manager.fetchSuspended) {
            return;
        }
        manager.appOpenAd = appOpenAd;
        manager.loadTime = System.currentTimeMillis();
        appOpenAd.setOnPaidEventListener(new AdPaidListener(manager.application, "open_app", adUnitId, "openAd"));
        manager.handler.post(new ActivityStarter(17, manager, activity));
    }
}
