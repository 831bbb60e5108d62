/*
 * Prepares a conversation-rename alert: it opens the keyboard on the binding's edit field and
 * gives the positive button a KeywordClickListener holding the binding, the owning dialog and the
 * alert.
 */
package com.android.messenger.color.app.dialogs

import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.ui.extensions.showKeyboard
import app.ui.binding.ThreadItemBinding
import app.dialog.listeners.KeywordClickListener
import com.android.messenger.color.core.ui.views.MyEditText

internal class RenameConversationAlertListener(private val dialog: ConversationTitleDialog, private val binding: ThreadItemBinding) : (AlertDialog) -> Unit {
    override operator fun invoke(alertDialog: AlertDialog) {
        // Throws ClassCastException if secondaryView is not a MyEditText.
        alertDialog.showKeyboard(binding.secondaryView as MyEditText)
        // -1 is the positive button
        alertDialog.getButton(-1).setOnClickListener(KeywordClickListener(binding, dialog, alertDialog, 0))
    }
}
