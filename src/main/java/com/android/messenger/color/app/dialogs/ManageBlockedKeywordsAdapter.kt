/*
 * Lists the blocked keywords kept in config; the MyRecyclerViewAdapter base handles selection
 * through integer keys. Each key is a keyword's hash code and is mapped back to a position by a
 * linear search. Delete removes keywords from config, not from blockedKeywords, and then calls
 * onRefresh so the caller can reload the list.
 */
package com.android.messenger.color.app.dialogs

import android.view.Menu
import android.view.ViewGroup
import app.dialog.listeners.KeywordClickListener
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.ui.binding.MultiViewBinding
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.adapters.MyRecyclerViewAdapter
import com.android.messenger.color.core.ui.extensions.copyToClipboard
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.ui.views.MyRecyclerView

/**
 * The blocked keywords, each row with a menu to copy or delete it; the same actions work on the
 * selection. Rows are keyed by the hash code of their keyword; onRefresh reloads the list.
 */
class ManageBlockedKeywordsAdapter(
    activity: BaseSimpleActivity,
    val blockedKeywords: ArrayList<String>,
    val onRefresh: () -> Unit,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit,
) : MyRecyclerViewAdapter(activity, recyclerView, itemClick) {

    override fun getActionMenuId(): Int = Menu2.cab_blocked_keywords

    override fun prepareActionMode(menu: Menu) {
        // Copy is offered only when exactly one keyword is selected, since copyKeywordsToClipboard
        // copies just one.
        menu.findItem(ResourceIds.cab_copy_keyword).isVisible = selectedKeys.size == 1
    }

    override fun actionItemPressed(id: Int) {
        // Guards both actions against an empty selection.
        if (selectedKeys.isEmpty()) {
            return
        }
        when (id) {
            ResourceIds.cab_copy_keyword -> copyKeywordsToClipboard()
            ResourceIds.cab_delete -> deleteSelection()
        }
    }

    override fun getIsItemSelectable(position: Int): Boolean = true

    /**
     * Returns null for a position outside the list, so no key is made for it.
     */
    override fun getItemSelectionKey(position: Int): Int? = blockedKeywords.getOrNull(position)?.hashCode()

    /**
     * Returns the first keyword whose hash matches, or -1 when none does.
     */
    override fun getItemKeyPosition(key: Int): Int = blockedKeywords.indexOfFirst { it.hashCode() == key }

    override fun getItemCount(): Int = blockedKeywords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(this, layoutInflater.inflate(Layout.item_manage_blocked_keyword, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val blockedKeyword = blockedKeywords[position]
        holder.bindView(blockedKeyword, true, true) { itemView, _ ->
            val binding = MultiViewBinding.bindOverflowMenu(itemView)
            (binding.secondaryView as MyTextView).text = blockedKeyword
            // Selection state is redrawn on every bind because rows are recycled.
            binding.rootView.isSelected = selectedKeys.contains(blockedKeyword.hashCode())
            binding.quaternaryView.setOnClickListener(KeywordClickListener(this, binding, blockedKeyword, 1))
        }
    }

    /** Copies the first selected keyword. */
    fun copyKeywordsToClipboard() {
        // Walks the list in display order, so with several keys the topmost keyword wins. When
        // nothing matches, it returns early and the action mode stays open.
        val selected = blockedKeywords.firstOrNull { selectedKeys.contains(it.hashCode()) } ?: return
        activity.copyToClipboard(selected)
        finishActMode()
    }

    fun deleteSelection() {
        // The matching keywords are collected into a new list first. Each removeBlockedKeyword
        // call writes the preference set again.
        blockedKeywords.filter { selectedKeys.contains(it.hashCode()) }.forEach {
            activity.config.removeBlockedKeyword(it)
        }
        finishActMode()
        // Runs after finishActMode. blockedKeywords itself still holds the removed words until the
        // caller reloads it.
        onRefresh()
    }
}
