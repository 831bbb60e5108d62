package com.android.messenger.color.app.adapters

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class RecycleBinAskConfirmRestoreAction(val adapter: RecycleBinConversationsAdapter) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread(RecycleBinRestoreTask(adapter))
    }
}
