/*
 * Paged RecyclerView adapter that mixes theme cards with native ad slots. getItemViewType uses
 * each item's kind. onCreateViewHolder turns kind 0 into an ItemViewHolder over a ThemeItemBinding
 * built by hand, and every other kind into a SimpleBindingViewHolder over a NativeAdBinding.
 * onBindViewHolder binds only when both the holder class and the item class match. A theme card
 * shows a thumbnail, an applied or downloaded label and a reward icon, and clicks go to
 * ThemeItemClickListener with this adapter as owner. accentColor tints the applied label.
 */
package app.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import androidx.viewbinding.ViewBindings as ViewLookup
import app.ui.binding.NativeAdBinding
import app.ui.binding.ThemeItemBinding
import com.android.messenger.color.app.adapters.ThemeItemClickListener
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beInvisible
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.google.android.gms.ads.nativead.NativeAd
import theme.ListItemModel
import theme.NativeAdModel
import theme.ThemeDetailModel

class ThemeListAdapter(
    val accentColor: Int,
    val onItemClick: (ListItemModel) -> Unit
) : PagingDataAdapter<ListItemModel, RecyclerView.ViewHolder>(ThemeDiffCallback(1)) {
    /**
     * A null item, which paging returns for a placeholder that has not loaded yet, falls back to
     * type 0 and so gets a theme holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.kind ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item may be null or may not match its holder. The inner when then matches no branch
        // and leaves the holder as it was.
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                when (item) {
                    is ThemeDetailModel -> {
                        val themeDetail = item.themeDetail
                        holder.binding.apply {
                            // Only the first thumbnail is loaded, and a null or empty thumbnail
                            // list passes null to the loader.
                            ImageUtil.loadImageCenterCrop(themeDetail.theme.imageThumb?.firstOrNull(), secondImageView)
                            textView.apply {
                                // isActive is checked before downloaded, so an applied theme shows
                                // the applied label even if it is also downloaded. With neither
                                // flag set, the label is hidden.
                                when {
                                    themeDetail.theme.isActive -> {
                                        beVisible()
                                        text = context.getString(StringIds.applied)
                                        background.applyColorFilter(holder.owner.accentColor)
                                    }

                                    themeDetail.theme.downloaded -> {
                                        beVisible()
                                        text = context.getString(StringIds.tab_downloaded)
                                        // The downloaded label has a semi-black background at half
                                        // alpha, not the accent colour.
                                        background.applyColorFilter(
                                            context.getColor(ColorRes.blackSemi).toAlpha(0.5F)
                                        )
                                    }

                                    else -> beInvisible()
                                }
                            }
                            if (themeDetail.theme.isReward) {
                                imageView.beVisible()
                            } else {
                                imageView.beGone()
                            }

                            // A new listener is set on each bind, so a reused view always reports
                            // the item it shows now.
                            layout.setOnClickListener(
                                ThemeItemClickListener(1, holder.owner, item)
                            )
                        }
                    }
                }
            }

            is SimpleBindingViewHolder -> {
                when (item) {
                    is NativeAdModel -> {
                        val binding = holder.binding

                        binding.apply {
                            // A null ad or payload hides the ad view and shows the shimmer
                            // instead. A non-null payload that is not a NativeAd makes this cast
                            // throw ClassCastException.
                            val ad = item.ad?.data as NativeAd?
                            nativeAdView.visibility = if (ad != null) View.VISIBLE else View.GONE
                            nativeAdView.populateAds(ad)
                            // The placeholder shows until an ad is loaded
                            shimmerContainer.visibility = if (ad != null) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 gets the theme layout, and any other value gets the native ad layout.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(Layout.item_theme_layout, viewGroup, false)
                // Each required child view is looked up in turn; the first missing one is reported
                var missingId = ResourceIds.cv_item_wallpaper
                // missingId is updated before each lookup, so when a lookup returns null the
                // thrown message names that view. The card view is only checked for presence and
                // is not handed to the binding.
                if (ViewLookup.findChildViewById(view, missingId) as CardView? != null) {
                    missingId = ResourceIds.ic_reward
                    val rewardIcon = ViewLookup.findChildViewById(view, missingId) as ImageView?
                    if (rewardIcon != null) {
                        missingId = ResourceIds.iv_theme
                        val themeImage = ViewLookup.findChildViewById(view, missingId) as ImageView?
                        if (themeImage != null) {
                            missingId = ResourceIds.tv_downloaded
                            val downloadedLabel = ViewLookup.findChildViewById(view, missingId) as TextView?
                            if (downloadedLabel != null) {
                                // The root view must be a ConstraintLayout, or this cast throws.
                                val binding = ThemeItemBinding(
                                    view as ConstraintLayout,
                                    rewardIcon,
                                    themeImage,
                                    downloadedLabel,
                                    1
                                )
                                return ItemViewHolder(this, binding)
                            }
                        }
                    }
                }
                // This is reached only when a lookup failed. getResourceName turns the id into its
                // full resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            else -> {
                // The ad layout is inflated with viewGroup as parent but not attached, so its
                // layout params are resolved against the list and the RecyclerView adds the view
                // itself.
                val binding = NativeAdBinding.bind(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(
                            Layout.item_native_large_border,
                            viewGroup,
                            false
                        )
                )
                return SimpleBindingViewHolder(binding)
            }
        }
    }
}
