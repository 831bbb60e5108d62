/*
 * Routes a click from ScheduleMessageDialog to its date picker or its time picker, chosen by the
 * which value fixed at construction.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the date picker; any other value selects the time picker.
     */
    public final int which;
    public final ScheduleMessageDialog dialog;

    public DialogButtonClickListener(ScheduleMessageDialog scheduleMessageDialog, int which) {
        this.which = which;
        this.dialog = scheduleMessageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        ScheduleMessageDialog scheduleMessageDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(scheduleMessageDialog, "this$0");
                scheduleMessageDialog.showDatePicker();
                return;
            // Default covers every non-zero value, not only 1.
            default:
                Intrinsics.checkNotNullParameter(scheduleMessageDialog, "this$0");
                scheduleMessageDialog.showTimePicker();
                return;
        }
    }
}
