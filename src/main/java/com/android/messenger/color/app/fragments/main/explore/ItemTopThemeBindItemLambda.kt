package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import app.theme.section.ItemTopTheme

internal class ItemTopThemeBindItemLambda(
    private val topThemeItem: ItemTopTheme,
    private val listener: ThemeExploreAdapter2,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Opens the category of the first theme in the section
        if (topThemeItem.themes.isNotEmpty()) {
            // Nothing happens on click when the first theme's category is null.
            topThemeItem.themes[0].category?.let { listener.onItemClick(it) }
        }
    }
}
