package com.android.messenger.color.app.fragments.thread

import androidx.fragment.app.FragmentActivity
import app.resources2.StringIds
import app.ui.binding.AttachmentPickerBinding
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.showErrorToast
import org.greenrobot.eventbus.EventBus

/**
 * The thread screen's work for the main thread, chosen by kind: 3 reports a failed send (first the
 * activity, second the Exception) and reloads the thread so the message shows as failed; 4 shows
 * the character counter (first the composer binding, second SmsMessage.calculateLength's result);
 * 5 draws the cached messages and starts reading the phone's store (first the fragment, second its
 * activity).
 */
class CategoryRepository(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val activity = first as FragmentActivity
                val e = second as Exception
                activity.showErrorToast(e.localizedMessage ?: activity.getString(StringIds.unknown_error_occurred))
                EventBus.getDefault().post(Events.RefreshMessages())
            }
            4 -> {
                val holder = first as AttachmentPickerBinding
                val length = second as IntArray
                // Messages needed, then characters left in the last one: "2/140".
                holder.threadCharacterCounter.text = "${length[0]}/${length[2]}"
                holder.threadCharacterCounter.beVisibleIf(holder.root.context.config.showCharacterCounter && length[1] > 0)
            }
            else -> {
                val fragment = first as ThreadFragment
                if (!fragment.isAttached()) return
                ThreadFragment.refreshThread(fragment)
                fragment.loadMessages()
            }
        }
    }
}
