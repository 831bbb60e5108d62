package runnables;

import android.app.Activity;

import app.tasks.AppOpenManager;
import app.tasks.MultiFullScreenCallback;

/**
 * One runnable for several posted tasks; kind selects which one run() performs. 17 shows the app
 * open ad that AppOpenManager holds on the given activity.
 */
public final class ActivityStarter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActivityStarter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                AppOpenManager manager = (AppOpenManager) target;
                Activity activity = (Activity) arg;
                if (manager.appOpenAd != null && activity != null && !activity.isFinishing()) {
                    manager.appOpenAd.setFullScreenContentCallback(new MultiFullScreenCallback(1, activity, manager));
                    manager.appOpenAd.show(activity);
                }
                break;
            }
        }
    }
}
