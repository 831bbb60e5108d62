/*
 * Click listener that ignores the clicked view and passes its bound ThemeDetail to the adapter's
 * onItemClick.
 */
package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class GroupHolderBindItemLambda(private val holder: ThemeExploreAdapter, private val themeDetail: ThemeDetail) : (View) -> Unit {
    override fun invoke(it: View) = holder.onItemClick(themeDetail)
}
