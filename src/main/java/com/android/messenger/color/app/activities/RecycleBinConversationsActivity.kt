/*
 * Builds its list on a background thread from all conversations, archived or not, keeping those
 * with at least one message in the recycle bin, and passes them to BackgroundUpdateRunnable on the
 * main thread. It subscribes to RefreshMessages between onCreate and onDestroy and reloads the
 * same way on each event. Emptying the bin deletes the bin messages of each conversation in the
 * adapter's current list and then reloads, which hides the empty-bin menu item once nothing is
 * left.
 */
package com.android.messenger.color.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.app.adapters.RecycleBinConversationsAdapter
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.extensions.beGoneIf
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.material.appbar.MaterialToolbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The conversations with messages in the recycle bin: selected ones are restored or deleted for
 * good, and the toolbar empties the whole bin.
 */
class RecycleBinConversationsActivity : BaseSimpleActivity() {
    private lateinit var toolbar: MaterialToolbar
    private lateinit var list: MyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_recycle_bin_conversations)
        toolbar = findViewById(ResourceIds.recycle_bin_toolbar)
        list = findViewById(ResourceIds.conversations_list)
        setupToolbar(toolbar, NavigationIcon.Arrow)
        toolbar.inflateMenu(Menu2.recycle_bin_menu)
        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this, 0))
        // Tapping a row opens that conversation's thread with the recycle-bin flag set.
        list.adapter = RecycleBinConversationsAdapter(this, list, { list.adapter?.notifyDataSetChanged() }) {
            val conversation = it as Conversation
            startActivity(Intent(this, ThreadActivity::class.java).apply {
                putExtra("thread_id", conversation.threadId)
                putExtra("thread_title", conversation.title)
                putExtra("is_recycle_bin", true)
                putExtra("was_protection_handled", true)
            })
        }
        // Paired with the unregister in onDestroy; EventBus holds a reference to the subscriber
        // until then.
        EventBus.getDefault().register(this)
        loadRecycleBinConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: Events.RefreshMessages) {
        loadRecycleBinConversations()
    }

    private fun loadRecycleBinConversations() {
        ensureBackgroundThread {
            // One recycle-bin query per conversation: of 10 conversations, only the 3 holding bin
            // messages become rows.
            val conversations = (conversationsDB.getNonArchived(this) + conversationsDB.getAllArchived(this))
                .filterTo(ArrayList()) { messagesDB.getThreadMessagesFromRecycleBin(it.threadId).isNotEmpty() }
            runOnUiThread(BackgroundUpdateRunnable(2, this, conversations))
        }
    }

    /** Deletes every message of the recycle bin for good. */
    private fun emptyRecycleBin() {
        ensureBackgroundThread {
            // Only the conversations in the adapter's current list are walked, read from this
            // background thread.
            for (conversation in (list.adapter as RecycleBinConversationsAdapter).currentList) {
                // Each message is deleted by its id together with its MMS flag.
                messagesDB.getThreadMessagesFromRecycleBin(conversation.threadId).forEach { deleteMessage(it.id, it.isMMS) }
            }
            // Safe to call from here because it starts its own background thread and posts its
            // result to the main thread.
            loadRecycleBinConversations()
        }
    }

    companion object {
        @JvmStatic
        fun showConversations(activity: RecycleBinConversationsActivity, conversations: ArrayList<Conversation>) {
            activity.list.beGoneIf(conversations.isEmpty())
            activity.findViewById<MyTextView>(ResourceIds.no_conversations_placeholder).beVisibleIf(conversations.isEmpty())
            // findItem can return null, so the safe call skips a menu without the item; hiding it
            // on an empty list leaves nothing to confirm.
            activity.toolbar.menu.findItem(ResourceIds.empty_recycle_bin)?.isVisible = conversations.isNotEmpty()
            (activity.list.adapter as RecycleBinConversationsAdapter).submitList(conversations)
        }

        @JvmStatic
        fun onToolbarMenuItemClick(activity: RecycleBinConversationsActivity, item: MenuItem): Boolean {
            if (item.itemId == ResourceIds.empty_recycle_bin) {
                // The title is empty; the bin is emptied only when the user confirms.
                ConfirmationDialog(activity, "", StringIds.empty_recycle_bin_messages_confirmation, StringIds.yes, StringIds.no) {
                    activity.emptyRecycleBin()
                }
                return true
            }
            return false
        }
    }
}
