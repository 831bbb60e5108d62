/*
 * Room entity for one attachment row tied to a message through an indexed message_id column, with
 * a helper that turns the stored string into a Uri.
 */
package com.android.messenger.color.core.database.messages.entities

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One part of an MMS message: its content uri, type and size.
 */
@Entity(tableName = "attachments", indices = [(Index(value = ["message_id"]))])
data class Attachment(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "message_id") var messageId: Long,
    @ColumnInfo(name = "uri_string") var uriString: String,
    @ColumnInfo(name = "mimetype") var mimetype: String,
    @ColumnInfo(name = "width") var width: Int,
    @ColumnInfo(name = "height") var height: Int,
    @ColumnInfo(name = "filename") var filename: String
) {
    // Parses uriString again on every call; no Uri is kept.
    fun getUri(): Uri = Uri.parse(uriString)
}
