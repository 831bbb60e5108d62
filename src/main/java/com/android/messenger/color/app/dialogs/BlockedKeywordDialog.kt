/*
 * Puts an edit box inside an OK/Cancel dialog, filled with the keyword being edited. The OK click
 * goes to a listener that receives this dialog and the shown AlertDialog.
 */
package com.android.messenger.color.app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.listeners.DialogClickListener2
import app.resources2.StringIds
import app.ui.binding.AddBlockedKeywordBinding
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.extensions.showKeyboard

/**
 * Adds a blocked keyword, or edits blockedKeyword when one is given; callback runs after the
 * change is stored (DialogClickListener2 case 0).
 */
class BlockedKeywordDialog(val activity: Activity, val blockedKeyword: String?, val callback: () -> Unit) {
    val binding = AddBlockedKeywordBinding.inflate(activity.layoutInflater)

    init {
        val editText = binding.addBlockedKeywordEdittext
        // A null blockedKeyword leaves the box empty, as for a new keyword.
        editText.setText(blockedKeyword)
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        activity.setupDialogStuff(binding.root, builder) { alertDialog ->
            alertDialog.showKeyboard(editText)
            // Replacing the button's own click handler stops a click from closing the dialog by
            // itself, so the listener decides when to dismiss.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener2(0, this, alertDialog))
        }
    }
}
