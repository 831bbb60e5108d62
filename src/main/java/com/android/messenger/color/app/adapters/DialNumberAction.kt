package com.android.messenger.color.app.adapters

internal class DialNumberAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
    override fun invoke() {
        // Only ends the adapter's action mode.
        adapter.finishActMode()
    }
}
