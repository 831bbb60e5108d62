/*
 * Keeps one app-open ad per process and loads it from an ordered list of ad unit ids, where loadAd
 * picks a unit by its position in the list. A loaded ad counts as usable for four hours after
 * loadTime. A fresh cached ad is not reloaded; instead an ActivityStarter is posted. Otherwise a
 * load is started with an AppOpenLoadCallback that receives the unit id and position. Whenever
 * loadAd exits without loading, the contentCallback listener is told the ad was dismissed, guarded
 * by notifyCallback so it is told at most once. The full-screen callbacks reset isShowing,
 * appOpenAd and notifyCallback on this shared instance.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import runnables.ActivityStarter;
import app.timeout.TimeoutRunnable;

import billing.AdConfig;

import analytics.AdAnalytics;

import java.util.ArrayList;
import java.util.Date;

public final class AppOpenManager {
    public static volatile AppOpenManager instance;
    public AppOpenAd appOpenAd = null;
    public Application application;
    public FullScreenContentCallback contentCallback;
    public int retryDelay = 0;
    public boolean fetchSuspended = false;
    public final TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 12);
    public final Handler handler = new Handler();
    public boolean notifyCallback = false;

    public boolean isShowing = false;

    public long loadTime = 0;

    public ArrayList adUnitIds = new ArrayList();

    /**
     * Lazily creates the single instance; being synchronized stops two threads from each creating
     * one.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public boolean isAdAvailable() {
        // 1000*60*60*4 is 14,400,000 ms, four hours, and fits in an int. While loadTime is still 0
        // the difference is far larger, so no ad counts as available.
        boolean dateCondition = (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
        Log.d("AppOpenManager", "isAdAvailable: " + dateCondition + " " + (appOpenAd != null));
        return appOpenAd != null && dateCondition;
    }

    /**
     * pos is an index into adUnitIds. The empty-list and out-of-range exits report a dismissal
     * only if notifyCallback is set, then clear it so the listener is not told twice.
     */
    public void loadAd(Activity activity, int pos) {
        if (adUnitIds == null || adUnitIds.size() == 0) {
            FullScreenContentCallback callback = contentCallback;
            if (callback != null && this.notifyCallback) {
                callback.onAdDismissedFullScreenContent();
                notifyCallback = false;
            }
            return;
        }

        // Past the end, for example pos 2 with two ids, there is nothing left to try.
        if (pos >= adUnitIds.size()) {
            FullScreenContentCallback callback = contentCallback;
            if (callback != null && this.notifyCallback) {
                callback.onAdDismissedFullScreenContent();
                notifyCallback = false;
            }

            return;
        }
        String adUnitId = (String) (this.adUnitIds.get(pos));
        // Each real attempt re-arms notifyCallback, so the listener hears the outcome of this
        // load.
        fetchSuspended = false;
        notifyCallback = true;
        // Purchased users get no ad. The listener is told at once that the ad was dismissed;
        // notifyCallback was just set, so only a null callback skips that.
        if (activity != null && AdConfig.getInstance().isPurchased()) {
            FullScreenContentCallback contentCallback = this.contentCallback;
            if (contentCallback != null && this.notifyCallback) {
                contentCallback.onAdDismissedFullScreenContent();
                return;
            } else {
                return;
            }
        }

        if (isAdAvailable()) {
            // A fresh cached ad is reused rather than reloaded; code 17 is posted to run after
            // 1000 ms.
            handler.postDelayed(new ActivityStarter(17, this, activity), 1000);
            return;
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, adUnitId, activity, pos);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adUnitId, request, loadCallback);
        AdAnalytics.logAdEvent(application, "open_app", "openAd", "ad_start_load", adUnitId, 0.0, "");
        // The timeout is only armed when retryDelay is positive. Removing it first keeps just one
        // pending timeout across repeated loads.
        if (retryDelay > 0) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, retryDelay);
        }

    }
}
