/*
 * Runs an action chosen by mode: modes 0, 1 and 2 each post a message refresh and then finish the
 * payload activity. Any other mode calls payload as a no-argument function.
 */
package app.thread.callbacks

import com.android.messenger.color.app.config.postRefreshMessages
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity

class TaskRunnable(val payload: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val act = payload as BaseSimpleActivity

                postRefreshMessages()

                act.finish()
            }

            1 -> {
                val act = payload as BaseSimpleActivity

                postRefreshMessages()

                act.finish()
            }

            2 -> {
                val act = payload as BaseSimpleActivity

                postRefreshMessages()

                act.finish()
            }

            else -> {
                // A payload that is not a function throws ClassCastException at this cast.
                val fn = payload as () -> Any?

                fn()
            }
        }
    }
}
