/*
 * Drives the selection mode for archived conversations. Delete, unarchive and select all act on
 * the conversations whose hashCode is in selectedKeys. Delete first asks for confirmation through
 * ConfirmationDialog and runs on a background thread only if confirmed, while unarchive goes to a
 * background thread at once. Both end in removeSelected, which applies the change to each selected
 * conversation, drops those conversations from a copy of currentList, and posts
 * ConversationListUpdater with that copy to the UI thread.
 */
package com.android.messenger.color.app.adapters

import android.graphics.Color
import android.view.Menu
import app.conversation.adapter.ConversationListUpdater
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.TimeUnitStrings
import com.android.messenger.color.app.extensions.deleteConversation
import com.android.messenger.color.app.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The archived conversations: selected ones are deleted for good or taken out of the archive.
 */
class ConversationListAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    onRefresh: () -> Unit,
    itemClick: (Any) -> Unit,
) : BaseMessageAdapter(activity, recyclerView, onRefresh, itemClick) {

    override fun getActionMenuId(): Int = Menu2.cab_archived_conversations

    /**
     * Every row can be selected.
     */
    override fun getIsItemSelectable(position: Int): Boolean = true

    /**
     * The menu is not adjusted to the selection.
     */
    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {
        // With nothing selected, no action runs, not even select all.
        if (selectedKeys.isEmpty()) {
            return
        }
        // The plural form is chosen by the count and then formatted with it. For example, one
        // selected conversation gives the singular form with 1, and three give the plural form
        // with 3.
        val count = resources.getQuantityString(TimeUnitStrings.delete_conversations, selectedKeys.size, selectedKeys.size)
        when (id) {
            // The count goes into the confirmation text, and the red button confirms.
            ResourceIds.cab_delete -> ConfirmationDialog(
                activity,
                String.format(resources.getString(StringIds.deletion_confirmation), count),
                affirmativeButton = StringIds.delete,
                negativeButton = StringIds.cancel,
                positiveColor = Color.RED
            ) { ensureBackgroundThread { removeSelected { activity.deleteConversation(it.threadId) } } }
            // Unarchiving needs no confirmation; it sets the archived flag to false.
            ResourceIds.cab_unarchive -> ensureBackgroundThread {
                removeSelected { activity.updateConversationArchivedStatus(it.threadId, false) }
            }
            ResourceIds.cab_select_all -> selectAll()
        }
    }

    /** Runs the change on each selected conversation, then takes them off the list. */
    private fun removeSelected(change: (Conversation) -> Unit) {
        // The selection is read from currentList as it stands when this runs on the background
        // thread, before any conversation is changed.
        val removed = currentList.filter { selectedKeys.contains(it.hashCode()) }
        removed.forEach(change)
        // Builds a mutable copy, because currentList is only exposed as a read-only List.
        val updated = ArrayList(currentList).apply { removeAll(removed.toSet()) }
        // Both callers run this on a background thread, so the list update is handed to the UI
        // thread.
        activity.runOnUiThread(ConversationListUpdater(updated, this, 0))
    }
}
