/*
 * Callback that forwards each ThemeDetail it receives, unchanged and unchecked, to the listener's
 * onSeeAllClick.
 */
package com.android.messenger.color.app.fragments.main.explore

import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class ItemGroupRecommendGroupAdapterLambda(private val listener: ThemeExploreAdapter2) : (ThemeDetail) -> Unit {
    override fun invoke(p1: ThemeDetail) {
        listener.onSeeAllClick(p1)
    }
}
