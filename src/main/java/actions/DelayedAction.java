package actions;

import android.app.Activity;
import android.app.Dialog;

import analytics.AdAnalytics;
import app.tasks.AppResumeManager;
import app.tasks.MultiFullScreenCallback;

/**
 * One runnable for several delayed steps; kind selects which one run() performs. 5 shows the
 * resume ad AppResumeManager holds, once its loading dialog has been up for a moment.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Activity activity;
    public final Dialog dialog;

    public DelayedAction(Object target, Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                AppResumeManager manager = (AppResumeManager) target;
                if (manager.appOpenAd != null) {
                    manager.appOpenAd.setFullScreenContentCallback(new MultiFullScreenCallback(0, activity, manager));
                    manager.appOpenAd.show(activity);
                    AdAnalytics.logAdEvent(activity, "on_resume", "openAd", "ad_show", null, 0.0, "");
                }
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
