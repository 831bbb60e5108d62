/*
 * Handles clicks on the gallery tile of the background list: it logs a select_gallery action, then
 * passes the click on to the adapter.
 */
package com.android.messenger.color.app.fragments.background

import adapter.ViewHolderCustom
import android.view.View
import com.android.messenger.color.core.analytics.trackSelectAction

class GalleryClickListener(
    private val viewHolder: ViewHolderCustom,
    private val adapter: BackgroundAdapter
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The holder's root view supplies the context needed for analytics.
        viewHolder.binding.root.context.trackSelectAction("background_screen", "select_gallery")
        adapter.onGalleryClick()
    }
}
