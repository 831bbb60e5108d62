/*
 * Click handler that forwards every click to the adapter's delete callback and ignores the clicked
 * view.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.view.View

internal class MyThemeAdapterOnBindViewHolder2(private val adapter: MyThemeAdapter) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        adapter.onDeleteCallback()
    }
}
