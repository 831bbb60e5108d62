/*
 * Dialog that lists the items as radio buttons with no buttons of its own. A tap on any button
 * passes that item's value to the callback and closes the dialog, while cancelling it (back or a
 * touch outside) runs cancelCallback instead. The dialog is kept once it has been shown, so that a
 * selection can close it.
 */
package com.android.messenger.color.core.ui.dialogs

import android.app.Activity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.resources2.Layout
import app.ui.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff

/**
 * Lets the user pick one of the items: the one with checkedItemId starts checked, and picking one
 * closes the dialog and hands its value to the callback.
 */
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val titleId: Int = 0,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (newValue: Any) -> Unit
) {
    private var dialog: AlertDialog? = null

    init {
        val binding = RadioGroupDialogBinding.inflate(activity.layoutInflater)
        val radioGroup = binding.radioGroup
        for (item in items) {
            // Inflated with the group as parent but not attached, then added below with explicit
            // full-width layout params.
            val radioButton = activity.layoutInflater.inflate(Layout.radio_button, radioGroup, false) as RadioButton
            radioButton.text = item.title
            // With the default checkedItemId of -1, no button starts checked unless an item's id
            // is -1.
            radioButton.isChecked = item.id == checkedItemId
            // Each button takes its item's id, so the group tells the buttons apart by the ids of
            // the items.
            radioButton.id = item.id
            // A click listener fires even on the button that is already checked, so picking the
            // current choice still reports it.
            radioButton.setOnClickListener { itemSelected(item) }
            radioGroup.addView(radioButton, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        val builder = activity.getAlertDialogBuilder()
            .setOnCancelListener { cancelCallback?.invoke() }
        // A titleId of 0 leaves the dialog without a title.
        activity.setupDialogStuff(binding.root, builder, titleId) { alertDialog ->
            dialog = alertDialog
        }
    }

    private fun itemSelected(item: RadioItem) {
        // The value goes out first and the dialog is dismissed after; dismissing does not call the
        // cancel listener, so cancelCallback does not run.
        callback(item.value)
        dialog?.dismiss()
    }
}
