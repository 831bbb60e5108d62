/*
 * Runs after the fragment's messages change. If no messages are left, it posts a refresh for this
 * thread id and finishes the host activity. Otherwise it pushes the fragment's threadItems to the
 * thread adapter with the stored position, then ends action mode. The empty check reads messages,
 * but the update sends threadItems, so both must be current when this runs.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.android.messenger.color.app.adapters.ThreadAdapter;
import com.android.messenger.color.app.config.ConstantsKt;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;

public final class ThreadSelectionRunnable implements Runnable {

    public final ThreadFragment fragment;
    public final int position;

    public ThreadSelectionRunnable(ThreadFragment fragment, int num) {
        this.fragment = fragment;
        this.position = num;
    }

    @Override
    public final void run() {
        ThreadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.messages.isEmpty()) {
            // The refresh is posted before the activity finishes, and it is posted even when there
            // is no activity to finish.
            ConstantsKt.postRefreshMessages(2, fragment.threadId);
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
            return;
        } 
        
        ThreadAdapter adapter = fragment.getOrCreateThreadAdapter();
        if (adapter != null) {
            // Items are updated before action mode ends. A null adapter skips both steps.
            adapter.updateItems(fragment.threadItems, this.position);
            adapter.finishActMode();
        }
    }
}
