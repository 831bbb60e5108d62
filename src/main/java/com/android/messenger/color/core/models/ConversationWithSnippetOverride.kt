/*
 * Pairs a conversation with an optional replacement snippet and builds the conversation to show. A
 * null override returns the stored conversation unchanged; otherwise the snippet is split on the
 * separator and a rewritten copy is returned.
 */
package com.android.messenger.color.core.models

import android.content.Context
import com.android.messenger.color.core.database.messages.entities.Conversation
import app.resources2.StringIds

data class ConversationWithSnippetOverride(
    val newSnippet: String?,
    val conversation: Conversation
) {
    fun toConversation(context: Context) : Conversation {
        if (newSnippet == null) {
            return conversation
        }

        // a draft snippet carries a flag after the separator
        val splitString = newSnippet
            .split(":@#\$:")
        val messageContent = splitString.firstOrNull()
            ?: newSnippet
        val isLatestDraft = splitString.getOrNull(1)?.toIntOrNull()

        // Only a flag of exactly 1 keeps the text as is. For example, "hi:@#$:1" gives "hi", while
        // "hi:@#$:0" or plain "hi" goes through the you_body format string. Empty text stays
        // empty.
        return conversation.copy(
            snippet = if (isLatestDraft == 1) {
                messageContent
            } else if (messageContent.isNotEmpty()) {
                context.resources.getString(
                    StringIds.you_body,
                    messageContent
                )
            } else {
                messageContent
            }
        )
    }
}
