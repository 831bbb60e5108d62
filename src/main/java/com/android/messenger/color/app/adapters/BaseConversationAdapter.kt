/*
 * Lists smart-reply suggestions in two row types chosen by whether the suggestion's text is empty.
 * Empty text gets the default card, which calls onSettingsClick. Any other text gets a reply row
 * showing it, which passes that text to onReplyClick.
 */
package com.android.messenger.color.app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.AdapterBindingViewHolder
import app.conversation.adapter.AdapterItemViewHolder
import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.CardViewBinding
import app.ui.binding.ThreadItemBinding
import com.google.mlkit.nl.smartreply.SmartReplySuggestion

/**
 * The smart replies above the composer. The first row, with empty text, leads to the smart reply
 * settings; a tap on any other row hands its text to onReplyClick.
 */
class BaseConversationAdapter(
    private val onReplyClick: (Any) -> Unit,
    private val onSettingsClick: () -> Unit,
) : ListAdapter<SmartReplySuggestion, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SmartReplySuggestion>() {
    /**
     * Suggestions are matched by text alone, so two with the same text count as one item when
     * lists are diffed.
     */
    override fun areItemsTheSame(oldItem: SmartReplySuggestion, newItem: SmartReplySuggestion) = oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: SmartReplySuggestion, newItem: SmartReplySuggestion) = oldItem.text == newItem.text
}) {

    // Type 0 is the settings row, and type 1 is an ordinary reply.
    override fun getItemViewType(position: Int) = if (getItem(position).text.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            AdapterBindingViewHolder(this, CardViewBinding(inflater.inflate(Layout.item_smart_reply_default, parent, false), 1))
        } else {
            val view = inflater.inflate(Layout.item_smart_reply, parent, false)
            // The reply row's text view is looked up inside the inflated item_smart_reply layout
            // and handed to the binding.
            AdapterItemViewHolder(this, ThreadItemBinding(view, view.findViewById<TextView>(ResourceIds.tv_text_message), 5))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val suggestion = getItem(position)
        if (holder is AdapterItemViewHolder) {
            (holder.binding.secondaryView as TextView).text = suggestion.text
            // Holders are reused, so the listener is set again on every bind to capture the
            // current suggestion.
            holder.itemView.setOnClickListener { onReplyClick(suggestion.text) }
        } else {
            holder.itemView.setOnClickListener { onSettingsClick() }
        }
    }
}
