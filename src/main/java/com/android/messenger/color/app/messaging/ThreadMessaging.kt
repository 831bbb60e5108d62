package com.android.messenger.color.app.messaging

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.AlarmManagerCompat
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.receivers.ScheduledMessageReceiver
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message

/** Sends the scheduled message at its time, through ScheduledMessageReceiver. */
fun Context.scheduleMessage(message: Message) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val pendingIntent = getScheduleSendPendingIntent(message.id, message.threadId)
    AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, message.millis(), pendingIntent)
}

fun Context.cancelScheduleSendPendingIntent(messageId: Long) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(getScheduleSendPendingIntent(messageId, 0L))
}

// The request code is the message's, so each scheduled message has its own alarm; the thread id
// extra does not tell the intents apart.
private fun Context.getScheduleSendPendingIntent(messageId: Long, threadId: Long): PendingIntent {
    val intent = Intent(this, ScheduledMessageReceiver::class.java)
        .putExtra("message_id", messageId)
        .putExtra("thread_id", threadId)
    return PendingIntent.getBroadcast(
        this, messageId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Sends again the failed message messageId (when given): it is deleted from the phone's store,
 * and the text goes out as a new message.
 */
fun Context.sendMessageCompat(text: String, addresses: List<String>, subId: Int?, attachments: List<Attachment>, messageId: Long?) {
    if (messageId != null) {
        deleteMessage(messageId, attachments.isNotEmpty())
    }
    sendMessageCompat(text, addresses, subId, attachments)
}

/**
 * One PendingIntent for each part of an SMS, to the receiver that takes the radio's answer for the
 * message stored at uri (SmsStatusSentReceiver or SmsStatusDeliveredReceiver).
 */
fun Context.getSmsStatusIntents(receiver: Class<*>, uri: Uri?, parts: Int): ArrayList<PendingIntent>? {
    uri ?: return null
    val intent = Intent(this, receiver).putExtra("message_uri", uri.toString())
    val requestCode = uri.lastPathSegment?.toIntOrNull() ?: 0
    val pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    return ArrayList(List(parts) { pendingIntent })
}
