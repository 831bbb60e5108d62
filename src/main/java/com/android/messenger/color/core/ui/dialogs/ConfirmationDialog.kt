package com.android.messenger.color.core.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources2.StringIds
import app.ui.binding.BottomSheetBinding
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.MyTextView

/**
 * Asks to confirm an action: shows the message (or the text of messageId when the message is
 * empty) and runs the callback when the affirmative button is pressed. A negativeButton of 0
 * leaves that button out.
 */
class ConfirmationDialog(
    val activity: Activity,
    message: String = "",
    messageId: Int = StringIds.proceed_with_deletion,
    affirmativeButton: Int = StringIds.yes,
    negativeButton: Int = StringIds.no,
    val cancelOnTouchOutside: Boolean = true,
    dialogTitle: String = "",
    positiveColor: Int? = null,
    val callback: () -> Unit
) {
    private var dialog: AlertDialog? = null

    init {
        val binding = BottomSheetBinding.inflate(activity.layoutInflater)
        (binding.contentView as MyTextView).text = message.ifEmpty { activity.resources.getString(messageId) }

        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(affirmativeButton) { _, _ -> dialogConfirmed() }
        if (negativeButton != 0) builder.setNegativeButton(negativeButton, null)
        if (dialogTitle.isNotEmpty()) builder.setTitle(dialogTitle)

        activity.setupDialogStuff(binding.root, builder) { alertDialog ->
            dialog = alertDialog
            alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            positiveColor?.let { alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(it) }
        }
    }

    private fun dialogConfirmed() {
        dialog?.dismiss()
        callback()
    }
}
