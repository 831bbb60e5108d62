package com.android.messenger.color.app.adapters

import com.android.messenger.color.app.extensions.renameConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.ConversationItemModel
import app.conversation.adapter.ReplaceItemRunnable

internal class RenameConversationTask(val adapter: ConversationsAdsAdapter, val conversation: Conversation, val newName: String, val model: ConversationItemModel) : () -> Unit {
	override fun invoke() {
		// Uses the conversation returned by the rename rather than the one passed in.
		val conversation = adapter.activity.renameConversation(this.conversation, newName)
		// Throws ClassCastException for a model that is not a ConversationModel.
		val newModel = (model as ConversationItemModel.ConversationModel).copy(conversation = conversation)
		adapter.activity.runOnUiThread(ReplaceItemRunnable(adapter, model, newModel))
	}
}
