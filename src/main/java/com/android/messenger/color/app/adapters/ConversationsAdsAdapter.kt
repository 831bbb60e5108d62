/*
 * Adapts a mixed list of ConversationItemModel rows. Type 0 rows are conversations bound by
 * ConversationViewHolder, and other types are native ad rows bound in place. The selection lives
 * in selectedKeys as item hashCodes. toggleItemSelection changes it, updateTitle shows the count,
 * and pinSelected acts on it. Drafts are read from the phone's SMS store on a background thread at
 * construction and again on resume, and a conversation row shows its draft in place of its
 * snippet. New lists reach the screen through submitConversations.
 */
package com.android.messenger.color.app.adapters

import android.content.res.Resources
import android.graphics.Typeface
import android.provider.Telephony.Sms
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.ConversationItemDiffCallback
import app.conversation.adapter.DragSelectListener
import app.conversation.adapter.ItemLongClickListener
import app.conversation.adapter.PlainViewHolder
import app.resources2.Layout
import app.ui.binding.ConversationItemBinding
import com.android.messenger.color.app.config.postRefreshMessages
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.populateAdsNew
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.min

/**
 * The conversation list with native ad rows between conversations. Rows are selected by the hash
 * code of their item; a long press starts the selection mode with ConversationsActionModeCallback.
 * onRefresh redraws the list; itemClick opens a conversation.
 */
class ConversationsAdsAdapter(
    @JvmField val activity: BaseSimpleActivity,
    @JvmField val recyclerView: MyRecyclerView,
    val onRefresh: () -> Unit,
    val itemClick: (Any) -> Unit,
    val secondaryColor50: Int?,
    val primaryColor: Int?
) : ListAdapter<ConversationItemModel, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (ConversationItemDiffCallback() as DiffUtil.ItemCallback<ConversationItemModel>)
) {
    /**
     * ConversationViewHolder reads this callback's isSelectable flag to decide whether a tap
     * selects a row or opens it.
     */
    @JvmField
    val actionModeCallback: MyActionModeCallback = ConversationsActionModeCallback(this)
    val resources: Resources = activity.resources
    val inflater: LayoutInflater = activity.layoutInflater
    /**
     * Rows are tracked by key rather than position because positions shift when a new list is
     * submitted; getItemKeyPosition finds a key's row again.
     */
    val selectedKeys = HashSet<Int>()
    /**
     * Stays null outside selection mode, and the safe calls in updateTitle and finishActMode then
     * do nothing.
     */
    var actionMode: ActionMode? = null
    var titleView: TextView? = null

    /**
     * The value -1 stands for no position.
     */
    @JvmField
    var lastLongPressedItem = -1

    /** Draft texts by thread id. */
    var drafts = HashMap<Int, String>()
    /**
     * While this is null, the title's text colour is left as it is.
     */
    var highlightColor: Int? = null
    var fontSizeChanged = false

    /**
     * Built fresh on each read, in list order; only items whose hash is in selectedKeys are
     * included.
     */
    val selectedItems: ArrayList<ConversationItemModel>
        get() = currentList.filterTo(ArrayList()) { selectedKeys.contains(it.hashCode()) }

    /**
     * The positions of the selected items, in ascending order.
     */
    val selectedPositions: List<Int>
        get() = currentList.indices.filter { selectedKeys.contains(currentList[it].hashCode()) }

    init {
        // Lets the RecyclerView select rows by dragging through the listener.
        recyclerView.setupDragListener(DragSelectListener(this))
        // The first draft load starts off the main thread as soon as the adapter is created.
        ensureBackgroundThread(RefreshDraftsAction(this))
    }

    /**
     * An item's type doubles as its view type, with 0 meaning a conversation row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets a conversation holder, and any other type gets an ad holder.
        return if (viewType == 0) {
            ConversationViewHolder(this, ConversationItemBinding.bindConversation(inflater.inflate(Layout.item_conversation, parent, false)))
        } else {
            PlainViewHolder(this, ConversationItemBinding.bindAd(inflater.inflate(Layout.item_native_small_conversation, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both the holder and the item are checked, so a mismatched pair binds nothing.
        if (holder is ConversationViewHolder && item is ConversationItemModel.ConversationModel) {
            holder.bind(item)
        } else if (holder is PlainViewHolder && item is ConversationItemModel.AdModel) {
            // The ad shows once it has loaded; the shimmer only while it loads
            val ad = item.nativeState?.data as NativeAd?
            val adView = holder.binding.innerGroup as NativeAdView
            adView.isVisible = ad != null
            // Called even when the ad is null, while the view is hidden.
            adView.populateAdsNew(ad)
            holder.binding.frame.isVisible = item.nativeState?.state == State.LOADING
        }
    }

    /**
     * Counts only conversation rows; ad rows are excluded. This count is the denominator in the
     * title.
     */
    fun getSelectableItemCount(): Int = currentList.count { it.type == 0 }

    fun getItemKeyPosition(key: Int): Int = currentList.indexOfFirst { it.hashCode() == key }

    /**
     * Selects or deselects a conversation row; ad rows can't be selected. The selection mode ends
     * when nothing is left selected.
     */
    fun toggleItemSelection(select: Boolean, position: Int, updateTitle: Boolean = true) {
        // Out-of-range positions and ad rows are ignored. This covers -1, which
        // bindingAdapterPosition returns for a holder no longer bound.
        if (position !in 0 until itemCount || getItem(position).type != 0) {
            return
        }
        val key = getItem(position).hashCode()
        // If the row is already in the requested state, nothing is redrawn and the title is not
        // touched.
        if (select == selectedKeys.contains(key)) {
            return
        }
        if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        // Only this row is redrawn, to update its background tint.
        notifyItemChanged(position)
        if (updateTitle) {
            updateTitle()
        }
        // Removing the last selected row ends selection mode.
        if (selectedKeys.isEmpty()) {
            finishActMode()
        }
    }

    fun updateTitle() {
        val selectable = getSelectableItemCount()
        // For example, 3 selected out of 10 conversations shows "3 / 10". min keeps the first
        // number from exceeding the second when selectedKeys holds more keys than there are
        // conversations now listed.
        titleView?.text = "${min(selectedKeys.size, selectable)} / $selectable"
        // Invalidating makes the action mode prepare its menu again for the new selection.
        actionMode?.invalidate()
    }

    fun finishActMode() {
        actionMode?.finish()
    }

    /** Pins or unpins the selected conversations; the reloaded list puts pinned ones first. */
    fun pinSelected(pin: Boolean) {
        // Ad rows are skipped. Thread ids are turned into strings, which is the form the pinned
        // list uses in the config.
        val threadIds = selectedItems.mapNotNull { (it as? ConversationItemModel.ConversationModel)?.conversation?.threadId?.toString() }
        val config = activity.config
        // Pinning appends the ids to the stored list, and unpinning removes every one of them.
        config.pinnedConversations = if (pin) config.pinnedConversations + threadIds else config.pinnedConversations - threadIds.toSet()
        finishActMode()
        notifyDataSetChanged()
        postRefreshMessages()
    }

    /** Fills drafts with the phone store's draft of each thread. */
    fun loadDrafts(drafts: HashMap<Int, String>) {
        val selection = "${Sms.TYPE} = ?"
        // Queries only draft-type messages, with thread id in column 0 and body in column 1,
        // matching the projection order. use closes the cursor, and a null cursor skips the loop.
        activity.contentResolver.query(Sms.CONTENT_URI, arrayOf(Sms.THREAD_ID, Sms.BODY), selection, arrayOf(Sms.MESSAGE_TYPE_DRAFT.toString()), null)?.use {
            while (it.moveToNext()) {
                // The Long thread id is cut to Int to match the map's keys. A null body is stored
                // as "", which the row still treats as a draft.
                drafts[it.getLong(0).toInt()] = it.getString(1) ?: ""
            }
        }
    }

    /** On the screen's return: reloads the drafts and redraws the rows (their dates too). */
    fun refreshOnResume() {
        // The drafts reload off the main thread, and onRefresh redraws at once without waiting for
        // it.
        ensureBackgroundThread(UpdateDraftsAction(this))
        onRefresh()
    }

    fun updateConversations(conversations: List<ConversationItemModel>) {
        // Copies the list, so later changes to the caller's list don't reach the adapter.
        submitConversations(this, ArrayList(conversations))
    }

    companion object {
        /**
         * Lets Java callers reach the method as a static one.
         */
        @JvmStatic
        fun submitConversations(adapter: ConversationsAdsAdapter, items: List<ConversationItemModel>) {
            adapter.submitList(items)
        }
    }
}

/**
 * A conversation row: name, photo, latest message or draft, date, unread badge and pin mark. A
 * tap opens the conversation, marking it read, or in the selection mode selects it.
 */
class ConversationViewHolder(@JvmField val adapter: ConversationsAdsAdapter, val binding: ConversationItemBinding) :
    RecyclerView.ViewHolder(binding.container) {

    fun bind(model: ConversationItemModel.ConversationModel) {
        val conversation = model.conversation
        val activity = adapter.activity
        // Drafts are looked up by the thread id cut to Int, the same way loadDrafts stores them.
        val draft = adapter.drafts[conversation.threadId.toInt()]
        val style = if (conversation.read) Typeface.NORMAL else Typeface.BOLD

        binding.primaryText.text = conversation.title
        binding.primaryText.setTypeface(null, style)
        // With no highlight colour, the text colour is left as it was.
        adapter.highlightColor?.let { binding.primaryText.setTextColor(it) }
        // A draft replaces the snippet even when it is empty; only a missing draft falls back to
        // the snippet.
        binding.secondaryText.text = draft ?: conversation.snippet
        binding.secondaryText.setTypeface(null, style)
        // The draft mark shows exactly when a draft was found.
        binding.statusView.isVisible = draft != null
        binding.tertiaryText.text = conversation.date.formatDateOrTime(activity, true, false)
        binding.firstCard.isVisible = !conversation.read
        // The adapter's colour is used if set; otherwise the theme's primary colour is used.
        binding.firstCard.setCardBackgroundColor(adapter.primaryColor ?: activity.getColorPrimary())
        // The pin mark shows when the thread id, as a string, is in the stored pinned list.
        binding.secondCard.isVisible = conversation.threadId.toString() in activity.config.pinnedConversations
        binding.imageView.isVisible = false
        SimpleContactsHelper(activity).loadContactImage(conversation.photoUri, binding.extraView as ImageView, conversation.title)

        // Selection is matched on the model's hashCode, the same key that toggleItemSelection
        // stores.
        val selected = adapter.selectedKeys.contains(model.hashCode())
        // A colour of 0 is transparent, which clears a tint a recycled view kept from a selected
        // row.
        binding.frame.setBackgroundColor(if (selected) adapter.secondaryColor50 ?: activity.getColorPrimary50() else 0)
        // The listeners are set on every bind so they capture the model now shown in this row.
        binding.frame.setOnClickListener { onItemClick(model) }
        binding.frame.setOnLongClickListener(ItemLongClickListener(true, this, model, 0))
    }

    private fun onItemClick(model: ConversationItemModel.ConversationModel) {
        // In selection mode, a tap flips the row's selection and does nothing else.
        if (adapter.actionModeCallback.isSelectable) {
            // The position is read at tap time, because the row may have moved since it was bound.
            val position = bindingAdapterPosition
            adapter.toggleItemSelection(!adapter.selectedKeys.contains(model.hashCode()), position)
            return
        }
        // Marking as read happens on a background thread, and only for unread conversations.
        if (!model.conversation.read) {
            ensureBackgroundThread(MarkConversationReadAction(bindingAdapterPosition, adapter, model))
        }
        // The conversation opens right away, without waiting for it to be marked read.
        adapter.itemClick(model)
    }

    fun onItemLongClick(model: ConversationItemModel.ConversationModel) {
        // A long press takes the same path as a tap.
        onItemClick(model)
    }
}
