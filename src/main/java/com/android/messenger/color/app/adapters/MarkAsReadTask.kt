package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesRead
import com.android.messenger.color.core.database.messages.entities.Conversation
import app.conversation.adapter.RefreshMessagesTask

internal class MarkAsReadTask(val adapter: ConversationsAdsAdapter, val conversations: List<Conversation>) : () -> Unit {
	override fun invoke() {
		// Conversations already read are skipped, so only unread threads are written.
		conversations.filter { !it.read }.forEach {
			adapter.activity.getConversationsDB().markRead(it.threadId)
			adapter.activity.markThreadMessagesRead(it.threadId)
		}
		// The refresh is posted even when no conversation changed.
		adapter.activity.runOnUiThread(RefreshMessagesTask(0))
	}
}
