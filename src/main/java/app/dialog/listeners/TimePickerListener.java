/*
 * Forwards the hour (0 to 23) and minute chosen in a time picker to
 * ScheduleMessageDialog.updateDateTime; all handling of the new time happens there.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Dialog that receives the time, set once at construction.
     */
    public final ScheduleMessageDialog dialog;

    public TimePickerListener(ScheduleMessageDialog controller) {
        this.dialog = controller;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        ScheduleMessageDialog scheduleMessageDialog = this.dialog;
        Intrinsics.checkNotNullParameter(scheduleMessageDialog, "this$0");
        scheduleMessageDialog.updateDateTime(hourOfDay, minute);
    }
}
