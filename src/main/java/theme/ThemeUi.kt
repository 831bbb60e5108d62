package theme

import android.content.Context
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.Events
import org.greenrobot.eventbus.EventBus

/**
 * Brings the screens in line with a conversation that just changed: its row in the conversation
 * list is updated and an open thread reads its messages again.
 */
object ThemeUi {
    @JvmStatic
    fun applyTo(context: Context, conversation: Conversation) {
        EventBus.getDefault().post(Events.RefreshMessages(1, conversation))
    }
}
