package tasks;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Posted when the splash screen resumes: a splash interstitial that finished loading while the app
 * was in the background (so it could not be shown then) is shown now.
 */
public final class ResumeAdTask implements Runnable {
    public final AdManager manager;
    public final FragmentActivity activity;
    public final String screenName;
    public final AdCallback callback;
    // the splash flow's task id (3: the check on resume)
    public final int type;

    public ResumeAdTask(AdManager manager, FragmentActivity activity, String screenName, AdCallback callback, int type) {
        this.manager = manager;
        this.activity = activity;
        this.screenName = screenName;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void run() {
        if (manager.interstitialAd != null && !manager.isShowingSplash) {
            manager.showSplashAd(activity, screenName, callback);
        }
    }
}
