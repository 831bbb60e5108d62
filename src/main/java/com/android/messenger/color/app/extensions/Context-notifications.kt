package com.android.messenger.color.app.extensions

import android.content.Context
import android.graphics.Bitmap
import com.android.messenger.color.core.notification.NotificationHelper
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper

/**
 * Posts the notification of a received message, under the sender's name when a contact has the
 * number.
 */
fun Context.showReceivedMessageNotification(messageId: Long, address: String, body: String, threadId: Long, bitmap: Bitmap?) {
    val senderName = SimpleContactsHelper(this).getNameFromPhoneNumber(address)
    NotificationHelper(this).showMessageNotification(messageId, address, body, threadId, bitmap, senderName, false)
}
