/*
 * Runnable that pushes a new conversation list into a ConversationListAdapter for type 0, or a
 * RecycleBinConversationsAdapter for any other type, with the same logic in both branches. A
 * selected conversation is found by matching its hashCode against the adapter's selectedKeys.
 */
package app.conversation.adapter

import com.android.messenger.color.app.adapters.BaseMessageAdapter
import com.android.messenger.color.app.adapters.ConversationListAdapter
import com.android.messenger.color.app.adapters.RecycleBinConversationsAdapter
import com.android.messenger.color.app.config.postRefreshMessages
import com.android.messenger.color.core.database.messages.entities.Conversation

class ConversationListUpdater(
    private val newList: ArrayList<Conversation>,
    private val target: BaseMessageAdapter,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The cast throws ClassCastException when target is not a ConversationListAdapter.
                val adapter = target as ConversationListAdapter
                // Action mode ends once none of the selected conversations are left in the list
                if (newList.any { adapter.selectedKeys.contains(it.hashCode()) }) {
                    adapter.submitList(newList)
                    if (newList.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    // An empty list also ends up here, since any() is false for it, and newList is
                    // never submitted in this branch.
                    postRefreshMessages()
                    adapter.finishActMode()
                }
            }

            else -> {
                // The recycle bin follows the same rules, and this cast throws when target is of
                // another adapter type.
                val adapter = target as RecycleBinConversationsAdapter
                if (newList.any { adapter.selectedKeys.contains(it.hashCode()) }) {
                    adapter.submitList(newList)
                    if (newList.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    postRefreshMessages()
                    adapter.finishActMode()
                }
            }
        }
    }
}
