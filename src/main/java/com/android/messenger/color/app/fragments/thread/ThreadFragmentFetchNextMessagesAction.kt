package com.android.messenger.color.app.fragments.thread

import androidx.fragment.app.FragmentActivity
import app.thread.callbacks.ThreadFragmentRunnable
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread

/**
 * Reads the messages older than the oldest shown (off the main thread) and puts them at the top of
 * the list; none left ends the paging.
 */
internal class ThreadFragmentFetchNextMessagesAction(
    private val activity: FragmentActivity,
    private val fragment: ThreadFragment,
    private val oldest: Message,
) : () -> Unit {
    override fun invoke() {
        val older = activity.getMessages(fragment.threadId, false, oldest.date, false)
        synchronized(fragment) {
            val known = fragment.messages.map { it.id }.toSet()
            fragment.messages.addAll(0, older.filter { it.id !in known })
        }
        if (older.isEmpty()) {
            fragment.allMessagesFetched = true
        }
        fragment.loadingOlderMessages = false
        fragment.refreshMessages()
        fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 0))
    }
}
