package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.deleteConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.extensions.getNotificationManager

internal class RecycleBinDeleteTask(val adapter: RecycleBinConversationsAdapter) : () -> Unit {
	override fun invoke() {
		if (adapter.selectedKeys.isNotEmpty()) {
			// Keys are conversation hash codes, and matching rows are collected before any delete.
			val removed = adapter.currentList.filterTo(ArrayList<Conversation>()) { adapter.selectedKeys.contains(it.hashCode()) }
			removed.forEach {
				adapter.activity.deleteConversation(it.threadId)
				adapter.activity.getNotificationManager().cancel(it.threadId.hashCode())
			}

			// The list changes only after every selected thread has been deleted.
			adapter.removeItems(removed)
		}
	}
}
