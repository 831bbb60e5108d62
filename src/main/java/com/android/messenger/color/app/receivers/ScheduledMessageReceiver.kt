/*
 * Sends a scheduled message when its alarm fires: on a background thread kept alive by goAsync,
 * the message is looked up among its thread's scheduled messages, sent, then removed from the
 * cache.
 */
package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.app.extensions.updateLastConversationMessage
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.models.extentions.getAddresses
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import org.greenrobot.eventbus.EventBus

/**
 * The alarm of a scheduled message: the message ("message_id" in thread "thread_id") is sent
 * through MessageReceiptTask and leaves the scheduled ones.
 */
class ScheduledMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val threadId = intent.getLongExtra("thread_id", 0L)
        val messageId = intent.getLongExtra("message_id", 0L)
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                // A message no longer scheduled in that thread gives null, and nothing is sent.
                val message = context.messagesDB.getScheduledThreadMessages(threadId).firstOrNull { it.id == messageId }
                if (message != null) {
                    // A message without attachments is sent with an empty list.
                    val attachments = message.attachment?.attachments ?: ArrayList()
                    try {
                        MessageReceiptTask(context, message, message.participants.getAddresses(), attachments, 1).run()
                    } finally {
                        // In finally, so a send that throws still removes the scheduled entry and
                        // refreshes the screens; the exception then passes on.
                        context.messagesDB.delete(messageId)
                        context.updateLastConversationMessage(threadId)
                        EventBus.getDefault().post(Events.RefreshMessages())
                    }
                }
            } finally {
                // Ends the broadcast on every path, including a missing message.
                pending.finish()
            }
        }
    }
}
