/*
 * Loads the open thread's messages from the database and trims them into the list the thread
 * screen shows. The query depends on whether the fragment is showing the recycle bin and whether
 * the recycle bin is enabled. Expired scheduled messages are cleared, and messages matched by
 * ScheduledMessageFilter are dropped. The rest are sorted by date and cut to the newest 30 before
 * the fragment refreshes. Nothing happens once the fragment has no activity.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.extensions.clearExpiredScheduledMessages
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.getMessagesDB
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class ThreadFragmentSetupCachedMessages1(
    private val fragment: ThreadFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            fragment.messages =
                try {
                    // Recycle-bin view reads only recycled messages; otherwise recycled ones are
                    // excluded only when the recycle bin is in use.
                    if (fragment.isRecycleBin) {
                        activity.getMessagesDB().getThreadMessagesFromRecycleBin(fragment.threadId).toMutableList()
                    } else if (fragment.config.useRecycleBin) {
                        activity.getMessagesDB().getNonRecycledThreadMessages(fragment.threadId).toMutableList()
                    } else {
                        activity.getMessagesDB().getThreadMessages(fragment.threadId).toMutableList()
                    }
                } catch (e: Exception) {
                    mutableListOf<Message>()
                }
            val messages = fragment.messages
            // Receives the same list instance, so whatever it changes is seen by the removal
            // below.
            activity.clearExpiredScheduledMessages(fragment.threadId, messages)
            fragment.messages.removeAll(ScheduledMessageFilter)
            // Locks on the fragment so the in-place sort doesn't race other code locking it;
            // ascending date puts the newest last.
            synchronized(fragment) { val list = fragment.messages; if (list.size > 1) list.sortWith(compareBy<Message> { it.date }) }
            // Relies on the ascending sort: of 45 messages, indices 15 to 44, the newest 30, are
            // kept.
            if (fragment.messages.size > 30) fragment.messages = fragment.messages.takeLast(30).toMutableList()
            fragment.refreshMessages()
            fragment.updateUi()
            fragment.runOnUiThread(CategoryRepository(5, fragment, activity))
        }
    }
}
