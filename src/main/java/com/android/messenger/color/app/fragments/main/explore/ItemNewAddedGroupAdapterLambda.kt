/*
 * Callback that passes every ThemeDetail it is given directly to the listener's onSeeAllClick,
 * adding nothing.
 */
package com.android.messenger.color.app.fragments.main.explore

import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class ItemNewAddedGroupAdapterLambda(private val listener: ThemeExploreAdapter2) : (ThemeDetail) -> Unit {
	override fun invoke(p1: ThemeDetail) = listener.onSeeAllClick(p1)
}
