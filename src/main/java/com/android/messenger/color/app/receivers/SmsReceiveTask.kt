/*
 * Takes the fields of a received SMS and drops it if the sender's address is blocked. Otherwise it
 * opens a contacts cursor and passes every field, the cursor included, to `SmsHandleMessageTask`
 * on a background thread. This class does no storing or notifying of its own.
 */
package com.android.messenger.color.app.receivers

import android.content.Context
import android.graphics.Bitmap
import com.android.messenger.color.core.ui.extensions.getMyContactsCursor
import com.android.messenger.color.core.ui.extensions.isNumberBlocked
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class SmsReceiveTask(
    private val context: Context,
    private val address: String,
    private val subject: String,
    private val body: String,
    private val timestamp: Long,
    private val protocol: Int,
    private val threadId: Long,
    private val messageType: Int,
    private val subscriptionId: Int,
    private val photoUri: String,
    private val status: Int,
    private val avatar: Bitmap?
) : Runnable {
    override fun run() {
        // A blocked address ends the task silently, so nothing is handed off for that message.
        if (!context.isNumberBlocked(address)) {
            // The cursor is queried on the thread running this task, before the handoff. The
            // handler then receives an already-open cursor.
            val myCursor = context.getMyContactsCursor(false, true)
            ensureBackgroundThread(
                SmsHandleMessageTask(
                    context,
                    address,
                    subject,
                    body,
                    timestamp,
                    protocol,
                    threadId,
                    messageType,
                    subscriptionId,
                    myCursor,
                    photoUri,
                    status,
                    avatar
                )
            )
        }
    }
}
