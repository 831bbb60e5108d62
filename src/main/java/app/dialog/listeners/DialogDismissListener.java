/*
 * Resets ScheduleMessageDialog.previewShown to false whenever the dialog it is attached to is
 * dismissed, whatever caused the dismissal, so the flag can only stay true while that dialog is
 * up.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ScheduleMessageDialog dialog;

    public DialogDismissListener(ScheduleMessageDialog controller) {
        this.dialog = controller;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ScheduleMessageDialog scheduleMessageDialog = this.dialog;
        Intrinsics.checkNotNullParameter(scheduleMessageDialog, "this$0");
        scheduleMessageDialog.previewShown = false;
    }
}
