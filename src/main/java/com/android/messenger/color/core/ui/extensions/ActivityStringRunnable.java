/*
 * Defers one of five activity-level actions on a string until the Runnable runs, so one Runnable
 * type can be posted for toasts, a message dialog or opening a path. The constructor stores the
 * activity, the text and an action code. run switches on the code and passes the activity and text
 * to the matching ActivityKt helper.
 */
package com.android.messenger.color.core.ui.extensions;

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

public final class ActivityStringRunnable implements Runnable {
    /**
     * Codes 0 to 3 choose the short toast, long toast, error toast and message dialog in that
     * order. Any other value, negative ones included, opens the text as a path.
     */
    public final int action;
    public final BaseSimpleActivity activity;
    public final String text;

    public ActivityStringRunnable(BaseSimpleActivity baseSimpleActivity, String str, int i) {
        this.action = i;
        this.activity = baseSimpleActivity;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String str = this.text;
        BaseSimpleActivity baseSimpleActivity = this.activity;
        switch (i) {
            case 0:
                ActivityKt.showToast(baseSimpleActivity, str);
                return;
            case 1:
                ActivityKt.showLongToast(baseSimpleActivity, str);
                return;
            case 2:
                ActivityKt.showErrorToast(baseSimpleActivity, str);
                return;
            case 3:
                ActivityKt.showMessageDialog(baseSimpleActivity, str);
                return;
            default:
                ActivityKt.openPath(baseSimpleActivity, str);
                return;
        }
    }
}
