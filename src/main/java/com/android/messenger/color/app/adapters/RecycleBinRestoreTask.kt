package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.restoreAllMessagesFromRecycleBinForConversation
import com.android.messenger.color.core.database.messages.entities.Conversation

internal class RecycleBinRestoreTask(val adapter: RecycleBinConversationsAdapter) : () -> Unit {
    override fun invoke() {
        if (adapter.selectedKeys.isNotEmpty()) {
            // Keys are conversation hash codes, and matching rows are collected before any
            // restore.
            val models = adapter.currentList.filterTo(ArrayList<Conversation>()) { adapter.selectedKeys.contains(it.hashCode()) }
            models.forEach {
                adapter.activity.restoreAllMessagesFromRecycleBinForConversation(it.threadId)
            }

            // Restored conversations leave the recycle bin list once all restores finish.
            adapter.removeItems(models)
        }
    }
}
