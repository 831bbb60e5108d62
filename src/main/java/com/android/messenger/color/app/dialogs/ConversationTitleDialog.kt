/*
 * Inflates the rename layout and fills its edit box with the conversation's current title. It then
 * wraps the view and the box in a binding that the OK handling reads from. The dialog is titled
 * with rename_conversation, and its listener receives this dialog and that binding.
 */
package com.android.messenger.color.app.dialogs

import android.app.Activity
import android.view.View
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.ui.binding.ThreadItemBinding
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.MyEditText

/**
 * Asks for a new name for a conversation, filled with its title; the callback gets a non-empty
 * name.
 */
class ConversationTitleDialog(val activity: Activity, conversation: Conversation, val callback: (String) -> Unit) {
    init {
        // Inflated with no parent because it becomes a dialog's content view.
        val view = activity.layoutInflater.inflate(Layout.dialog_rename_conversation, null)
        val input = view.findViewById<MyEditText>(ResourceIds.rename_conversation)
        input.setText(conversation.title)
        val binding = ThreadItemBinding(view, input, 0)
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(StringIds.ok, null)
            .setNegativeButton(StringIds.cancel, null)
        // Both buttons start with null listeners, so what OK does is left to the listener passed
        // here.
        activity.setupDialogStuff(binding.primaryView as View, builder, StringIds.rename_conversation, RenameConversationAlertListener(this, binding))
    }
}
