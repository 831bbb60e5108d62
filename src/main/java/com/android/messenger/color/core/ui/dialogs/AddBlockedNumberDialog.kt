/*
 * Dialog with one text field for a number to block; when an existing blocked number is given, the
 * field starts with it and saving replaces it. The positive button's listener is set only after
 * the dialog has been shown, since only then does the button exist. Saving unblocks the old number
 * when the text differs, blocks the new text when it is not empty, runs the callback and closes
 * the dialog.
 */
package com.android.messenger.color.core.ui.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.ui.extensions.addBlockedNumber
import com.android.messenger.color.core.ui.extensions.deleteBlockedNumber
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.extensions.showKeyboard
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.views.MyEditText

/**
 * Blocks a number, or changes originalNumber when one is given; callback runs after the change.
 */
class AddBlockedNumberDialog(val activity: Activity, val originalNumber: BlockedNumber?, val callback: () -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(Layout.dialog_add_blocked_number, null)
        val editText = view.findViewById<MyEditText>(ResourceIds.add_blocked_number_edittext)
        // A null number leaves the field empty for a new entry.
        editText.setText(originalNumber?.number)
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        activity.setupDialogStuff(view, builder) { alertDialog ->
            alertDialog.showKeyboard(editText)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // ActionClickListener case 0 (that merged listener does not build)
                val newNumber = editText.value
                // With original "555" and text "556", 555 is unblocked and 556 blocked; an empty
                // text unblocks the original and adds nothing.
                if (originalNumber != null && newNumber != originalNumber.number) {
                    activity.deleteBlockedNumber(originalNumber.number)
                }
                // An unchanged text is not unblocked, and the same number is inserted again here.
                if (newNumber.isNotEmpty()) {
                    activity.addBlockedNumber(newNumber)
                }
                // Runs whether or not anything changed, so the caller can always reload its list.
                callback()
                alertDialog.dismiss()
            }
        }
    }
}
