package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import app.theme.section.ItemMostDownload

internal class ItemMostDownloadBindItemLambda(
	private val mostDownloadItem: ItemMostDownload,
	private val listener: ThemeExploreAdapter2,
) : (View) -> Unit {
	override fun invoke(p1: View) {
		// Opens the category of the first theme in the section
		if (mostDownloadItem.themes.isNotEmpty()) {
			// An empty list or a null category on the first theme leaves the click without effect.
			mostDownloadItem.themes[0].category?.let { listener.onItemClick(it) }
		}
	}
}
