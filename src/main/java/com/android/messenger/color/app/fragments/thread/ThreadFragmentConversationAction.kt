package com.android.messenger.color.app.fragments.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.core.ui.extensions.runOnUiThread

internal class ThreadFragmentConversationAction(
    private val activity: FragmentActivity,
    private val fragment: ThreadFragment,
): () -> Unit {
    override fun invoke() {
        val newConversation = activity.getConversationsDB().getConversationWithThreadId(fragment.threadId)
        // When no conversation matches threadId, the current conversation and thread UI are kept.
        // setupThread runs only after the field is set.
        if (newConversation != null) {
            fragment.conversation = newConversation
            fragment.runOnUiThread { fragment.setupThread() }
        }
    }
}
