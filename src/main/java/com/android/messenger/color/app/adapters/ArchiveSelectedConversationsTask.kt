package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.ui.extensions.getNotificationManager
import app.conversation.adapter.ConversationUpdateTask

internal class ArchiveSelectedConversationsTask(val adapter: ConversationsAdsAdapter) : () -> Unit {
	override fun invoke() {
		val selectedKeys = adapter.selectedKeys
		if (selectedKeys.isNotEmpty()) {
			// Selection keys are item hash codes, so selected rows are matched by hashCode().
			val items = adapter.currentList.filter { selectedKeys.contains(it.hashCode()) }.toMutableList()
			val activity = adapter.activity
			for (it in items) {
				// Other item kinds are not archived but are still removed from the list below.
				if (it is ConversationItemModel.ConversationModel) {
					activity.updateConversationArchivedStatus(it.conversation.threadId, true)
					// Cancels the notification whose id is this thread id's hashCode().
					activity.getNotificationManager().cancel(it.conversation.threadId.hashCode())
				}
			}
			// If removal throws, the list is shown unchanged.
			val reduced = try {
				adapter.currentList.toMutableList().apply { removeAll(items) }
			} catch (e: Exception) {
				adapter.currentList.toMutableList()
			}
			activity.runOnUiThread(ConversationUpdateTask(reduced, adapter, 2))
		}
	}
}
