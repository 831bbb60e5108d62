package app.ui;

import com.android.messenger.color.core.utility.helpers.ThreadHelperKt;

import function.ActionModeListener;

/**
 * Wraps an action in a Runnable so it can be posted later.
 */
public final class DelayedAction implements Runnable {
    public final int index;
    public final ActionModeListener action;

    public DelayedAction(int index, ActionModeListener action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final void run() {
        // Index 0 runs the action directly; any other index hands it to the thread helper.
        switch (index){
            case 0:
                action.invoke();
                return;
            default:
                ThreadHelperKt.runCallback(action);
                return;
        }
    }
}
