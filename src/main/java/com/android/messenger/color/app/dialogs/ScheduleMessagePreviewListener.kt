/*
 * Gives a schedule-message alert a DialogClickListener2 on its positive button and a
 * DialogDismissListener, both holding the owning ScheduleMessageDialog.
 */
package com.android.messenger.color.app.dialogs

import androidx.appcompat.app.AlertDialog
import app.dialog.listeners.DialogClickListener2
import app.dialog.listeners.DialogDismissListener

internal class ScheduleMessagePreviewListener(private val scheduleDialog: ScheduleMessageDialog) : (AlertDialog) -> Unit {
    override operator fun invoke(dialog: AlertDialog) {
        // -1 is the positive button
        dialog.getButton(-1).setOnClickListener(DialogClickListener2(2, scheduleDialog, dialog))
        // This replaces any dismiss listener the alert already had.
        dialog.setOnDismissListener(DialogDismissListener(scheduleDialog))
    }
}
