package com.android.messenger.color.core.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** The trimmed text of the field. */
val EditText.value: String get() = text.toString().trim()

/** Calls the action with the new text after every change. */
fun EditText.onTextChangeListener(onTextChangedAction: (newText: String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onTextChangedAction(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
