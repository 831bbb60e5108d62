/*
 * Stores and shows one received SMS: it goes into the phone's SMS store as unread, the sender is
 * built from the private contacts cursor or the phone's contacts, and the message is cached and
 * handed to MessageReceiptTask. The task owns myCursor and closes it whether the message is
 * dropped or stored.
 */
package com.android.messenger.color.app.receivers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.provider.Telephony.Sms
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper

/**
 * Stores one received SMS in the phone's store and the cache, then shows it (MessageReceiptTask).
 * A message with a blocked keyword is dropped. The sender's name comes from the private contacts
 * (myCursor) first, then from the phone's contacts.
 */
class SmsHandleMessageTask(
    private val context: Context,
    private val address: String,
    private val subject: String,
    private val body: String,
    private val timestamp: Long,
    private val protocol: Int,
    private val threadId: Long,
    private val messageType: Int,
    private val subscriptionId: Int,
    private val myCursor: Cursor?,
    private val photoUri: String,
    private val status: Int,
    private val avatar: Bitmap?
) : () -> Unit {
    override fun invoke() {
        // Case-insensitive substring match: a blocked keyword "promo" drops "Big PROMO today".
        if (context.config.blockedKeywords.any { body.contains(it, ignoreCase = true) }) {
            // A dropped message never reaches the name lookup, so the cursor is closed here.
            myCursor?.close()
            return
        }
        val values = ContentValues().apply {
            put(Sms.ADDRESS, address)
            put(Sms.SUBJECT, subject)
            put(Sms.BODY, body)
            put(Sms.DATE, timestamp)
            put(Sms.READ, 0)
            put(Sms.SEEN, 0)
            put(Sms.TYPE, messageType)
            put(Sms.PROTOCOL, protocol)
            put(Sms.STATUS, status)
            put(Sms.THREAD_ID, threadId)
            put(Sms.SUBSCRIPTION_ID, subscriptionId)
        }
        val uri = context.contentResolver.insert(Sms.CONTENT_URI, values)
        // A failed insert gives id 0.
        val id = uri?.lastPathSegment?.toLongOrNull() ?: 0L
        // A null name from the cursor also falls back to the phone's contacts.
        val senderName = nameFromMyContacts() ?: SimpleContactsHelper(context).getNameFromPhoneNumber(address)
        val senderPhoto = photoUri.ifEmpty { SimpleContactsHelper(context).getPhotoUriFromPhoneNumber(address) }
        val sender = SimpleContact(0, 0, senderName, senderPhoto, arrayListOf(PhoneNumber(address, 0, "", address)), ArrayList(), ArrayList())
        // The date is kept in seconds: a timestamp of 12_345 ms becomes 12.
        val message = Message(
            id, body, messageType, status, arrayListOf(sender), (timestamp / 1000).toInt(), false, threadId, false, null,
            address, senderName, senderPhoto, subscriptionId
        )
        // Cached with the store's id before MessageReceiptTask runs.
        context.messagesDB.insertOrUpdate(message)
        MessageReceiptTask(context, message, address, avatar, 0).run()
    }

    /**
     * Scans the cursor from its current position and returns the first row whose phone_numbers
     * text contains the address, so "0123,0456" matches "0456"; use closes the cursor on every
     * return.
     */
    private fun nameFromMyContacts(): String? {
        val cursor = myCursor ?: return null
        cursor.use {
            val nameColumn = it.getColumnIndex("name")
            val numberColumn = it.getColumnIndex("phone_numbers")
            // A cursor without either column gives null.
            if (nameColumn == -1 || numberColumn == -1) return null
            while (it.moveToNext()) {
                if (it.getString(numberColumn)?.contains(address) == true) {
                    return it.getString(nameColumn)
                }
            }
        }
        return null
    }
}
