package app.dialog.listeners;

import android.view.View;

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog;

import nb.f_2;

public final class DialogButtonClickListener implements View.OnClickListener {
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
                f_2.h(scheduleMessageDialog, "this$0");
                scheduleMessageDialog.showDatePicker();
                return;
            default:
                f_2.h(scheduleMessageDialog, "this$0");
                scheduleMessageDialog.showTimePicker();
                return;
        }
    }
}
