/*
 * Handles the delete action of a message notification: the notification is cancelled at once on
 * the main thread, and the delete, the conversation update and the refresh event run on a
 * background thread kept alive by goAsync.
 */
package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.updateLastConversationMessage
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.getNotificationManager
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import org.greenrobot.eventbus.EventBus

/** The notification's "delete": the received message is deleted and its notification goes. */
class DeleteSmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras read as 0.
        val threadId = intent.getLongExtra("thread_id", 0L)
        val messageId = intent.getLongExtra("message_id", 0L)
        context.getNotificationManager().cancel(threadId.hashCode())
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                // false here, while MmsReceiver passes true for an MMS.
                context.deleteMessage(messageId, false)
                context.updateLastConversationMessage(threadId)
                EventBus.getDefault().post(Events.RefreshMessages())
            } finally {
                // In finally, so the broadcast ends even when the delete throws.
                pending.finish()
            }
        }
    }
}
