package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.config.generateRandomId
import com.android.messenger.color.app.extensions.createTemporaryThread
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.deleteScheduledMessage
import com.android.messenger.color.app.extensions.moveMessageToRecycleBin
import com.android.messenger.color.app.extensions.restoreMessageFromRecycleBin
import com.android.messenger.color.app.extensions.updateLastConversationMessage
import com.android.messenger.color.app.extensions.updateScheduledMessagesThreadId
import com.android.messenger.color.app.messaging.cancelScheduleSendPendingIntent
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread

/**
 * The arguments are the affected messages, whether to move them to the recycle bin, and whether to
 * restore them from it.
 */
internal class ThreadFragmentMessagesDeletedHandler(private val fragment: ThreadFragment) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val messages = p1 as List<Message>
        val toRecycleBin = p2 as Boolean
        val fromRecycleBin = p3 as Boolean
        with(fragment) {
            // The position is read before threadItems is rebuilt, because the rebuilt list no
            // longer holds these messages.
            val currentPosition = threadItems.indexOf(messages.first())
            selectedMessages.removeAll(messages.toList())
            threadItems = buildThreadItems()
            val activity = activity ?: return
            runOnUiThread { updateList(currentPosition, 2) }
            messages.forEach {
                val id = it.id

                // Scheduled messages are always deleted and have their pending send cancelled,
                // whatever the flags say. toRecycleBin wins over fromRecycleBin.
                if (it.isScheduled) {
                    activity.deleteScheduledMessage(id)
                    activity.cancelScheduleSendPendingIntent(id)
                } else if (toRecycleBin) {
                    activity.moveMessageToRecycleBin(id)
                } else if (fromRecycleBin) {
                    activity.restoreMessageFromRecycleBin(id)
                } else {
                    activity.deleteMessage(id, it.isMMS)
                }
            }
            activity.updateLastConversationMessage(threadId)

            // When every remaining selected message is scheduled, they move to a new temporary
            // thread under a random id, and threadId follows them.
            if (selectedMessages.isNotEmpty() && selectedMessages.all { it.isScheduled }) {
                val newMessage = selectedMessages.last()
                val newId = generateRandomId()
                activity.createTemporaryThread(newMessage, newId, conversation)
                activity.updateScheduledMessagesThreadId(selectedMessages, newId)
                threadId = newId
            }
            updateMessages(selectedMessages)
        }
    }
}
