package com.android.messenger.color.core.ui.extensions

import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** Opens the keyboard on the field as the dialog shows. */
fun AlertDialog.showKeyboard(editText: EditText) {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    editText.requestFocus()
    editText.setSelection(editText.text.length)
}
