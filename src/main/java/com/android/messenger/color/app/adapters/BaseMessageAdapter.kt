/*
 * Binds Conversation rows in a list adapter that diffs through ConversationDiffCallback and keeps
 * the selection in the base class as a set of integer keys. Each row's key is its conversation's
 * hashCode. getItemSelectionKey and getItemKeyPosition convert between positions and keys, and
 * onBindViewHolder tints a row when isKeySelected holds for that same hash. Subclasses supply the
 * action menu and what happens to the selected rows, and can call onRefresh. New lists arrive
 * through updateConversations.
 */
package com.android.messenger.color.app.adapters

import android.content.res.Resources
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.conversation.adapter.ConversationDiffCallback
import app.resources2.Layout
import app.ui.binding.ConversationItemBinding
import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewListAdapter
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper

/**
 * A selectable list of conversations (the archive, the recycle bin): name, photo, latest message,
 * date and unread mark; rows are keyed by the hash code of their conversation.
 */
abstract class BaseMessageAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    val onRefresh: () -> Unit,
    itemClick: (Any) -> Unit,
) : MyRecyclerViewListAdapter<Conversation>(activity, recyclerView, ConversationDiffCallback(), itemClick) {

    /**
     * Read once from the activity; subclasses fetch their strings and plurals through it.
     */
    val resources: Resources = activity.resources

    /**
     * Returns null for a position past the end of currentList. Two conversations with the same
     * hashCode share one key, so selecting one marks both.
     */
    override fun getItemSelectionKey(position: Int): Int? = currentList.getOrNull(position)?.hashCode()

    /**
     * Returns -1 when no current row hashes to key.
     */
    override fun getItemKeyPosition(key: Int): Int = currentList.indexOfFirst { it.hashCode() == key }

    /**
     * The view is inflated without being attached; the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(activity.layoutInflater.inflate(Layout.item_conversation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = getItem(position)
        // The lambda fills the row's views each time it is bound.
        holder.bindView(conversation, true, true) { itemView, _ ->
            val binding = ConversationItemBinding.bindConversation(itemView)
            // Unread conversations get a bold title and snippet, and read ones get normal text;
            // the style is applied to both texts.
            val style = if (conversation.read) Typeface.NORMAL else Typeface.BOLD
            binding.primaryText.text = conversation.title
            binding.primaryText.setTypeface(null, style)
            binding.secondaryText.text = conversation.snippet
            binding.secondaryText.setTypeface(null, style)
            binding.tertiaryText.text = conversation.date.formatDateOrTime(activity, true, false)
            // The unread mark shows only while the conversation is unread.
            binding.firstCard.isVisible = !conversation.read
            SimpleContactsHelper(activity).loadContactImage(conversation.photoUri, binding.extraView as ImageView, conversation.title)
            // A colour of 0 is transparent, which clears a tint left on this recycled view by an
            // earlier, selected row.
            binding.frame.setBackgroundColor(if (isKeySelected(conversation.hashCode())) activity.getColorPrimary50() else 0)
        }
    }

    companion object {
        /**
         * Lets Java callers reach the method as a static one.
         */
        @JvmStatic
        fun updateConversations(adapter: BaseMessageAdapter, conversations: ArrayList<Conversation>) {
            // ListAdapter diffs the new list against the current one off the main thread, so the
            // caller must not change the list after handing it in.
            adapter.submitList(conversations)
        }
    }
}
