/*
 * Runnable that applies the result of compressing one attachment to its AttachmentAdapter, then
 * calls the adapter's onFinished whatever the result was.
 */
package app.conversation.adapter

import android.net.Uri
import app.resources2.StringIds
import app.ui.binding.AttachmentViewBinding
import com.android.messenger.color.app.adapters.AttachmentAdapter
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.ui.extensions.toast

class AttachmentResultTask(
    private val resultUri: Uri?,
    private val attachment: AttachmentSelection,
    private val owner: AttachmentAdapter,
    private val binding: AttachmentViewBinding
) : Runnable {
    override fun run() {
        // Getting the same URI back means the file was kept as it was, so the stored entry is
        // marked not pending and its view is bound again.
        if (resultUri == attachment.uri) {
            owner.attachments.firstOrNull { it.uri == attachment.uri }?.pending = false
            owner.bindAttachment(binding, attachment)
        } else if (resultUri == null) {
            owner.activity.toast(StringIds.compress_error)
            owner.retryCompression(attachment)
        } else {
            // Any other URI replaces the entry with a copy that points at the new file and is no
            // longer pending.
            owner.attachments.remove(attachment)
            owner.addAttachment(attachment.copy(uri = resultUri, pending = false))
        }
        owner.onFinished()
    }
}
