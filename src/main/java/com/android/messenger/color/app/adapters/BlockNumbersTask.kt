package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.models.ConversationItemModel
import com.android.messenger.color.core.ui.extensions.addBlockedNumber
import app.conversation.adapter.ConversationUpdateTask

internal class BlockNumbersTask(val selectedItems: ArrayList<ConversationItemModel>, val adapter: ConversationsAdsAdapter, val list: List<ConversationItemModel>) : () -> Unit {
	override fun invoke() {
		// Non-conversation items and conversations with no phone number map to null and are
		// skipped.
		val phones = selectedItems.map { (it as? ConversationItemModel.ConversationModel)?.conversation?.phoneNumber }
		for (it in phones) {
			if (it != null) {
				adapter.activity.addBlockedNumber(it)
			}
		}
		// The list shown is the one the caller built before blocking started.
		adapter.activity.runOnUiThread(ConversationUpdateTask(adapter,list))
	}
}
