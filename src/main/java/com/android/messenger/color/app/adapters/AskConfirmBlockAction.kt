package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class AskConfirmBlockAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
	override fun invoke() {
		val selectedKeys = adapter.selectedKeys
		if (selectedKeys.isNotEmpty()) {
			val items = adapter.selectedItems
			// The remaining list is built now, on the calling thread, before the numbers are
			// blocked.
			val defaults = adapter.currentList.toMutableList().apply { removeAll(items) }
			ensureBackgroundThread(BlockNumbersTask(items, adapter, defaults))
		}
	}
}
