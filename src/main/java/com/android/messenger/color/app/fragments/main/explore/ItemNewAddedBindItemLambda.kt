package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import app.theme.section.ItemNewAdded

internal class ItemNewAddedBindItemLambda(
	private val newAddedItem: ItemNewAdded,
	private val listener: ThemeExploreAdapter2,
) : (View) -> Unit {
	override fun invoke(p1: View) {
		// Opens the category of the first theme in the section
		if (newAddedItem.themes.isNotEmpty()) {
			// A click is silently dropped when the first theme carries no category.
			newAddedItem.themes[0].category?.let { listener.onItemClick(it) }
		}
	}
}
