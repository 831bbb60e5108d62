/*
 * Room entity for cached conversation rows, keyed and uniquely indexed by thread_id. It can copy
 * another conversation into itself in place, and it has two comparison helpers: one for identity
 * and one for the contents a row shows.
 */
package com.android.messenger.color.core.database.messages.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per phone thread, cached from the SMS/MMS store. date is in seconds.
 */
@Entity(tableName = "conversations", indices = [(Index(value = ["thread_id"], unique = true))])
data class Conversation(
    @PrimaryKey @ColumnInfo(name = "thread_id") var threadId: Long,
    @ColumnInfo(name = "snippet") var snippet: String,
    @ColumnInfo(name = "date") var date: Int,
    @ColumnInfo(name = "read") var read: Boolean,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "photo_uri") var photoUri: String,
    @ColumnInfo(name = "is_group_conversation") var isGroupConversation: Boolean,
    @ColumnInfo(name = "phone_number") var phoneNumber: String,
    @ColumnInfo(name = "is_scheduled") var isScheduled: Boolean = false,
    @ColumnInfo(name = "uses_custom_title") var usesCustomTitle: Boolean = false,
    @ColumnInfo(name = "archived") var isArchived: Boolean = false
) {
    /**
     * Takes over every field of the other conversation, in place.
     */
    fun updateData(other: Conversation) {
        // threadId is copied too, so if the ids differed, this object now stands for the other
        // thread.
        threadId = other.threadId
        snippet = other.snippet
        date = other.date
        read = other.read
        title = other.title
        photoUri = other.photoUri
        isGroupConversation = other.isGroupConversation
        phoneNumber = other.phoneNumber
        isScheduled = other.isScheduled
        usesCustomTitle = other.usesCustomTitle
        isArchived = other.isArchived
    }

    companion object {
        fun areItemsTheSame(old: Conversation, new: Conversation): Boolean {
            // Identity is the thread id alone: two objects for the same thread count as the same
            // item even when every other field differs.
            return old.threadId == new.threadId
        }

        /**
         * Compares what a row shows: snippet, date, read state, title and photo.
         */
        fun areContentsTheSame(old: Conversation, new: Conversation): Boolean {
            // phoneNumber, isGroupConversation, isScheduled, usesCustomTitle and isArchived are
            // not compared, so a change to only those counts as unchanged content.
            return old.snippet == new.snippet &&
                old.date == new.date &&
                old.read == new.read &&
                old.title == new.title &&
                old.photoUri == new.photoUri
        }
    }
}
