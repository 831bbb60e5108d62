/*
 * Shows each theme as a card with its first thumbnail, a status label and a reward icon, and
 * passes card clicks to onItemClick. onCreateViewHolder inflates the card layout and wraps three
 * required child views in a MultiViewBinding; onBindViewHolder reads them back as reward icon
 * (secondary), thumbnail (tertiary) and status label (quaternary).
 */
package com.android.messenger.color.app.fragments.main.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiViewBinding
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beInvisible
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.toAlpha
import app.conversation.adapter.ThemeDiffCallback
import res.R
import app.theme.section.ExploreThemeViewHolder

class ThemeExploreAdapter(
    private val activeColor: Int,
    val onItemClick: (ThemeDetail) -> Unit
) : AppListAdapter<ThemeDetail, ExploreThemeViewHolder>(ThemeDiffCallback(10)) {

    override fun onBindViewHolder(holder: ExploreThemeViewHolder, position: Int) {
        // Returns without touching the holder when no item is available, so the card keeps
        // whatever it showed before.
        val theme = getItem(position) ?: return
        ImageUtil.loadImageSquare(
            theme.theme.imageThumb?.firstOrNull(),
            holder.binding.tertiaryView as ImageView
        )
        // The listener is set again on every bind and captures this theme, so a recycled card
        // reports its current item; the callback is reached through the holder's owner adapter.
        holder.binding.root.setDebouncedClickListener {
            holder.owner.onItemClick.invoke(theme)
        }
        // Applied wins over downloaded, so an active downloaded theme shows only the applied label
        // in activeColor; with neither, the label is made invisible and keeps its space, while the
        // reward icon below uses GONE.
        if (theme.theme.isActive) {
            (holder.binding.quaternaryView as TextView).beVisible()
            (holder.binding.quaternaryView as TextView).text = holder.binding.quaternaryView.context.getString(R.string.applied)
            (holder.binding.quaternaryView as TextView).background.applyColorFilter(activeColor)
        } else if (theme.theme.downloaded) {
            (holder.binding.quaternaryView as TextView).beVisible()
            (holder.binding.quaternaryView as TextView).text = holder.binding.quaternaryView.context.getString(R.string.tab_downloaded)
            // The downloaded badge uses blackSemi at half alpha instead of activeColor.
            val color = holder.binding.quaternaryView.context.getColor(R.color.blackSemi).toAlpha(0.5f)
            (holder.binding.quaternaryView as TextView).background.applyColorFilter(color)
        } else {
            (holder.binding.quaternaryView as TextView).beInvisible()
        }
        (holder.binding.secondaryView as ImageView).setVisibility(
            if (theme.theme.isReward) View.VISIBLE
            else View.GONE
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreThemeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_theme_layout, parent, false)
        val root = view as CardView
        // missingId always holds the ID being looked up, so the exception below names the first
        // required view not found.
        var missingId = R.id.ic_reward
        val icReward = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (icReward != null) {
            missingId = R.id.iv_theme
            val ivTheme = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivTheme != null) {
                missingId = R.id.tv_downloaded
                val tvDownloaded = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvDownloaded != null) {
                    // The root CardView fills both of the first two slots.
                    val binding = MultiViewBinding(root, root, icReward, ivTheme, tvDownloaded, 10)
                    return ExploreThemeViewHolder(this@ThemeExploreAdapter, binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
