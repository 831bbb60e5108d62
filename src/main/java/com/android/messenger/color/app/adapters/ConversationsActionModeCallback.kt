/*
 * Builds and runs the contextual action bar for the conversation list while rows are selected,
 * reading and changing the selection held by ConversationsAdsAdapter. onCreateActionMode turns on
 * selection, puts a tappable title view in the bar and inflates the menu. onPrepareActionMode
 * shows or hides each action based on the selected conversations, the pinned set in config and
 * read state. onActionItemClicked sends the chosen action to a confirmation dialog, a background
 * task or a system intent, and logs a click event. onDestroyActionMode clears every selection and
 * resets the adapter's action-mode fields.
 */
package com.android.messenger.color.app.adapters

import android.app.ActionBar.LayoutParams as CustomViewLayoutParams
import android.content.Intent
import android.graphics.Color
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.android.messenger.color.app.dialogs.ConversationTitleDialog
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog
import com.android.messenger.color.core.ui.extensions.copyToClipboard
import com.android.messenger.color.core.ui.extensions.dialNumber
import com.android.messenger.color.core.ui.extensions.launchActivityForResult
import com.android.messenger.color.core.ui.interfaces.MyActionModeCallback
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import app.conversation.adapter.SelectAllClickListener
import res.R

/**
 * The adapter owns the selection state (selectedKeys, selectedItems, selectedPositions) and the
 * action-mode fields; this callback only reads and writes them through the adapter.
 */
class ConversationsActionModeCallback(val adapter: ConversationsAdsAdapter) : MyActionModeCallback() {
    /**
     * The menu is only adjusted when the first selected item is a ConversationModel with a
     * non-null conversation; otherwise every item keeps its current visibility and the method
     * still returns true.
     */
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        val selectedItems = adapter.selectedItems
        val selectedKeys = adapter.selectedKeys
        // Number-based actions (add contact, dial, copy, rename) make sense for one thread only,
        // so they depend on this flag.
        val isOneItemSelected = selectedKeys.size == 1

        (selectedItems.firstOrNull() as? ConversationItemModel.ConversationModel)?.conversation?.let { conversation ->
            val isGroupConversation = conversation.isGroupConversation

            adapter.activity.config.apply {
                val blockOrUnblock = R.string.block_number

                // Block is always shown, and its title is always set to block_number whatever the
                // selection.
                menu.findItem(R.id.cab_block_number).setTitle(adapter.activity.getString(blockOrUnblock))
                menu.findItem(R.id.cab_block_number).isVisible = true

                menu.findItem(R.id.cab_add_number_to_contact).isVisible =
                        isOneItemSelected && !isGroupConversation

                // Dial needs the same rules as copy and add contact, and is also hidden when the
                // number is a short code that contains letters, since such a sender can't be
                // dialled.
                menu.findItem(R.id.cab_dial_number).isVisible =
                        isOneItemSelected && !isGroupConversation && !conversation.phoneNumber.isShortCodeWithLetters()

                menu.findItem(R.id.cab_copy_number).isVisible =
                        isOneItemSelected && !isGroupConversation

                menu.findItem(R.id.cab_rename_conversation).isVisible =
                        isOneItemSelected && isGroupConversation

                // Archive visibility comes straight from the isArchiveAvailable config setting,
                // not from the selection.
                menu.findItem(R.id.cab_archive).isVisible = isArchiveAvailable

                // Items of type 0 are the selectable conversation rows
                menu.findItem(R.id.cab_select_all).isVisible = selectedKeys.size !=
                        adapter.currentList.count { it.type == 0 }
                menu.findItem(R.id.cab_unselect_all).isVisible = selectedKeys.size ==
                        adapter.currentList.count { it.type == 0 }

                // Pinned conversations are kept as thread ids in string form, so each threadId is
                // turned into a string before the membership check.
                val pinnedConversations = this.pinnedConversations
                val selectedConversations = adapter.selectedItems.mapNotNull {
                    (it as? ConversationItemModel.ConversationModel)?.conversation
                }

                // Pin and unpin can both show at once when the selection mixes pinned and unpinned
                // threads, for example one pinned plus one unpinned.
                menu.findItem(R.id.cab_pin_conversation).isVisible = selectedConversations.any { conversation ->
                    conversation.threadId.toString() !in pinnedConversations
                }
                menu.findItem(R.id.cab_unpin_conversation).isVisible = selectedConversations.any { conversation ->
                    conversation.threadId.toString() in pinnedConversations
                }
            }
            // These two checks sit outside the config block but still only run when the first
            // selected item is a conversation.
            menu.findItem(R.id.cab_mark_as_read).isVisible = selectedItems.any { !it.isRead() }
            menu.findItem(R.id.cab_mark_as_unread).isVisible = selectedItems.any { it.isRead() }
        }
        return true
    }

    /**
     * Items that aren't ConversationModel, or that have no conversation, count as unread. A
     * selected non-conversation row therefore makes mark-as-read visible.
     */
    private fun ConversationItemModel.isRead(): Boolean {
        return (this as? ConversationItemModel.ConversationModel)?.conversation?.read == true
    }

    /**
     * Clears the selection from the adapter's state, the title view and the action-mode fields, so
     * the next long press starts a fresh mode.
     */
    override fun onDestroyActionMode(actionMode: ActionMode) {
        isSelectable = false

        adapter.apply {
            // The loop runs over a copy of the keys, so it isn't disturbed if toggleItemSelection
            // changes selectedKeys. The cast assumes selectedKeys is a HashSet<Int>.
            val positions = selectedKeys.clone() as HashSet<Int>
            positions.forEach {
                val position = getItemKeyPosition(it)
                // A key with no position (-1) belongs to a row that is no longer in the list, so
                // there is nothing to deselect on screen.
                if (position != -1) {
                    toggleItemSelection(false, position, false)
                }
            }

            // The title is refreshed before the keys are cleared, then the title text is blanked
            // just below.
            updateTitle()
            selectedKeys.clear()

            titleView?.text = ""
            this.actionMode = null
            // -1 means no long-pressed row is remembered, matching the reset done after select all
            // and unselect all.
            lastLongPressedItem = -1

        }
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
        if (R.menu.cab_conversations == 0) {
            return true
        }
        // Selection mode is switched on before the adapter gets a reference to this ActionMode, so
        // rows can be toggled from here on.
        isSelectable = true
        adapter.actionMode = actionMode
        val actionbar_title = R.layout.actionbar_title
        // The title view is inflated with no parent and stored on the adapter, so updateTitle and
        // onDestroyActionMode can change its text later.
        adapter.titleView = adapter.inflater.inflate(actionbar_title, null) as TextView
        adapter.titleView!!.layoutParams = CustomViewLayoutParams(-1)

        adapter.actionMode!!.customView = adapter.titleView
        // Tapping the title view in the bar is handled by a SelectAllClickListener built with the
        // adapter.
        adapter.titleView!!.setOnClickListener(SelectAllClickListener(adapter))

        adapter.activity.menuInflater.inflate(R.menu.cab_conversations, menu)

        return true
    }

    /**
     * All actions are skipped when no keys are selected, and the method always returns true, so
     * the click is reported as handled either way.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val itemId = item.itemId
        val conversations = adapter.selectedKeys
        if (conversations.isNotEmpty()) {
            val resources = adapter.resources
            val conversationsIds = conversations
            when {
                itemId == R.id.cab_add_number_to_contact -> {
                    (adapter.selectedItems.firstOrNull() as? ConversationItemModel.ConversationModel)?.conversation?.let {
                        // Opens the system insert-or-edit contact screen with the phone field
                        // already filled in. Request code 2 tags the result returned to the
                        // activity.
                        Intent().apply {
                            action = Intent.ACTION_INSERT_OR_EDIT
                            type = "vnd.android.cursor.item/contact"
                            putExtra(ContactsContract.Intents.Insert.PHONE, it.phoneNumber)
                            adapter.activity.launchActivityForResult(this, 2)
                        }
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_new")
                }
                itemId == R.id.cab_block_number -> {
                    // The message lists each distinct number once, joined with ", "; for example,
                    // two selected threads with the same number show that number only once.
                    // Blocking happens in AskConfirmBlockAction only after the user confirms.
                    ConfirmationDialog(
                        activity = adapter.activity,
                        message = String.format(
                            resources.getString(R.string.block_confirmation),
                            TextUtils.join(
                                ", ",
                                adapter.selectedItems
                                    .distinctBy {
                                        (it as? ConversationItemModel.ConversationModel)
                                                ?.conversation?.phoneNumber
                                    }
                                    .map {
                                        (it as? ConversationItemModel.ConversationModel)
                                                ?.conversation?.phoneNumber
                                    }
                            ),
                        ),
                        callback = AskConfirmBlockAction(adapter)
                    )

                    adapter.activity.trackClickAction("messenger_screen","btn_block")
                }
                itemId == R.id.cab_dial_number -> {
                    (adapter.selectedItems.firstOrNull() as? ConversationItemModel.ConversationModel)?.conversation?.let {
                        // Dialling is handed to the activity extension together with a
                        // DialNumberAction bound to the adapter.
                        adapter.activity.dialNumber(it.phoneNumber, DialNumberAction(adapter))
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_call")
                }
                itemId == R.id.cab_copy_number -> {
                    (adapter.selectedItems.firstOrNull() as? ConversationItemModel.ConversationModel)?.conversation?.let {
                        adapter.activity.copyToClipboard(it.phoneNumber)
                        // Copying finishes the action mode right away, because there is no dialog
                        // to confirm.
                        adapter.finishActMode()
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_copy")
                }
                itemId == R.id.cab_delete -> {
                    // The count in the message is the number of selected keys; for example, 3 keys
                    // give the plural form of delete_conversations for 3. The affirmative button
                    // is shown in red.
                    ConfirmationDialog(
                        activity = adapter.activity,
                        message = String.format(
                            resources.getString(R.string.deletion_confirmation),
                            resources.getQuantityString(R.plurals.delete_conversations, conversationsIds.size, conversationsIds.size)
                        ),
                        affirmativeButton = R.string.delete,
                        negativeButton = R.string.cancel,
                        positiveColor = Color.RED,
                        callback = AskConfirmDeleteAction(adapter)
                    )

                    adapter.activity.trackClickAction("messenger_screen", "btn_delete")
                }
                itemId == R.id.cab_archive -> {
                    // Archive reuses the delete_conversations plural to word the count of selected
                    // threads.
                    ConfirmationDialog(
                        activity = adapter.activity,
                        message = String.format(
                            resources.getString(R.string.archive_confirmation),
                            resources
                                    .getQuantityString(R.plurals.delete_conversations, conversationsIds.size, conversationsIds.size)
                        ),
                        callback = AskConfirmArchiveAction(adapter)
                    )

                    adapter.activity.trackClickAction("messenger_screen", "btn_archive")
                }

                itemId == R.id.cab_rename_conversation -> {
                    adapter.selectedItems.first().let { item ->
                        (item as? ConversationItemModel.ConversationModel)?.conversation?.let { conversation ->
                            ConversationTitleDialog(adapter.activity, conversation, RenameConversationCallback(adapter, conversation, item))
                        }
                    }
                }
                itemId == R.id.cab_mark_as_read -> {
                    if (conversations.isNotEmpty()) {
                        // The list items are matched by comparing their hashCode with the selected
                        // keys. The task receives conversation copies that are taken before the
                        // read flags are changed in the loop below.
                        ensureBackgroundThread(
                            MarkAsReadTask(
                                adapter,
                                adapter.currentList.filter { conversations.contains(it.hashCode()) }
                                    .filterIsInstance<ConversationItemModel.ConversationModel>()
                                    .mapNotNull { it.conversation?.copy() }
                            )
                        )
                        // The on-screen rows are updated at once through selectedPositions, so the
                        // list shows the new state without waiting for the background task.
                        adapter.selectedPositions.forEach {
                            (adapter.currentList[it] as ConversationItemModel)
                                .let { it as? ConversationItemModel.ConversationModel }
                                ?.apply {
                                    conversation.read = true
                                    adapter.notifyItemChanged(it)
                                }
                        }
                        adapter.finishActMode()
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_mark_as_read")
                }
                itemId == R.id.cab_mark_as_unread -> {
                    if (conversations.isNotEmpty()) {
                        // This mirrors mark as read: a background task gets the matching
                        // conversations, and each selected row is then flagged unread and redrawn.
                        ensureBackgroundThread(
                            MarkAsUnreadTask(
                                adapter,
                                adapter.currentList.filter { conversations.contains(it.hashCode()) }
                                    .filterIsInstance<ConversationItemModel.ConversationModel>()
                                    .mapNotNull { it.conversation?.copy() }
                            )
                        )

                        adapter.selectedPositions.forEach {
                            (adapter.currentList[it] as ConversationItemModel)
                                .let { it as? ConversationItemModel.ConversationModel }
                                ?.apply {
                                    conversation.read = false
                                    adapter.notifyItemChanged(it)
                                }
                        }
                        // The mode is finished only after every selected row has been updated and
                        // notified.
                        adapter.finishActMode()
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_mark_as_unread")
                }
                itemId == R.id.cab_pin_conversation -> {
                    // Pinning and unpinning work on the current selection inside the adapter; true
                    // pins it and false unpins it.
                    adapter.pinSelected(true)
                    adapter.activity.trackClickAction("messenger_screen", "btn_pin")
                }
                itemId == R.id.cab_unpin_conversation -> {
                    adapter.pinSelected(false)
                    adapter.activity.trackClickAction("messenger_screen", "btn_unpin")
                }
                itemId == R.id.cab_select_all -> {
                    try {
                        // Every adapter position is toggled, not only conversation rows, and the
                        // title is then refreshed to show the new count.
                        for (i in 0 until adapter.itemCount - 0) {
                            adapter.toggleItemSelection(true, i, false)
                        }

                        adapter.lastLongPressedItem = -1
                        adapter.updateTitle()
                    } catch (e: Exception) {
                    }

                    adapter.activity.trackClickAction("messenger_screen", "btn_select_all")
                }
                itemId == R.id.cab_unselect_all -> {
                    try {
                        // This mirrors select all but clears each position. It logs no click
                        // event.
                        for (i in 0 until adapter.itemCount - 0) {
                            adapter.toggleItemSelection(false, i, false)
                        }

                        adapter.lastLongPressedItem = -1
                        adapter.updateTitle()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return true
    }
}
