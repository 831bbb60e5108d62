/*
 * Routes the taps on the conversation list's toolbar menu. Search goes through the fragment's
 * navigation controller, while the archived and recycle-bin views start their own activities from
 * the fragment's context. Any other item is left unhandled, so the toolbar's other handling can
 * still act on it.
 */
package listeners

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.android.messenger.color.app.activities.ArchivedConversationsActivity
import com.android.messenger.color.app.activities.RecycleBinConversationsActivity
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import res.R

/**
 * The conversation list's toolbar menu: search the messages, open the archived conversations or
 * the recycle bin.
 */
class ConversationMenuListener(private val fragment: ConversationFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Navigates by action id from the home destination to the message search.
            R.id.search -> fragment.findNavController().safeNavigateId(R.id.action_homeFragment_to_searchMessageFragment)
            R.id.show_archived -> fragment.startActivity(Intent(fragment.context, ArchivedConversationsActivity::class.java))
            R.id.show_recycle_bin -> fragment.startActivity(Intent(fragment.context, RecycleBinConversationsActivity::class.java))
            else -> return false
        }
        // Returning true marks the tap as consumed, and only the three known ids reach this line.
        return true
    }
}
