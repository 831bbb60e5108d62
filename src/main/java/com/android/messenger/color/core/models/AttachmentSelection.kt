package com.android.messenger.color.core.models

import android.net.Uri

/**
 * A file chosen for the message being written. pending is true while an image is still being made
 * smaller for MMS.
 */
data class AttachmentSelection(
    val id: String,
    val uri: Uri,
    val mimetype: String,
    val filename: String,
    var pending: Boolean
) {
    companion object {
        fun areItemsTheSame(first: AttachmentSelection, second: AttachmentSelection): Boolean = first.id == second.id

        fun areContentsTheSame(first: AttachmentSelection, second: AttachmentSelection): Boolean =
            first.uri == second.uri && first.mimetype == second.mimetype && first.filename == second.filename &&
                first.pending == second.pending
    }
}
