/*
 * Click listener that ignores the clicked view and sends the ItemMoreTheme's theme to the
 * listener's onSeeAllClick.
 */
package com.android.messenger.color.app.fragments.main.explore

import android.view.View
import app.theme.section.ItemMoreTheme

internal class ItemMoreThemeBindItemLambda(
	private val listener: ThemeExploreAdapter2,
	private val moreItem: ItemMoreTheme,
) : (View) -> Unit {
	override fun invoke(p1: View) {
		listener.onSeeAllClick(moreItem.theme)
	}
}
