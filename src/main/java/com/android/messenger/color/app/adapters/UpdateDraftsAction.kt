package com.android.messenger.color.app.adapters

import app.conversation.adapter.AdapterRefreshTask

internal class UpdateDraftsAction(val adapter: ConversationsAdsAdapter) : () -> Unit {
    override fun invoke() {
        val drafts = HashMap<Int, String>()
        adapter.loadDrafts(drafts)
        // Equal maps always hash equally, so an unchanged draft set never triggers a redraw.
        if (adapter.drafts.hashCode() != drafts.hashCode()) {
            adapter.drafts = drafts
            adapter.activity.runOnUiThread(AdapterRefreshTask(adapter, 0))
        }
    }
}
