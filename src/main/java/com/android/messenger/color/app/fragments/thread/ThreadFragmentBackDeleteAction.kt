package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.updateLastConversationMessage
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem

internal class ThreadFragmentBackDeleteAction(
    private val fragment: ThreadFragment,
    private val error: ThreadItem.ThreadError
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Both updates are skipped when the fragment has no context.
            context?.deleteMessage(error.messageId, error.isMMS)
            context?.updateLastConversationMessage(threadId)
            // The position is found before the rebuild drops the message. updateList then receives
            // a count of one.
            val currentPosition = threadItems.indexOfFirst { it is Message && it.id == error.messageId }
            selectedMessages.removeIf(ThreadFragmentErrorMessagePredicate(error)::invoke)

            threadItems = buildThreadItems()
            activity?.runOnUiThread {
                updateList(currentPosition, 1)
            }
        }
    }
}
