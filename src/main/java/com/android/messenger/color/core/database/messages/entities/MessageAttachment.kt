package com.android.messenger.color.core.database.messages.entities

/**
 * The text and parts of one MMS message, keyed by the message id. Stored inside its message row.
 */
data class MessageAttachment(
    val id: Long,
    var text: String,
    var attachments: ArrayList<Attachment>
)
