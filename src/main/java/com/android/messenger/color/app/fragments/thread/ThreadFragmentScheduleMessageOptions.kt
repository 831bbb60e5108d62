/*
 * Turns the option picked for a scheduled message into a fragment action; "send now" deletes the
 * scheduled entry first, then sends it and reloads the thread off the main thread.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.receivers.MessageReceiptTask
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.extentions.getAddresses
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The choice made for a scheduled message: change it in the composer, send it now, or delete it.
 */
internal class ThreadFragmentScheduleMessageOptions(
    private val fragment: ThreadFragment,
    private val message: Message,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // value must be an Int or the cast throws; an id that matches no branch does nothing.
        when (value as Int) {
            fragment.updateMessageId -> fragment.editScheduledMessage(message)
            fragment.sendNowId -> {
                // A fragment detached from its context leaves the message untouched.
                val context = fragment.context ?: return
                fragment.deleteScheduledMessage(message.id)
                ensureBackgroundThread {
                    // A message without attachments is sent with an empty list.
                    val attachments = message.attachment?.attachments ?: ArrayList()
                    MessageReceiptTask(context, message, message.participants.getAddresses(), attachments, 1).run()
                    fragment.loadMessages()
                }
            }
            fragment.deleteId -> fragment.deleteScheduledMessage(message.id)
        }
    }
}
