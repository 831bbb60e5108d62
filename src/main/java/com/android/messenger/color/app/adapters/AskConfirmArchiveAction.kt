package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class AskConfirmArchiveAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
	override fun invoke() {
		// Archiving writes to the database, so it runs off the UI thread.
		ensureBackgroundThread(ArchiveSelectedConversationsTask(adapter))
	}
}
