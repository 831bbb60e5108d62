package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class RenameConversationCallback(val adapter: ConversationsAdsAdapter, val conversation: Conversation, val model: ConversationItemModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // Takes the entered name and runs the rename on a background thread.
        ensureBackgroundThread(RenameConversationTask(adapter, conversation, value, model))
    }
}
