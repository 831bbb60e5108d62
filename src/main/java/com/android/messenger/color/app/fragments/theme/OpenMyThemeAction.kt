/*
 * Navigates from the theme explore screen to the my-theme screen when invoked, then logs a select
 * event for the my-theme button.
 */
package com.android.messenger.color.app.fragments.theme

import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds

internal class OpenMyThemeAction(
    private val fragment: ThemeExploreFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            ResourceIds.action_oldThemeExploreFragment_to_myThemeFragment,
            null,
            null,
        )
        fragment.pushActionEvent("select", "btn_my_theme")
    }
}
