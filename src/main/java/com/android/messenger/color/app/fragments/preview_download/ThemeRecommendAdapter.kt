/*
 * Shows recommended themes in a RecyclerView list, where each row loads the theme's first
 * thumbnail, shows a reward badge for reward themes and outlines the selected row. Rows are built
 * by hand from item_theme_recommend into an ImageCardBinding held by a PreviewDownloadViewHolder,
 * and a tap passes the theme and its bound position to onThemeClick.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.R
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.toColor
import com.google.android.material.card.MaterialCardView
import app.ui.binding.ImageCardBinding
import app.conversation.adapter.ThemeDiffCallback
import app.ui2.PreviewDownloadViewHolder

class ThemeRecommendAdapter(
    val onThemeClick: (theme: ThemeDetail, position: Int) -> Unit,
) : AppListAdapter<ThemeDetail, RecyclerView.ViewHolder>(ThemeDiffCallback(14)) {

    /**
     * Starts at -1, which matches no adapter position because positions start at 0, so no row is
     * outlined at first.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PreviewDownloadViewHolder
        // Throws if the list holds null at this position.
        val item = getItem(position)!!
        val binding = holder.item
        // When the thumbnail list is null or empty, a null source is passed to the loader.
        ImageUtil.loadImageCenterCrop(item.theme.imageThumb?.firstOrNull(), binding.secondImage)
        binding.firstImage.visibility = if (item.theme.isReward) View.VISIBLE else View.GONE
        val card = binding.secondCard
        // The selected theme gets a stroke in its own color, or the primary color when it has none.
        if (holder.listener.selectedPosition == position) {
            card.setStrokeColor(item.theme.color?.toColor() ?: card.resources.getColorPrimary())
            card.strokeWidth = 8
        } else {
            // Clears the stroke explicitly because recycled cards would otherwise keep the outline
            // from a previously selected row.
            card.setStrokeColor(0)
            card.strokeWidth = 0
        }
        // The lambda captures the position from this bind, so the callback reports the position as
        // of the last rebind.
        holder.itemView.setDebouncedClickListener {
            onThemeClick(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_recommend, parent, false)
            .run {
                // Throws ClassCastException if the layout root is not a MaterialCardView.
                this as MaterialCardView
                ImageCardBinding(
                    this,
                    this,
                    requireChildView(R.id.ic_reward),
                    requireChildView(R.id.iv_theme),
                    requireChildView(R.id.tv_downloaded),
                    1,
                )

            }
        return PreviewDownloadViewHolder(this@ThemeRecommendAdapter, item)
    }

    // Fails like a generated view binding when the layout lacks a required view.
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

}
