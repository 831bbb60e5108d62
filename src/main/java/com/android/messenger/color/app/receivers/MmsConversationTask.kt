package com.android.messenger.color.app.receivers

import android.content.Context
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.insertOrUpdateConversation
import com.android.messenger.color.app.extensions.updateUnreadCountBadge
import com.android.messenger.color.core.database.messages.entities.Conversation

/**
 * Stores the conversation a message was received in, with its new snippet and unread state, and
 * brings the launcher badge in line.
 */
class MmsConversationTask(
    private val context: Context,
    private val conversation: Conversation,
) : () -> Unit {
    override fun invoke() {
        context.insertOrUpdateConversation(conversation)
        context.updateUnreadCountBadge(context.conversationsDB.getNonArchived(context))
    }
}
