/*
 * Looks up the conversation stored for the fragment's thread id and assigns it to the fragment;
 * the caller chooses the thread.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity

class ThreadFragmentSetupConversation1(
    private val fragment: ThreadFragment,
    private val activity: BaseSimpleActivity
) : () -> Unit {
    override fun invoke() {
        fragment.conversation = activity.getConversationsDB().getConversationWithThreadId(fragment.threadId)
    }
}
