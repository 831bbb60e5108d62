/*
 * Handles the confirm dialog's button by closing the dialog and then passing the checkbox's
 * checked state to the dialog's callback.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.android.messenger.color.app.dialogs.ConfirmDialog;
import com.android.messenger.color.core.ui.views.MyAppCompatCheckbox;

import e.i0_2;
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog confirmDialog;

    public ConfirmClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConfirmDialog confirmDialog = this.confirmDialog;
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        i0_2 dialog = confirmDialog.dialog;
        // The dialog may not have been created; a null one is skipped, but the callback still
        // runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The checkbox state is read after dismissal and boxed as a Boolean for the callback.
        confirmDialog.callback.invoke(Boolean.valueOf(((MyAppCompatCheckbox) confirmDialog.binding.checkbox).isChecked()));
    }
}
