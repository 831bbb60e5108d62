/*
 * Caches one SMS or MMS message as a Room row, and gives list adapters an identity check by id and
 * a separate content check. millis turns the seconds stored in date into milliseconds.
 */
package com.android.messenger.color.core.database.messages.entities

import android.provider.Telephony
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.messenger.color.core.models.SimpleContact

/**
 * One SMS or MMS message, cached from the phone's store. type and status are Telephony's values
 * (6 = queued, used for scheduled messages); date is in seconds.
 */
@Entity(tableName = "messages")
data class Message(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "body") val body: String,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "participants") val participants: ArrayList<SimpleContact>,
    @ColumnInfo(name = "date") val date: Int,
    @ColumnInfo(name = "read") val read: Boolean,
    @ColumnInfo(name = "thread_id") val threadId: Long,
    @ColumnInfo(name = "is_mms") val isMMS: Boolean,
    @ColumnInfo(name = "attachment") val attachment: MessageAttachment?,
    @ColumnInfo(name = "sender_phone_number") val senderPhoneNumber: String,
    @ColumnInfo(name = "sender_name") var senderName: String,
    @ColumnInfo(name = "sender_photo_uri") val senderPhotoUri: String,
    @ColumnInfo(name = "subscription_id") var subscriptionId: Int,
    @ColumnInfo(name = "is_scheduled") val isScheduled: Boolean = false
) : ThreadItem() {

    /**
     * Only Telephony's inbox type counts as received; sent, outbox, failed and queued types all
     * return false.
     */
    fun isReceivedMessage() = type == Telephony.Sms.MESSAGE_TYPE_INBOX

    /**
     * The 1000L makes the product a Long: a date of 3,000,000 seconds gives 3,000,000,000 ms,
     * which is past Int's maximum of 2,147,483,647.
     */
    fun millis() = date * 1000L

    companion object {
        fun areItemsTheSame(old: Message, new: Message): Boolean {
            return old.id == new.id
        }

        /**
         * type, status, read, participants and subscriptionId are left out, so a change to only
         * those fields still reports the same content.
         */
        fun areContentsTheSame(old: Message, new: Message): Boolean {
            return old.body == new.body &&
                old.threadId == new.threadId &&
                old.date == new.date &&
                old.isMMS == new.isMMS &&
                old.attachment == new.attachment &&
                old.senderPhoneNumber == new.senderPhoneNumber &&
                old.senderName == new.senderName &&
                old.senderPhotoUri == new.senderPhotoUri &&
                old.isScheduled == new.isScheduled
        }
    }
}
