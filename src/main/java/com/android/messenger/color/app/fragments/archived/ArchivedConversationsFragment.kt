/*
 * Shows archived conversations in a list. The list reloads when the view is created, on resume,
 * when a RefreshMessages event arrives, and after the archive is emptied. Each load reads the
 * archive from the database on a background thread and hands a copy of the rows to
 * ArchivedConversationsUpdater on the UI thread. The list adapter is built on the first request
 * and reused afterwards, and tapping an item opens ThreadActivity for that conversation. The
 * fragment registers with the default EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.android.messenger.color.app.fragments.archived

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.android.messenger.color.R
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.adapters.ConversationListAdapter
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.removeAllArchivedConversations
import com.android.messenger.color.app.theme.getBackground50
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.extensions.areSystemAnimationsEnabled
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

import app.archive.list.ArchivedConversationsUpdater
import app.ui.binding.FragmentArchivedConversationsBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArchivedConversationsFragment : BaseViewBindingFragment<ViewBinding>() {
    /**
     * Stays null until onViewCreated and is kept so that onDestroy can unregister the same bus.
     */
    private var eventBus: EventBus? = null

    override val layoutRes: Int
        get() = R.layout.fragment_archived_conversations

    override val screen: String
        get() = "archived_conversations_screen"

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // Passes false for attachToRoot, so the container attaches the view itself.
        val rootView = layoutInflater.inflate(R.layout.fragment_archived_conversations, group, false)
        return FragmentArchivedConversationsBinding.bind(rootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery once the fragment is destroyed, so events no longer trigger
        // reloads.
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        loadArchivedConversations()
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)
        eventBus = EventBus.getDefault()
        try {
            // If the view is recreated while the fragment is still registered, EventBus throws on
            // the repeat registration; the catch ignores it and the existing registration stays in
            // place.
            eventBus?.register(this)
        } catch (e: Exception) {}

        (binding as FragmentArchivedConversationsBinding).archiveToolbar.inflateMenu(R.menu.archive_menu)
        (binding as FragmentArchivedConversationsBinding).archiveToolbar.setOnMenuItemClickListener { handleMenuItem(it) }

        (binding as FragmentArchivedConversationsBinding).root.setBackgroundColor(getBackground50(resources))
        // On first display this load runs together with the one in onResume, so the list is read
        // twice.
        loadArchivedConversations()
        (binding as FragmentArchivedConversationsBinding).archiveToolbar.setNavigationOnClickListener { activity?.finish() } // ViewClickListener case 0
    }

    /**
     * MAIN delivery means the reload always starts from the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: Events.RefreshMessages) {
        AppLog.i(event.toString())
        loadArchivedConversations()
    }

    private fun handleMenuItem(item: MenuItem): Boolean =
        when (item.itemId == R.id.empty_archive) {
            true -> {
                // Captured once so the dialog and the removal callback use the same activity. When
                // it is null, the click is still consumed but no dialog is shown.
                val safeActivity = activity
                if (safeActivity != null) {
                    ConfirmationDialog(
                        safeActivity,
                        "",
                        R.string.empty_archive_confirmation,
                        R.string.yes,
                        R.string.no
                    ) {
                        // Reloads only after the removal reports completion, so the list does not
                        // show rows that were just deleted.
                        safeActivity.removeAllArchivedConversations {
                            loadArchivedConversations()
                        }
                    }
                }
                true
            }
            false -> false
        }

    fun getOrCreateConversationsAdapter(): ConversationListAdapter? {
        // Returns null when the host is not a BaseSimpleActivity, and callers then skip their
        // notify.
        val safeActivity = activity as? BaseSimpleActivity ?: return null
        var currentAdapter = (binding as FragmentArchivedConversationsBinding).conversationsList.adapter

        // The adapter is built only once; later calls return the adapter already attached to the
        // list.
        if (currentAdapter == null) {
            safeActivity.hideKeyboard()

            // The refresh callback calls back into this method, which returns the existing adapter
            // and notifies it of the change.
            currentAdapter = ConversationListAdapter(
                safeActivity,
                (binding as FragmentArchivedConversationsBinding).conversationsList,
                { getOrCreateConversationsAdapter()?.notifyDataSetChanged() },
                { clickedItem ->
                    val intent = Intent(context, ThreadActivity::class.java).apply {
                        // Assumes every clicked item is a Conversation; its thread id and title
                        // tell ThreadActivity which conversation to open.
                        val conversation = clickedItem as Conversation
                        putExtra("thread_id", conversation.threadId)
                        putExtra("thread_title", conversation.title)
                        putExtra("was_protection_handled", true)
                        putExtra("open_thread_conversation", true)
                    }
                    startActivity(intent)
                }
            )

            (binding as FragmentArchivedConversationsBinding).conversationsList.adapter = currentAdapter
            // The layout animation is scheduled only when system animations are on.
            if (safeActivity.areSystemAnimationsEnabled) {
                (binding as FragmentArchivedConversationsBinding).conversationsList.scheduleLayoutAnimation()
            }
        }

        return currentAdapter as ConversationListAdapter
    }

    private fun loadArchivedConversations() {
        // A detached fragment has no context, so the load is skipped.
        val contextReference = context ?: return
        ensureBackgroundThread {
            // A database error shows an empty list instead of crashing the background thread.
            val mutableList: MutableList<Conversation> = try {
                contextReference
                    .conversationsDB
                    .getAllArchived(contextReference)
                    .toMutableList()
            } catch (e: Exception) {
                arrayListOf()
            }
            // Wraps the rows in a new ArrayList, so the UI-thread updater gets its own list
            // object.
            runOnUiThread(ArchivedConversationsUpdater(this, ArrayList(mutableList)))
        }
    }
}
