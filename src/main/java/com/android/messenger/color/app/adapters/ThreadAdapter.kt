/*
 * Shows a thread's ThreadItem list, giving each item kind its own view type and binding. Only
 * Message rows are selectable, keyed by their hashCode. Lists arrive through submit, which scrolls
 * to a requested row once the new list is applied, and ScrollToBottomObserver watches data
 * changes. In selection mode, the menu's copy, save, properties, delete and restore actions work
 * on getSelectedMessages. Deletion is handed to deleteMessages on a background thread, and saving
 * an attachment is handed to saveAttachment. Message rows choose their side and bubble by
 * direction and add one view per attachment.
 */
package com.android.messenger.color.app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.conversation.adapter.AttachmentClickListener
import app.conversation.adapter.AttachmentViewHolder
import app.conversation.adapter.HolderLongClickListener
import app.conversation.adapter.ImageLoadListener
import app.conversation.adapter.MessageOptionsLongClickListener
import app.conversation.adapter.ScrollToBottomObserver
import app.conversation.adapter.ThreadItemDiffCallback
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.ui.binding.ThreadItemBinding
import app.ui.binding.ThreadMessageBinding
import com.android.messenger.color.app.activities.VCardViewerActivity
import com.android.messenger.color.app.dialogs.MessageDetailsDialog
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.helpers.BubbleUtils
import com.android.messenger.color.app.helpers.PreviewClickListener
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * The rows of a thread: date headers, messages (with their attachments), and the sending, sent and
 * failed markers under outgoing messages. Messages can be selected to copy, save or delete them.
 */
class ThreadAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    itemClick: (Any?) -> Unit,
    private val deleteMessages: (List<Message>, Boolean, Boolean) -> Unit,
    private val saveAttachment: (String, String) -> Unit,
    /** Whether the thread shows its recycled messages, which are restored or deleted for good. */
    private val isRecycleBin: Boolean = false,
) : MyRecyclerViewListAdapter<ThreadItem>(activity, recyclerView, ThreadItemDiffCallback(), itemClick) {

    /** The theme's bubble images; null keeps the plain bubbles. */
    var bubble: BubbleEntity? = null

    /** The colour of outgoing bubbles; null is the theme's primary colour. */
    var bubbleColor: Int? = null

    /**
     * These are the view type ids. Any item that is not one of the five marker kinds gets
     * viewTypeMessage.
     */
    private val viewTypeDate = 1
    private val viewTypeSent = 2
    private val viewTypeError = 3
    private val viewTypeSending = 4
    private val viewTypeLoading = 5
    private val viewTypeMessage = 6

    init {
        // The observer is registered once and watches every later change to the adapter's data.
        registerAdapterDataObserver(ScrollToBottomObserver(this, recyclerView))
    }

    /** Shows the rows and scrolls to position, unless it is -1. */
    fun updateItems(newItems: ArrayList<ThreadItem>, position: Int) {
        // Delegates to submit.
        submit(newItems, position)
    }

    fun submit(items: List<ThreadItem>, position: Int) {
        // The list is copied so the caller can't change it after handing it in. The callback runs
        // only once the diff has been applied, so the scroll target already exists.
        submitList(ArrayList(items)) {
            // -1 means no scroll, and a position at or past the new item count is skipped; for
            // example, 20 in a list of 15 does nothing.
            if (position != -1 && position < itemCount) {
                recyclerView.scrollToPosition(position)
            }
        }
    }

    override fun getActionMenuId() = Menu2.cab_thread

    override fun prepareActionMode(menu: Menu) {
        val selected = getSelectedMessages()
        // Save is offered only for a single selected message with exactly one attachment.
        menu.findItem(ResourceIds.cab_save_as)?.isVisible =
            selected.size == 1 && selected.first().attachment?.attachments?.size == 1
        // Copy is offered only for a single message with a non-empty body.
        menu.findItem(ResourceIds.cab_copy_to_clipboard)?.isVisible = selected.size == 1 && selected.first().body.isNotEmpty()
        menu.findItem(ResourceIds.cab_properties)?.isVisible = selected.size == 1
        // Restore appears only in the recycle bin's thread.
        menu.findItem(ResourceIds.cab_restore)?.isVisible = isRecycleBin
    }

    override fun actionItemPressed(id: Int) {
        // With nothing selected, no action runs, including select all.
        if (selectedKeys.isEmpty()) return
        when (id) {
            ResourceIds.cab_copy_to_clipboard -> copyToClipboard()
            ResourceIds.cab_save_as -> saveAs()
            ResourceIds.cab_delete, ResourceIds.cab_restore -> {
                // The messages are gathered before the mode is closed, so the list handed on
                // doesn't depend on what closing it does to the selection.
                val selected = getSelectedMessages()
                finishActMode()
                // With the recycle bin on, a thread's messages go into it; the bin's own thread
                // restores them or deletes them for good.
                val toRecycleBin = id == ResourceIds.cab_delete && !isRecycleBin && activity.config.useRecycleBin
                // The third argument is true only for restore. The work runs off the main thread.
                ensureBackgroundThread { deleteMessages(selected, toRecycleBin, id == ResourceIds.cab_restore) }
            }
            // Shows the details of the first selected message; the menu offers this only when one
            // message is selected.
            ResourceIds.cab_properties -> getSelectedMessages().firstOrNull()?.let { MessageDetailsDialog(activity, it) }
            ResourceIds.cab_select_all -> selectAll()
        }
    }

    /**
     * Markers and date headers can't be selected; only messages can.
     */
    override fun getIsItemSelectable(position: Int) = currentList.getOrNull(position) is Message

    override fun getItemSelectionKey(position: Int) = (currentList.getOrNull(position) as? Message)?.hashCode()

    /**
     * Non-message rows map to null and never equal a key.
     */
    override fun getItemKeyPosition(key: Int) = currentList.indexOfFirst { (it as? Message)?.hashCode() == key }

    /**
     * Returns the selected messages in list order.
     */
    private fun getSelectedMessages() = currentList.filterIsInstance<Message>().filter { selectedKeys.contains(it.hashCode()) }

    private fun copyToClipboard() {
        // Returns quietly when no message is selected.
        val message = getSelectedMessages().firstOrNull() ?: return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The app name serves as the clip's label, and the text is the message body.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(StringIds.app_name), message.body))
        activity.toast(StringIds.value_copied_to_clipboard)
        finishActMode()
    }

    private fun saveAs() {
        // The first attachment of the first selected message is used; without one, nothing happens
        // and the mode stays open.
        val attachment = getSelectedMessages().firstOrNull()?.attachment?.attachments?.firstOrNull() ?: return
        finishActMode()
        // The mimetype and URI string are passed to the caller's save handler.
        saveAttachment(attachment.mimetype, attachment.uriString)
    }

    /**
     * Maps each marker kind to its view type; everything else, including messages, falls to
     * viewTypeMessage.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ThreadItem.ThreadDateTime -> viewTypeDate
        is ThreadItem.ThreadSent -> viewTypeSent
        is ThreadItem.ThreadError -> viewTypeError
        is ThreadItem.ThreadSending -> viewTypeSending
        is ThreadItem.ThreadLoading -> viewTypeLoading
        else -> viewTypeMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = activity.layoutInflater
        // Date, error and sending rows share ThreadItemBinding, each wrapping its root and its own
        // text view. Success and loading rows use their dedicated factories, and messages use
        // ThreadMessageBinding.
        val binding: ViewBinding = when (viewType) {
            viewTypeDate -> dateBinding(inflater.inflate(Layout.item_thread_date_time, parent, false))
            viewTypeSent -> ThreadItemBinding.bindThreadSuccess(inflater.inflate(Layout.item_thread_success, parent, false))
            viewTypeError -> textBinding(inflater.inflate(Layout.item_thread_error, parent, false), ResourceIds.thread_error)
            viewTypeSending -> textBinding(inflater.inflate(Layout.item_thread_sending, parent, false), ResourceIds.thread_sending)
            viewTypeLoading -> ThreadItemBinding.bindThreadLoading(inflater.inflate(Layout.item_thread_loading, parent, false))
            else -> ThreadMessageBinding.bind(inflater.inflate(Layout.item_message, parent, false))
        }
        // AttachmentViewHolder is cast to this adapter's ViewHolder type so it can be returned
        // here.
        @Suppress("UNCHECKED_CAST")
        return AttachmentViewHolder(this, binding) as MyRecyclerViewListAdapter<ThreadItem>.ViewHolder
    }

    /**
     * Wraps the date row's root together with its date text view.
     */
    private fun dateBinding(view: View) = ThreadItemBinding(view, view.findViewById(ResourceIds.thread_date_time), 0)

    /**
     * Wraps a row's root together with the text view found under textId.
     */
    private fun textBinding(view: View, textId: Int) = ThreadItemBinding(view, view.findViewById(textId), 0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as AttachmentViewHolder).binding
        // Only error rows and messages respond to taps; the third argument is true for messages
        // alone.
        val isClickable = item is ThreadItem.ThreadError || item is Message
        holder.bindView(item, isClickable, item is Message) { itemView, _ ->
            when (item) {
                is ThreadItem.ThreadDateTime -> setupDateTime(binding as ThreadItemBinding, item)
                is ThreadItem.ThreadError -> (binding as ThreadItemBinding).secondaryView.setOnClickListener { holder.viewClicked(item) }
                is Message -> setupMessage(holder, binding as ThreadMessageBinding, item)
                else -> {}
            }
        }
    }

    private fun setupDateTime(binding: ThreadItemBinding, item: ThreadItem.ThreadDateTime) {
        // The item's date is in seconds, and the formatters want milliseconds, so it is multiplied
        // by 1000.
        val date = item.date * 1000L
        // Joins the locale's medium date format and its time format, separated by a comma.
        val format = "${DateFormat.getMediumDateFormat(activity).format(date)}, ${DateFormat.getTimeFormat(activity).format(date)}"
        (binding.secondaryView as TextView).text = format
        val root = binding.primaryView
        // The SIM icon and number show only when simID is not empty. The safe calls skip views the
        // layout may not contain.
        root.findViewById<ImageView>(ResourceIds.thread_sim_icon)?.beVisibleIf(item.simID.isNotEmpty())
        root.findViewById<TextView>(ResourceIds.thread_sim_number)?.apply {
            beVisibleIf(item.simID.isNotEmpty())
            text = item.simID
        }
    }

    private fun setupMessage(holder: ViewHolder, binding: ThreadMessageBinding, message: Message) {
        val received = message.isReceivedMessage()
        // Selection is matched on the message's hashCode, the same key the base class stores.
        val selected = isKeySelected(message.hashCode())
        binding.rootView.isSelected = selected
        // Selected messages are drawn at 60% opacity; others return to full opacity, which matters
        // for recycled views.
        binding.rootView.alpha = if (selected) 0.6f else 1f
        binding.threadMessageBody.text = message.body
        binding.threadMessageBody.beVisibleIf(message.body.isNotEmpty())
        // A long press on the body opens the message options, and a tap goes through the holder's
        // click handling.
        binding.threadMessageBody.setOnLongClickListener(MessageOptionsLongClickListener(this, holder))
        binding.threadMessageBody.setOnClickListener { holder.viewClicked(message) }
        // The sender photo shows only on received messages.
        binding.threadMessageSenderPhoto.beVisibleIf(received)
        // The play outline is hidden first; setupAttachment shows it again for a video.
        binding.threadMessagePlayOutline.beGone()

        // Incoming messages sit on the left in the plain bubble, outgoing ones on the right in
        // the theme's colour or its bubble image.
        (binding.threadMessageWrapper.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.let {
            // A bias of 0 pins the bubble to the left and 1 to the right. Assigning layoutParams
            // back makes the view lay out again.
            it.horizontalBias = if (received) 0f else 1f
            binding.threadMessageWrapper.layoutParams = it
        }
        binding.threadMessageBody.gravity = if (received) Gravity.START else Gravity.END
        // A theme bubble image takes priority. Without one, the plain background is used, and
        // outgoing messages tint it with bubbleColor or the primary colour.
        val background = bubbleBackground(received)
        if (background != null) {
            binding.threadMessageBody.background = background
        } else {
            binding.threadMessageBody.setBackgroundResource(app.resources2.DrawableIds.item_received_background)
            if (!received) {
                binding.threadMessageBody.background.applyColorFilter(bubbleColor ?: activity.resources.getColorPrimary())
            }
        }

        // Clears attachment views left from this recycled row before adding the current message's
        // attachments, so they don't pile up.
        binding.threadMessageAttachmentsHolder.removeAllViews()
        message.attachment?.attachments?.forEach { setupAttachment(holder, binding, message, it) }
    }

    private fun bubbleBackground(received: Boolean): Drawable? {
        // Without a theme bubble, the plain background is used.
        val bubble = bubble ?: return null
        return if (received) BubbleUtils.INSTANCE.makeBubbleYou(activity, bubble) else BubbleUtils.INSTANCE.makeBubbleMe(activity, bubble)
    }

    private fun setupAttachment(holder: ViewHolder, binding: ThreadMessageBinding, message: Message, attachment: Attachment) {
        val inflater = activity.layoutInflater
        val holderView = binding.threadMessageAttachmentsHolder
        val mimetype = attachment.mimetype
        // Images and videos share the image layout; every other type gets the document layout.
        val view = if (mimetype.startsWith("image/") || mimetype.startsWith("video/")) {
            inflater.inflate(Layout.item_attachment_image, holderView, false).also {
                binding.threadMessagePlayOutline.beVisibleIf(mimetype.startsWith("video/"))
                // A picture that cannot be loaded is taken out of the message.
                @Suppress("UNCHECKED_CAST")
                val failure = ImageLoadListener(binding, ThreadItemBinding(it, null, 1)) as RequestListener<Drawable>
                // Glide loads the attachment's URI into the image view, and the listener is called
                // if loading fails.
                Glide.with(activity).load(attachment.getUri()).listener(failure).into(it as ImageView)
            }
        } else {
            inflater.inflate(Layout.item_attachment_document, holderView, false).also {
                // The filename is shown, or the mimetype when the filename is empty.
                it.findViewById<TextView>(ResourceIds.filename)?.text = attachment.filename.ifEmpty { mimetype }
            }
        }
        // A contact card opens in the app's own vCard viewer; other files go to a viewer app.
        view.setOnClickListener(if (mimetype.lowercase() in listOf("text/x-vcard", "text/vcard")) PreviewClickListener(0) {
            if (actModeCallback.isSelectable) holder.viewClicked(message)
            else activity.startActivity(Intent(activity, VCardViewerActivity::class.java).putExtra("vcard", attachment.getUri()))
        } else AttachmentClickListener(this, holder, message, attachment.getUri(), mimetype, attachment))
        // A long press on an attachment is handled through its holder.
        view.setOnLongClickListener(HolderLongClickListener(holder))
        // Attachment views are added in the order the message lists them.
        holderView.addView(view)
    }
}
