/*
 * Handles one message event on whatever thread runs it, choosing the work by `kind`. Kind 0 shows
 * a received-message notification and, if the thread has a conversation, starts follow-up work for
 * it. Every other kind sends the message through `sendMessageCompat`. `firstArg` and `secondArg`
 * are untyped, and their meaning depends on `kind`.
 */
package com.android.messenger.color.app.receivers

import android.content.Context
import android.graphics.Bitmap
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.showReceivedMessageNotification
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import theme.ThemeUi

class MessageReceiptTask(
    private val context: Context,
    private val message: Message,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // For kind 0 the caller must pass a `String` address and a nullable `Bitmap`. For any
        // other kind it must pass two lists. A value of another type throws `ClassCastException`
        // at the cast.
        when (kind) {
            0 -> {
                val address = firstArg as String
                val senderBmp = secondArg as Bitmap?
                context.showReceivedMessageNotification(
                    message.id,
                    address,
                    message.body,
                    message.threadId,
                    senderBmp
                )

                // Only the first conversation found for the thread is used. If none is found, the
                // notification is still shown but neither follow-up step runs.
                val conversation = context.getConversations(message.threadId).firstOrNull()
                if (conversation != null) {
                    // `MmsConversationTask` is handed to a background thread, while
                    // `ThemeUi.applyTo` runs right away on the current thread. The two are not
                    // ordered against each other.
                    ensureBackgroundThread(MmsConversationTask(context, conversation))
                    ThemeUi.applyTo(context, conversation)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val numbers = firstArg as List<String>
                @Suppress("UNCHECKED_CAST")
                val attachments = secondArg as List<Attachment>
                // The stored message supplies the body and subscription id. The recipients and
                // attachments come from the constructor arguments.
                sendScheduledMessage(context, message, numbers, attachments)
            }
        }
    }

    private fun sendScheduledMessage(
        context: Context,
        scheduledMessage: Message,
        numbers: List<String>,
        attachments: List<Attachment>
    ) {
        context.sendMessageCompat(
            scheduledMessage.body,
            numbers,
            scheduledMessage.subscriptionId,
            attachments
        )
    }
}
