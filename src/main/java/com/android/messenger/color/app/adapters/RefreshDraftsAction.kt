package com.android.messenger.color.app.adapters

internal class RefreshDraftsAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
	override fun invoke() {
		// Loads into the adapter's existing drafts map instead of creating a new one.
		adapter.apply { loadDrafts(drafts) }
	}
}
