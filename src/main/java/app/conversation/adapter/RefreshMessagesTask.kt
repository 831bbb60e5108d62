/*
 * Runnable that posts a message refresh, and both branches on type do the same, so type does not
 * change the result.
 */
package app.conversation.adapter

import com.android.messenger.color.app.config.postRefreshMessages

class RefreshMessagesTask(private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> postRefreshMessages()
            else -> postRefreshMessages()
        }
    }
}
