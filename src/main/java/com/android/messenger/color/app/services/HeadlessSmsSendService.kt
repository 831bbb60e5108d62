/*
 * Sends one text in response to a start command and never binds. The recipient is the intent's
 * data string with its scheme prefix removed and percent-decoding applied. The body is
 * `EXTRA_TEXT`.
 */
package com.android.messenger.color.app.services

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.android.messenger.color.app.messaging.sendMessageCompat

class HeadlessSmsSendService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent sends nothing, and the service returns `START_NOT_STICKY`.
        if (intent == null) {
            return START_NOT_STICKY
        }
        // Every failure, including a missing data string hitting `!!`, is swallowed, so nothing is
        // sent.
        try {
            // Prefixes are removed in order, and at most one of them will match. For example,
            // "smsto:555%20123" becomes "555%20123", which decodes to "555 123".
            val numberString = intent.dataString!!.removePrefix("sms:")
                .removePrefix("smsto:").removePrefix("mms:").removePrefix("mmsto:").trim()
            val recipient = Uri.decode(numberString)
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (!text.isNullOrEmpty()) {
                // The subscription id is passed as -1, and the attachment list is empty.
                sendMessageCompat(
                    text, listOf(recipient), -1, emptyList()
                )
            }
        } catch (ignored: Exception) {
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
