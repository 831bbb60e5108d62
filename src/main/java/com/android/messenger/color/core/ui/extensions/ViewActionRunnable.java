/*
 * Wraps a soft-keyboard change for a view in a Runnable so it can be posted: action 0 shows the
 * keyboard and any other value hides it.
 */
package com.android.messenger.color.core.ui.extensions;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewActionRunnable(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        View view = this.view;
        // Only code 0 shows the keyboard; negative and larger codes both hide it.
        switch (i) {
            case 0:
                ViewKt.showSoftKeyboard(view);
                return;
            default:
                ViewKt.hideSoftKeyboard(view);
                return;
        }
    }
}
