/*
 * Handles clicks on a background item. It moves the adapter's selection to the clicked position,
 * redraws the affected rows, reports the pick to the adapter and logs it.
 */
package com.android.messenger.color.app.fragments.background

import background.BackgroundModel
import background.MyBackgroundModel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.analytics.trackSelectAction

class ItemClickListener(
    private val adapter: BackgroundAdapter,
    private val position: Int,
    private val item: BackgroundModel,
    private val holder: RecyclerView.ViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A click on the item that is already selected does nothing, so it is not redrawn or
        // logged twice.
        if (adapter.selectedPosition != position) {
            // Item must be a MyBackgroundModel, otherwise the cast throws.
            val item = item as MyBackgroundModel
            adapter.selectedWallpaper = item.wallpaper

            adapter.notifyItemChanged(0)
            // The old position is read before it is overwritten so that row redraws as unselected.
            // For example, with 3 selected and 5 clicked, rows 0, 3 and 5 are notified.
            val lastPosition = adapter.selectedPosition
            if (position != lastPosition) {
                adapter.selectedPosition = position
                adapter.notifyItemChanged(lastPosition)
                adapter.notifyItemChanged(position)
            }
            adapter.onItemClick(position, item.wallpaper)

            holder.itemView.context?.trackSelectAction(
                "select",
                "select_background_" + item.wallpaper.wallpaperId
            )
        }
    }
}
