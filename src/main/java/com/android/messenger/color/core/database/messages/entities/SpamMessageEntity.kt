package com.android.messenger.color.core.database.messages.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of threads marked as spam, keyed by thread id.
 */
@Entity(tableName = "spam_message")
data class SpamMessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "thread_id")
    val threadId: Long,
    @ColumnInfo(name = "last_active_time")
    val lastActiveTime: Long?,
)
