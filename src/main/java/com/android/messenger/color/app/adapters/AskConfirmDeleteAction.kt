package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class AskConfirmDeleteAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
	override fun invoke() {
		// Deleting writes to the database, so it runs off the UI thread.
		ensureBackgroundThread(DeleteSelectedConversationsTask(adapter))
	}
}
