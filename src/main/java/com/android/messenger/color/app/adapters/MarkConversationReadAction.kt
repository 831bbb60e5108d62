package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesRead
import com.android.messenger.color.core.models.ConversationItemModel
import app.conversation.adapter.MarkReadRunnable

internal class MarkConversationReadAction(val position: Int, val adapter: ConversationsAdsAdapter, val model: ConversationItemModel) : () -> Unit {
    override fun invoke() {
        val activity = adapter.activity
        val conversationsDB = activity.getConversationsDB()
        // Throws ClassCastException unless the model is a ConversationModel, so only conversation
        // rows may be passed.
        val conversationModel = model as ConversationItemModel.ConversationModel
        conversationsDB.markRead(conversationModel.conversation.threadId)
        activity.markThreadMessagesRead(conversationModel.conversation.threadId)
        // The database writes run on the calling thread; only the row update is posted to the UI
        // thread.
        activity.runOnUiThread(MarkReadRunnable(position, adapter, model))
    }
}
