package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.extensions.markThreadMessagesUnread
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread

internal class ThreadFragmentMarkUnreadAction(
    private val fragment: ThreadFragment,
    private val activity: BaseSimpleActivity
): () -> Unit {
    /**
     * This marks the conversation and its messages unread, then closes the activity. finish is
     * posted to the UI thread so this can run off it.
     */
    override fun invoke() {
        val db = activity.getConversationsDB()
        db.markUnread(fragment.threadId)
        activity.markThreadMessagesUnread(fragment.threadId)
        fragment.runOnUiThread { activity.finish() }
    }
}
