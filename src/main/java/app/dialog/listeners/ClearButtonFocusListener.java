/*
 * Shows the export dialog's clear button only while its text field has focus and holds at least
 * one character; losing focus always hides it.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.android.messenger.color.app.dialogs.ExportMessagesDialog;
import com.android.messenger.color.core.ui.views.MyEditText;

import app.ui.binding.DialogBinding;
public final class ClearButtonFocusListener implements View.OnFocusChangeListener {
    public final ExportMessagesDialog exportDialog;

    public ClearButtonFocusListener(ExportMessagesDialog exportDialog) {
        this.exportDialog = exportDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ExportMessagesDialog exportDialog = this.exportDialog;
        Intrinsics.checkNotNullParameter(exportDialog, "this$0");
        DialogBinding binding = exportDialog.binding;
        if (hasFocus) {
            CharSequence text = ((MyEditText) binding.editText).getText();
            // Null or empty text counts as nothing to clear.
            boolean z = text != null && text.length() > 0;
            ImageView clearButton = binding.clearButton;
            if (z) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden button also takes no layout
                // space.
                clearButton.setVisibility(0);
                return;
            }
            clearButton.setVisibility(8);
        } else {
            // Focus lost: hidden regardless of the text.
            binding.clearButton.setVisibility(8);
        }
    }
}
