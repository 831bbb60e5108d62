package com.android.messenger.color.app.messaging

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony.Sms
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.receivers.SmsStatusDeliveredReceiver
import com.android.messenger.color.app.receivers.SmsStatusSentReceiver
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.klinker.android.send_message.Settings
import com.klinker.android.send_message.Transaction

/**
 * Sends a message to the addresses: with attachments one MMS through the MMS library, otherwise
 * an SMS to each address through SmsManager. subId -1 or null is the default SIM. SMS are written
 * to the phone's store as the default SMS app must, under the thread of all the addresses; a
 * failed send is kept as failed and its error thrown.
 */
fun Context.sendMessageCompat(text: String, addresses: List<String>, subId: Int?, attachments: List<Attachment>) {
    val subscriptionId = subId ?: -1
    if (attachments.isNotEmpty()) {
        val settings = Settings().apply {
            useSystemSending = true
            setSubscriptionId(subscriptionId)
        }
        val message = com.klinker.android.send_message.Message(text, addresses.toTypedArray())
        for (attachment in attachments) {
            contentResolver.openInputStream(attachment.getUri())?.use {
                message.addMedia(it.readBytes(), attachment.mimetype, attachment.filename)
            }
        }
        Transaction(this, settings).sendNewMessage(message, getThreadId(addresses.toSet()))
        return
    }

    val threadId = getThreadId(addresses.toSet())
    for (address in addresses) {
        val values = ContentValues().apply {
            put(Sms.ADDRESS, address)
            put(Sms.BODY, text)
            put(Sms.DATE, System.currentTimeMillis())
            put(Sms.READ, 1)
            put(Sms.SEEN, 1)
            put(Sms.TYPE, Sms.MESSAGE_TYPE_OUTBOX)
            put(Sms.THREAD_ID, threadId)
            put(Sms.SUBSCRIPTION_ID, subscriptionId)
        }
        val uri: Uri? = contentResolver.insert(Sms.CONTENT_URI, values)
        val result = ContentValues()
        try {
            val smsManager = SmsManagerKt.getSmsManager(subscriptionId)
            val parts = smsManager.divideMessage(text)
            val sentIntents = getSmsStatusIntents(SmsStatusSentReceiver::class.java, uri, parts.size)
            // a delivery report only when the user asked for them in the settings
            val deliveryIntents = if (config.enableDeliveryReports) getSmsStatusIntents(SmsStatusDeliveredReceiver::class.java, uri, parts.size) else null
            smsManager.sendMultipartTextMessage(address, null, parts, sentIntents, deliveryIntents)
            result.put(Sms.TYPE, Sms.MESSAGE_TYPE_SENT)
        } catch (e: Exception) {
            result.put(Sms.TYPE, Sms.MESSAGE_TYPE_FAILED)
            throw e
        } finally {
            if (uri != null) {
                contentResolver.update(uri, result, null, null)
            }
        }
    }
}

/** Sender ids such as "BANK-INFO" that hold letters: they can't be called or replied to. */
fun String.isShortCodeWithLetters(): Boolean = any { it.isLetter() }
