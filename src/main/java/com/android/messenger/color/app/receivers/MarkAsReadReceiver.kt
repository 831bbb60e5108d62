/*
 * Marks a notified thread read: the notification is cancelled on the main thread, then the
 * thread's messages and its cached conversation are marked read on a background thread kept alive
 * by goAsync.
 */
package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesRead
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.getNotificationManager
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import org.greenrobot.eventbus.EventBus

/** The notification's "mark as read": the thread's messages are read and its notification goes. */
class MarkAsReadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action != "com.android.messenger.color.app.action.mark_as_read") return
        // A missing extra reads as thread 0.
        val threadId = intent.getLongExtra("thread_id", 0L)
        context.getNotificationManager().cancel(threadId.hashCode())
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                context.markThreadMessagesRead(threadId)
                context.conversationsDB.markRead(threadId)
                // Posted only when both marks succeed.
                EventBus.getDefault().post(Events.RefreshMessages())
            } finally {
                // Runs even if marking throws, ending the broadcast.
                pending.finish()
            }
        }
    }
}
