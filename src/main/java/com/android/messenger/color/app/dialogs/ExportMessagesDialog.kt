package com.android.messenger.color.app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.listeners.DialogClickListener2
import app.resources2.StringIds
import app.ui.binding.ExportMessagesBinding
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff

/**
 * Asks for the name of the export file and whether SMS and MMS go into it; callback gets the name
 * (without .json) once it is valid. DialogClickListener2 case 1 stores the choices and checks the
 * name.
 */
class ExportMessagesDialog(val activity: Activity, val callback: (filename: String) -> Unit) {
    val config = activity.config
    val binding = ExportMessagesBinding.inflate(activity.layoutInflater)

    init {
        binding.exportSmsCheckBox.isChecked = config.exportSms
        binding.exportMmsCheckBox.isChecked = config.exportMms
        binding.exportMessagesFilename.setText("messages_${System.currentTimeMillis() / 1000}")
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        activity.setupDialogStuff(binding.root, builder, StringIds.export_messages) { alertDialog ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener2(1, this, alertDialog))
        }
    }
}
