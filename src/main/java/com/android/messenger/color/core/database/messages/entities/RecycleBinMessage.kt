package com.android.messenger.color.core.database.messages.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks a message as moved to the recycle bin at deletedTS (milliseconds).
 */
@Entity(tableName = "recycle_bin_messages")
data class RecycleBinMessage(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "deleted_ts") var deletedTS: Long
)
