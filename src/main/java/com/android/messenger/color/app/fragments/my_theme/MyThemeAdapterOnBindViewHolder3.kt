/*
 * Click handler that passes the theme detail captured at construction to the adapter's theme
 * listener, whatever view was clicked.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class MyThemeAdapterOnBindViewHolder3(
    private val adapter: MyThemeAdapter,
    private val detail: ThemeDetail
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        adapter.themeListener(detail)
    }
}
