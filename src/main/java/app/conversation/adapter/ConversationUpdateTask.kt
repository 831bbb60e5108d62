/*
 * Runnable that hands a new list of conversation items to a ConversationsAdsAdapter, and the
 * secondary constructor sets type to 0. Type 0 always submits the list and closes action mode.
 * Other types keep action mode only while a selected item, matched by hashCode against
 * selectedKeys, is still in the list.
 */
package app.conversation.adapter

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter
import com.android.messenger.color.app.config.postRefreshMessages
import com.android.messenger.color.core.models.ConversationItemModel

class ConversationUpdateTask(
    private val newList: List<ConversationItemModel>,
    private val adapter: ConversationsAdsAdapter,
    private val type: Int
) : Runnable {
    constructor(adapter: ConversationsAdsAdapter, newList: List<ConversationItemModel>) : this(
        newList,
        adapter,
        0
    )

    override fun run() {
        when (type) {
            0 -> {
                // The list is submitted before action mode is closed.
                adapter.submitList(newList)
                this.adapter.finishActMode()
            }

            else -> {
                // Action mode ends once none of the selected items are left in the list
                if (newList.any { adapter.selectedKeys.contains(it.hashCode()) }) {
                    adapter.submitList(newList)
                    if (newList.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    // An empty list also ends up here, since any() is false for it, and the new
                    // list is not submitted in this branch.
                    postRefreshMessages()
                    this.adapter.finishActMode()
                }
            }
        }
    }
}
