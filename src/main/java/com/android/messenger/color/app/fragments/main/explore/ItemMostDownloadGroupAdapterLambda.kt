/*
 * Callback that hands each ThemeDetail it receives straight to the listener's onSeeAllClick, with
 * no filtering.
 */
package com.android.messenger.color.app.fragments.main.explore

import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class ItemMostDownloadGroupAdapterLambda(private val listener: ThemeExploreAdapter2) : (ThemeDetail) -> Unit {
    override fun invoke(p1: ThemeDetail) = listener.onSeeAllClick(p1)
}
