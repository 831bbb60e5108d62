/*
 * Sends the reply typed into a message notification: the text comes from RemoteInput, and the send
 * runs on a background thread kept alive by goAsync. The thread is marked read and its
 * notification cancelled only when the send returns.
 */
package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import androidx.core.app.RemoteInput
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesRead
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.getNotificationManager
import com.android.messenger.color.core.ui.extensions.showErrorToast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import org.greenrobot.eventbus.EventBus

/**
 * The notification's reply: the typed text is sent to the sender on the SIM chosen for that
 * number, and the thread is then read.
 */
class DirectReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a number nothing is done and the notification stays.
        val address = intent.getStringExtra("thread_number") ?: return
        val threadId = intent.getLongExtra("thread_id", 0L)
        val body = RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence("com.android.messenger.color.app.action.reply")?.toString()
        // Checked before goAsync, so an empty reply ends the broadcast at once.
        if (body.isNullOrEmpty()) return
        val savedSim = context.config.getUseSIMIdAtNumber(address)
        // -1 means no SIM is saved for this number.
        val subscriptionId = if (savedSim != -1) savedSim else SmsManager.getDefaultSmsSubscriptionId()
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                // With no attachments this sends one SMS to the address and throws if the send
                // fails.
                context.sendMessageCompat(body, listOf(address), subscriptionId, emptyList())
                context.markThreadMessagesRead(threadId)
                context.conversationsDB.markRead(threadId)
                context.getNotificationManager().cancel(threadId.hashCode())
            } catch (e: Exception) {
                // A failed send only shows a toast; the thread stays unread.
                context.showErrorToast(e.localizedMessage ?: e.toString())
            } finally {
                // Posted on success and failure alike.
                EventBus.getDefault().post(Events.RefreshMessages())
                pending.finish()
            }
        }
    }
}
