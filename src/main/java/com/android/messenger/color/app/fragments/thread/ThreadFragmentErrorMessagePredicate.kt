package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem

internal class ThreadFragmentErrorMessagePredicate(private val error: ThreadItem.ThreadError) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        // Every item passed in must be a Message, or the cast throws.
        return (p1 as Message).id == error.messageId
    }
}
