/*
 * Keeps the list of files attached to the message being composed and shows each as a media or
 * document preview. Every change copies attachments into submitList and then calls
 * onAttachmentsChanged. A pending item's bind starts compress, which shrinks the image on a
 * background thread. AttachmentResultTask then receives the result, or null on failure, on the UI
 * thread.
 */
package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.config.FILE_SIZE_NONE
import com.android.messenger.color.app.extensions.config
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import com.android.messenger.color.core.ui.extensions.getMyFileUri
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.AttachmentResultTask
import app.conversation.adapter.AttachmentSelectionClickListener
import app.conversation.adapter.AttachmentSelectionDiffCallback
import app.resources2.Layout
import app.ui.binding.AttachmentViewBinding
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import java.io.File

/**
 * The files chosen for the message being written, each with a remove button. Images are made
 * smaller for MMS before they can be sent; onAttachmentsChanged runs whenever the list changes.
 */
class AttachmentAdapter(
    @JvmField val activity: BaseSimpleActivity,
    private val onAttachmentsChanged: () -> Unit,
) : ListAdapter<AttachmentSelection, AttachmentAdapter.ViewHolder>(AttachmentSelectionDiffCallback()) {

    /**
     * This is the working list. Each change submits a fresh copy, because ListAdapter diffs the
     * submitted list against the previous one and must not see it changed in place.
     */
    val attachments = ArrayList<AttachmentSelection>()

    /** Images larger than this (bytes, the MMS size limit of the settings) are scaled down and recompressed. */
    private val maxImageSize get() = activity.config.mmsFileSizeLimit

    class ViewHolder(val binding: AttachmentViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Image and video MIME types use layout type 1, and everything else uses the document layout.
     */
    override fun getItemViewType(position: Int) = if (isMedia(getItem(position))) 1 else 0

    private fun isMedia(attachment: AttachmentSelection) =
        attachment.mimetype.startsWith("image/") || attachment.mimetype.startsWith("video/")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == 1) Layout.item_attachment_media_preview else Layout.item_attachment_document_preview
        return ViewHolder(AttachmentViewBinding.bind(activity.layoutInflater.inflate(layout, parent, false)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindAttachment(holder.binding, getItem(position))
    }

    fun bindAttachment(binding: AttachmentViewBinding, attachment: AttachmentSelection) {
        binding.progress.beVisibleIf(attachment.pending)
        // title and thumbnail may be null on the binding, in which case the safe call skips them.
        // An empty file name falls back to the MIME type.
        binding.title?.text = attachment.filename.ifEmpty { attachment.mimetype }
        binding.thumbnail?.setImageURI(attachment.uri)
        binding.root.setOnClickListener(AttachmentSelectionClickListener(this, attachment, 0))
        binding.removeButton.setOnClickListener(AttachmentSelectionClickListener(this, attachment, 1))
        if (attachment.pending) {
            compress(binding, attachment)
        }
    }

    fun addAttachment(attachment: AttachmentSelection) {
        // Removing any entry with the same id first means re-adding an attachment replaces it
        // instead of duplicating it.
        attachments.removeAll { it.id == attachment.id }
        attachments.add(attachment)
        submitList(ArrayList(attachments))
        onAttachmentsChanged()
    }

    /** The remove button: takes the file out of the message. */
    fun handleAttachment(attachment: AttachmentSelection) {
        attachments.removeAll { it.id == attachment.id }
        submitList(ArrayList(attachments))
        onAttachmentsChanged()
    }

    fun retryCompression(attachment: AttachmentSelection) {
        handleAttachment(attachment)
    }

    fun onFinished() {
        submitList(ArrayList(attachments))
        onAttachmentsChanged()
    }

    fun clear() {
        attachments.clear()
        submitList(ArrayList())
    }

    private fun compress(binding: AttachmentViewBinding, attachment: AttachmentSelection) {
        ensureBackgroundThread {
            val result = try {
                compressImage(attachment.uri)
            } catch (e: Exception) {
                null
            }
            activity.runOnUiThread(AttachmentResultTask(result, attachment, this, binding))
        }
    }

    /** The same uri when the image is small enough, else a smaller JPEG copy in the cache. */
    private fun compressImage(uri: Uri): Uri? {
        val resolver = activity.contentResolver
        // If no descriptor can be opened, the size is -1. Since -1 is outside 0..limit, an unknown
        // length is always compressed.
        val size = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        // For example, with a 300 KB limit a 250 KB image comes back unchanged; FILE_SIZE_NONE
        // also returns the original.
        if (maxImageSize == FILE_SIZE_NONE || size in 0..maxImageSize) {
            return uri
        }
        // The result is null if the image can't be read or decoded; compress also turns any
        // exception into null.
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val folder = File(activity.cacheDir, "attachments").apply { mkdirs() }
        val file = File.createTempFile("compressed_", ".jpg", folder)
        // Each size is written at quality 90, 70, 50 and 30. When quality would fall to 10, the
        // bitmap is halved in both dimensions instead and quality starts again at 90. The loop
        // ends once the file fits the limit or the width is down to 1.
        var quality = 90
        do {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 20
            if (quality < 30) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
                quality = 90
            }
        } while (file.length() > maxImageSize && bitmap.width > 1)
        return activity.getMyFileUri(file)
    }
}
