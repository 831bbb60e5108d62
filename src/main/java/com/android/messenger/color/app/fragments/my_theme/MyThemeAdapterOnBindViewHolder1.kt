/*
 * Click handler for a theme item that calls the adapter's apply callback, but only when the bound
 * theme is not already active.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class MyThemeAdapterOnBindViewHolder1(
    private val adapter: MyThemeAdapter,
    private val detail: ThemeDetail
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if(detail.theme.isActive) return
        adapter.onApplyCallback()
    }
}
