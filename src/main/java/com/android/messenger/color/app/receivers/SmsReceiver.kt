/*
 * Handles the incoming-SMS broadcast: the message's parts are read from the intent on the main
 * thread, and the thread id lookup and SmsReceiveTask run on a background thread kept alive by
 * goAsync.
 */
package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * SMS_DELIVER, which the system sends the default SMS app only: the parts of one incoming message
 * are joined and handed to SmsReceiveTask off the main thread.
 */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        // With no parts it returns before goAsync.
        if (parts.isNullOrEmpty()) return
        val first = parts.first()
        val address = first.originatingAddress ?: return
        // Parts are joined in order; a part without a body adds nothing.
        val body = parts.joinToString("") { it.messageBody ?: "" }
        val subject = first.pseudoSubject ?: ""
        // -1 when the intent names no subscription.
        val subscriptionId = intent.getIntExtra("subscription", -1)
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                val threadId = context.getThreadId(setOf(address))
                // The received time is the time of handling, not one taken from the parts.
                SmsReceiveTask(
                    context, address, subject, body, System.currentTimeMillis(), first.protocolIdentifier, threadId,
                    Telephony.Sms.MESSAGE_TYPE_INBOX, subscriptionId, "", first.status, null
                ).run()
            } finally {
                pending.finish()
            }
        }
    }
}
