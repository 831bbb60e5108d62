package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import app.theme.section.ItemRecommend

internal class ItemGroupRecommendBindItemLambda(private val groupItem: ItemRecommend, private val listener: ThemeExploreAdapter2) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Opens the category of the first theme in the section
        if (groupItem.themes.isNotEmpty()) {
            // If the first theme has no category, the click does nothing, as with an empty list.
            groupItem.themes[0].category?.let { listener.onItemClick(it) }
        }
    }
}
