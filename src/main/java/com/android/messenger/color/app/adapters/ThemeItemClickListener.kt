package com.android.messenger.color.app.adapters

import android.view.View
import app.conversation.adapter.ThemeListAdapter
import theme.ListItemModel

/**
 * A tap on a row of the category page's theme list (kind 1): hands the row's item to the
 * adapter's onItemClick.
 */
class ThemeItemClickListener(
    val kind: Int,
    val adapter: ThemeListAdapter,
    val item: ListItemModel,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick(item)
    }
}
