package com.android.messenger.color.app.adapters

import android.util.Log
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesUnread
import com.android.messenger.color.core.database.messages.entities.Conversation
import app.conversation.adapter.RefreshMessagesTask

internal class MarkAsUnreadTask(val adapter: ConversationsAdsAdapter, val conversations: List<Conversation>) : () -> Unit {
    override fun invoke() {
        // Conversations already unread are skipped, so only read threads are written.
        conversations.filter { it.read }.forEach {
            adapter.activity.getConversationsDB().markUnread(it.threadId)
            adapter.activity.markThreadMessagesUnread(it.threadId)
        }
        Log.d("AppDebug", "update done unread")
        // The refresh is posted even when no conversation changed.
        adapter.activity.runOnUiThread(RefreshMessagesTask(1))
    }
}
