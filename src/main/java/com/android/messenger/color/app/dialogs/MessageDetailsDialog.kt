package com.android.messenger.color.app.dialogs

import android.text.format.DateFormat
import android.widget.TextView
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff

/**
 * A message's details, from the thread's selection menu: who sent it (a received message) or who
 * it went to (a sent one), and when.
 */
class MessageDetailsDialog(private val activity: BaseSimpleActivity, message: Message) {
    init {
        val view = activity.layoutInflater.inflate(Layout.dialog_message_details, null, false)
        val contacts = message.participants.joinToString(", ", transform = SenderPhoneNumberMapper(this))
        val date = message.millis().let { "${DateFormat.getMediumDateFormat(activity).format(it)}, ${DateFormat.getTimeFormat(activity).format(it)}" }
        val details = if (message.isReceivedMessage()) {
            listOf(StringIds.message_details_sender to contacts, StringIds.message_details_received_at to date)
        } else {
            listOf(StringIds.message_details_receiver to contacts, StringIds.message_details_sent_at to date)
        }
        view.findViewById<TextView>(ResourceIds.dialog_message_details_text_value).text =
            details.joinToString("\n") { (label, value) -> "${activity.getString(label)}: $value" }
        activity.setupDialogStuff(view, activity.getAlertDialogBuilder().setPositiveButton(StringIds.ok, null), StringIds.message_details)
    }

    /** "name (number)", or the number alone when the contact has no other name. */
    fun formatNameAndNumber(name: String, number: String) = if (name.isEmpty() || name == number) number else "$name ($number)"
}
