package com.android.messenger.color.app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.extensions.showKeyboard
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.views.MyEditText

/**
 * Adds a blocked keyword, or edits blockedKeyword when one is given; callback runs after the
 * change is stored.
 */
class BlockedKeywordDialog(val activity: Activity, val blockedKeyword: String?, val callback: () -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(Layout.dialog_add_blocked_keyword, null)
        val editText = view.findViewById<MyEditText>(ResourceIds.add_blocked_keyword_edittext)
        editText.setText(blockedKeyword)
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        activity.setupDialogStuff(view, builder) { alertDialog ->
            alertDialog.showKeyboard(editText)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // DialogClickListener2 case 0 (that merged listener does not build)
                val newKeyword = editText.value
                // Only a changed edit removes the old keyword, so clearing the field removes it
                // without adding an empty one.
                if (blockedKeyword != null && blockedKeyword != newKeyword) {
                    activity.config.removeBlockedKeyword(blockedKeyword)
                }
                if (newKeyword.isNotEmpty()) {
                    activity.config.addBlockedKeyword(newKeyword)
                }
                callback()
                alertDialog.dismiss()
            }
        }
    }
}
