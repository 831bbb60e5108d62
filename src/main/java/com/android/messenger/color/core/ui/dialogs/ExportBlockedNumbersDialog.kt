/*
 * Dialog that shows the target folder and asks for a file name for the export of the blocked
 * numbers, with a name from the current time already filled in. Its positive button's listener is
 * set after the dialog has been shown, so a bad name shows a toast and leaves the dialog open. A
 * valid name becomes a .txt file in the folder, which is passed to the callback before the dialog
 * closes.
 */
package com.android.messenger.color.core.ui.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.views.MyEditText
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.isAValidFilename
import java.io.File

/**
 * Asks for the name of the file the blocked numbers go to, in the folder path; callback gets
 * the file once the name is valid.
 */
class ExportBlockedNumbersDialog(val activity: Activity, val path: String, val callback: (file: File) -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(Layout.dialog_export_blocked_numbers, null)
        view.findViewById<MyTextView>(ResourceIds.export_blocked_numbers_folder).text = path
        val filename = view.findViewById<MyEditText>(ResourceIds.export_blocked_numbers_filename)
        // Seconds come from dividing the milliseconds by 1000, so 12345678 ms gives the name
        // blocked_numbers_12345.
        filename.setText("blocked_numbers_${System.currentTimeMillis() / 1000}")
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        activity.setupDialogStuff(view, builder, StringIds.export_blocked_numbers) { alertDialog ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // ItemClickListener case 0 (that merged listener does not build)
                val name = filename.value
                when {
                    // The empty case is checked first so it gets its own message rather than the
                    // invalid-name one.
                    name.isEmpty() -> activity.toast(StringIds.empty_name)
                    name.isAValidFilename() -> {
                        // The name "list" with folder path becomes path/list.txt; the dialog
                        // closes only on this branch.
                        callback(File(path, "$name.txt"))
                        alertDialog.dismiss()
                    }
                    else -> activity.toast(StringIds.invalid_name)
                }
            }
        }
    }
}
