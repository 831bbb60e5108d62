package app.ui;

import com.android.messenger.color.core.utility.helpers.ThreadHelperKt;

import kotlin.jvm.functions.Function0;

/**
 * Wraps an action in a Runnable so it can be posted later.
 */
public final class DelayedAction implements Runnable {
    public final int index;
    public final Function0 action;

    public DelayedAction(int index, Function0 action) {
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
