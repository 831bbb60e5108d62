/*
 * One click handler shared by four uses, told apart by which: 0 and 1 empty the keyword or export
 * text field, 2 and 3 dismiss a date or time picker. The target's type must match which, since
 * each branch casts it.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.view.View;

import com.android.messenger.color.app.dialogs.BlockedKeywordDialog;
import com.android.messenger.color.app.dialogs.ExportMessagesDialog;
import com.android.messenger.color.core.ui.views.MyEditText;

public final class DialogClickListener implements View.OnClickListener {
    public final int which;
    /**
     * Held as Object; a target of the wrong type for which fails with ClassCastException at click
     * time, not at construction.
     */
    public final Object target;

    public DialogClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        Object target = this.target;
        switch (i) {
            case 0:
                BlockedKeywordDialog blockedKeywordDialog = (BlockedKeywordDialog) target;
                Intrinsics.checkNotNullParameter(blockedKeywordDialog, "this$0");
                Editable text2 = ((MyEditText) blockedKeywordDialog.binding.keywordEditText).getText();
                // A null Editable is left alone.
                if (text2 != null) {
                    text2.clear();
                    return;
                }
                return;
            // Same clearing as case 0, applied to the export dialog's editText.
            case 1:
                ExportMessagesDialog exportDialog = (ExportMessagesDialog) target;
                Intrinsics.checkNotNullParameter(exportDialog, "this$0");
                Editable text3 = ((MyEditText) exportDialog.binding.editText).getText();
                if (text3 != null) {
                    text3.clear();
                    return;
                }
                return;
            // The picker is dismissed through its own button.
            case 2:
                DatePickerDialog datePickerDialog = (DatePickerDialog) target;
                Intrinsics.checkNotNullParameter(datePickerDialog, "$this_apply");
                datePickerDialog.dismiss();
                return;
            // Default takes every value other than 0, 1 and 2, so any such which expects a
            // TimePickerDialog as target.
            default:
                TimePickerDialog timePickerDialog = (TimePickerDialog) target;
                Intrinsics.checkNotNullParameter(timePickerDialog, "$this_apply");
                timePickerDialog.dismiss();
                return;
        }
    }
}
