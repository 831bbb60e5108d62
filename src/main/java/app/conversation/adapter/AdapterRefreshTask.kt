/*
 * Runnable that refreshes a conversations adapter: type 0 redraws every row, and any other type
 * posts a message refresh and then ends the adapter's action mode.
 */
package app.conversation.adapter

import com.android.messenger.color.app.adapters.ConversationsAdsAdapter
import com.android.messenger.color.app.config.postRefreshMessages

class AdapterRefreshTask(
    private val adapter: ConversationsAdsAdapter,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> adapter.notifyDataSetChanged()
            else -> {
                postRefreshMessages()
                adapter.finishActMode()
            }
        }
    }
}
