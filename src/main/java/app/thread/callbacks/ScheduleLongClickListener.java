/*
 * On a long click, opens the schedule dialog with no preset date, unless the fragment is already
 * in scheduled-message mode. It returns true in both cases, so the long press is consumed and the
 * view does not also fire its normal click.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.android.messenger.color.app.fragments.thread.ThreadFragment;

public final class ScheduleLongClickListener implements View.OnLongClickListener {

    public final ThreadFragment fragment;
    
    public ScheduleLongClickListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onLongClick(View view) {
        int defaultIndex = ThreadFragment.defaultIndex;
        ThreadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.isScheduledMessage) {
            fragment.showScheduleDialog(null);
        }
        return true;
    }
}
