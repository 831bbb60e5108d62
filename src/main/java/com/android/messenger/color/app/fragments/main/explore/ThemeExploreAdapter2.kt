/*
 * Shows the theme explore screen as a paged list whose rows are section carousels, a pro upsell
 * banner, native ad slots, section headers and single theme tiles. Each item carries its own
 * viewType; getItemViewType reads it, and onCreateViewHolder inflates the matching layout,
 * checking that the required child views exist and throwing if one is missing. onBindViewHolder
 * then branches on the holder's class and fills it only when the item has the expected class, so a
 * mismatched pair is left untouched. Carousel rows build a nested horizontal adapter on each bind.
 * User actions go back to the screen through the callbacks held by this adapter.
 */
package com.android.messenger.color.app.fragments.main.explore

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BottomSheetBinding
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.MultiViewBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.ThemeItemBinding
import app.conversation.adapter.ThemeDiffCallback
import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.theme.section.ExploreBannerViewHolder
import app.theme.section.ExploreCardViewHolder
import app.theme.section.ExploreFooterViewHolder
import app.theme.section.ExploreListViewHolder
import app.theme.section.ExploreMoreViewHolder
import app.theme.section.ExploreSectionViewHolder
import app.theme.section.ThemeItemViewHolder
import app.theme.section.ExploreTileViewHolder
import app.theme.section.ItemMoreTheme
import app.theme.section.ItemMoreTileTheme
import app.theme.section.ItemMostDownload
import app.theme.section.ItemNewAdded
import app.theme.section.ItemRecommend
import app.theme.section.ItemTopTheme
import app.theme.section.ItemUpdatePro
import app.theme.section.NativeAdsModel
import app.theme.section.ThemeListItem
import androidx.viewbinding.ViewBindings

import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beInvisible
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Every holder except the ad footer gets this adapter as its first constructor argument, and
 * binding code reaches the callbacks and spanCount through holder.owner. spanCount is passed to
 * the nested adapters as activeColor and used as the color filter of the applied badge.
 * onItemClick receives a CategoryEntity, onSeeAllClick a ThemeDetail and onProClick nothing.
 */
class ThemeExploreAdapter2(
    newThemeExploreViewModel: NewThemeExploreViewModel,
    val spanCount: Int,
    val onItemClick: (CategoryEntity) -> Unit,
    val onSeeAllClick: (ThemeDetail) -> Unit,
    val onProClick: () -> Unit
) : PagingDataAdapter<ThemeListItem, RecyclerView.ViewHolder>(
    ThemeDiffCallback(11)
) {

    /**
     * These values must match the viewType each ThemeListItem reports. onCreateViewHolder maps
     * each one to a layout and holder class, and any other value goes to its final branch.
     */
    object ViewType {
        const val BANNER = 1
        const val CARD = 2
        const val PRO = 3
        const val NATIVE_ADS = 4
        const val TILE = 5
        const val LIST = 6
        const val SECTION = 7
        const val THEME = 8
    }

    override fun getItemViewType(position: Int): Int {
        // For a null item, such as a placeholder that has not loaded yet, this returns 0. 0
        // matches no ViewType constant, so such a row is created as a banner holder.
        return getItem(position)?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null when the position has not loaded yet. Every branch below tests the item with `is`,
        // which is false for null, so a null item leaves the holder showing whatever it showed
        // before.
        val item = getItem(position)
        // Dispatch is by holder class. The item class is checked again inside each branch because
        // a recycled holder can be handed an item of another class. When the classes do not match,
        // nothing is rebound.
        when (holder) {
            is ExploreFooterViewHolder -> {
                if (item is NativeAdsModel) {
                    // The `data` field holds the loaded ad, or null while nothing has loaded. It
                    // is cast to NativeAd before being populated.
                    val adResponse = item.ad

                    holder.binding.apply {
                        // Both visibilities come from the same null check, so exactly one of the
                        // ad view and the shimmer placeholder is visible. Example: with no ad
                        // loaded the ad view is GONE and the shimmer is VISIBLE; once data is
                        // present the two swap.
                        nativeAdView.visibility =
                            if (adResponse?.data != null) View.VISIBLE else View.GONE
                        nativeAdView.populateAds(adResponse?.data as NativeAd?)
                        (shimmerContainer as FrameLayout).visibility =
                            if (adResponse?.data != null) View.GONE else View.VISIBLE
                    }
                }
            }

            is ExploreBannerViewHolder -> {
                // Section carousel row. The card, tile and list branches below repeat these steps
                // with their own item class and their own click lambdas.
                if (item is ItemRecommend) {
                    holder.binding.apply {
                        (tertiaryView as TextView).setText(item.title)
                        // A new inner adapter and layout manager are created on every bind, so a
                        // recycled row never keeps a previous section's list or scroll state.
                        // Theme clicks inside the row go to the outer onSeeAllClick.
                        val innerAdapter = ThemeExploreAdapter(
                            activeColor = holder.owner.spanCount,
                            onItemClick = ItemGroupRecommendGroupAdapterLambda(holder.owner))
                        (primaryView as RecyclerView).layoutManager = LinearLayoutManager(
                            constraintLayout.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        (primaryView as RecyclerView).adapter = innerAdapter
                        // The section's full theme list is handed to the new inner adapter in a
                        // single call, so the carousel shows what this item held at bind time.
                        innerAdapter.submitList(
                            item.themes
                        )
                        (quaternaryView as TextView).setDebouncedClickListener(onClick = ItemGroupRecommendBindItemLambda(item, holder.owner))
                    }
                }
            }

            is ExploreMoreViewHolder -> {
                if (item is ItemUpdatePro) {
                    holder.binding.apply {
                        // For a pro user the row is hidden. The gradient and the click listener
                        // below are still set on it.
                        if (item.isPro) rootView.beGone()
                        val paint = textView.paint
                        // The gradient is sized from the text as it is now. Changing the text
                        // after this bind leaves a gradient sized for the old string.
                        val textWidth = paint.measureText(textView.text.toString())
                        val textSize = textView.textSize

                        // The gradient runs from (0,0) to (textWidth, textSize), from white to the
                        // second listed color. CLAMP paints any pixel past the end in the last
                        // color. Example: text 200px wide at a 40px size gives a diagonal from the
                        // top-left to (200,40). A glyph drawn at x=250 is past the end, so it
                        // takes the second color.
                        val shader: Shader = LinearGradient(
                            0f,
                            0f,
                            textWidth,
                            textSize,
                            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#00FFB2")),
                            null,
                            Shader.TileMode.CLAMP
                        )

                        // Once a shader is set on the paint, the text is drawn with the gradient
                        // instead of the TextView's text color.
                        textView.paint.shader = shader

                        // This click uses a plain listener, while the carousel headers and theme
                        // tiles use setDebouncedClickListener. Repeated taps here each call
                        // onProClick.
                        rootView.setOnClickListener {
                            holder.owner.onProClick()
                        }
                    }
                }
            }

            is ExploreCardViewHolder -> {
                if (item is ItemMostDownload) {
                    holder.binding.apply {
                        (tertiaryView as TextView).setText(item.title)
                        // The inner adapter and layout manager are rebuilt on every bind, as in
                        // the recommend row.
                        val innerAdapter = ThemeExploreAdapter(
                            activeColor = holder.owner.spanCount,
                            onItemClick = ItemMostDownloadGroupAdapterLambda(holder.owner))
                        (primaryView as RecyclerView).layoutManager = LinearLayoutManager(
                            constraintLayout.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        (primaryView as RecyclerView).adapter = innerAdapter
                        innerAdapter.submitList(
                            item.themes
                        )
                        (quaternaryView as TextView).setDebouncedClickListener(onClick = ItemMostDownloadBindItemLambda(item, holder.owner))

                    }
                }
            }

            is ExploreTileViewHolder -> {
                if (item is ItemNewAdded) {
                    holder.binding.apply {
                        (tertiaryView as TextView).setText(item.title)
                        // The new-added section is bound the same way as the other carousels, with
                        // its own click lambdas.
                        val innerAdapter = ThemeExploreAdapter(
                            activeColor = holder.owner.spanCount,
                            onItemClick = ItemNewAddedGroupAdapterLambda(holder.owner))
                        (primaryView as RecyclerView).layoutManager = LinearLayoutManager(
                            constraintLayout.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        (primaryView as RecyclerView).adapter = innerAdapter
                        innerAdapter.submitList(
                            item.themes
                        )
                        (quaternaryView as TextView).setDebouncedClickListener(onClick = ItemNewAddedBindItemLambda(item, holder.owner))
                    }
                }
            }

            is ExploreListViewHolder -> {
                if (item is ItemTopTheme) {

                    holder.binding.apply {
                        (tertiaryView as TextView).setText(item.title)
                        // The top-theme section is bound the same way as the other carousels, with
                        // its own click lambdas.
                        val innerAdapter = ThemeExploreAdapter(
                            activeColor = holder.owner.spanCount,
                            onItemClick = ItemTopThemeGroupAdapterLambda(holder.owner))
                        (primaryView as RecyclerView).layoutManager = LinearLayoutManager(
                            constraintLayout.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        (primaryView as RecyclerView).adapter = innerAdapter
                        innerAdapter.submitList(
                            item.themes
                        )
                        (quaternaryView as TextView).setDebouncedClickListener(onClick = ItemTopThemeBindItemLambda(item, holder.owner))
                    }
                }
            }

            is ExploreSectionViewHolder -> {
                // Header row for a section. Its title comes from the item, and one click view
                // leads to that section's category.
                if (item is ItemMoreTileTheme) {
                    holder.binding.apply {
                        (titleView as TextView).setText(item.title)
                        (contentView as TextView).setOnClickListener {
                            // The click reports the category of the first theme in the list. If
                            // the list is empty or that theme has no category, nothing is called.
                            item.themes.firstOrNull()?.category?.let { holder.owner.onItemClick(it) }
                        }
                    }
                }
            }

            is ThemeItemViewHolder -> {
                if (item is ItemMoreTheme) {
                    holder.binding.apply {
                        // The item wraps a record whose nested theme field supplies the thumbnail,
                        // the state flags and the reward flag read below.
                        val theme = item.theme
                        // Only the first entry of imageThumb is loaded. The argument is null when
                        // imageThumb is null or empty.
                        ImageUtil.loadImageCenterCrop(
                            theme.theme.imageThumb?.firstOrNull(),
                            secondImageView
                        )
                        layout.setDebouncedClickListener(onClick = ItemMoreThemeBindItemLambda(holder.owner, item))

                        // Active takes priority over downloaded. Example: a theme that is both
                        // active and downloaded shows the applied label tinted with spanCount,
                        // never the downloaded label. A theme that is neither has its label made
                        // invisible.
                        if (theme.theme.isActive) {
                            textView.beVisible()
                            textView.text = textView.context.getString(StringIds.applied)
                            textView.background.applyColorFilter(holder.owner.spanCount)
                        } else if (theme.theme.downloaded) {
                            textView.beVisible()
                            textView.text = textView.context.getString(StringIds.tab_downloaded)
                            // The downloaded badge uses the blackSemi color passed through
                            // toAlpha(0.5f), so it does not depend on spanCount as the applied
                            // badge does.
                            textView.background.applyColorFilter(
                                textView.context.getColor(ColorRes.blackSemi).toAlpha(0.5f)
                            )
                        } else {
                            textView.beInvisible()
                        }
                        // INVISIBLE rather than GONE keeps the reward icon's space, so the tile
                        // layout does not shift between reward and non-reward themes.
                        imageView.visibility = if (theme.theme.isReward) View.VISIBLE else View.INVISIBLE
                    }
                }
            }


            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // BANNER, CARD, TILE and LIST inflate the same layout through inflateExplore. They differ
        // only in holder class, and the holder class decides which item class onBindViewHolder
        // will accept.
        return when (viewType) {
            ViewType.BANNER -> ExploreBannerViewHolder(
                this,
                MultiViewBinding.inflateExplore(LayoutInflater.from(parent.context), parent)
            )

            ViewType.CARD -> ExploreCardViewHolder(
                this,
                MultiViewBinding.inflateExplore(LayoutInflater.from(parent.context), parent)
            )

            // Of the four children checked, only the no-ads message view is kept for the binding.
            // The other three are only checked for presence.
            ViewType.PRO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    Layout.item_update_pro_explore, parent, false
                )
                // Every required child must be present; the last id looked up names the missing one
                var id = ResourceIds.image_pro
                // The checks run in a fixed order and stop at the first one that is missing.
                // Example: if image_pro exists but iv_start does not, id still holds iv_start when
                // the loop of checks ends, and the exception names iv_start.
                if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                    id = ResourceIds.iv_start
                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                        id = ResourceIds.tv_message_no_ads
                        val messageNoAds = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (messageNoAds != null) {
                            id = ResourceIds.tv_unlock_vip
                            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                return ExploreMoreViewHolder(
                                    this,
                                    ConstraintRowBinding(view as ConstraintLayout, messageNoAds, 1)
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // Nothing here catches this exception, so it leaves onCreateViewHolder, and the
                // row is never created.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Thirteen children are checked in a fixed order. Only the rating bar, media frame,
            // native ad view and shimmer container go into the binding; the rest only have to
            // exist.
            ViewType.NATIVE_ADS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    Layout.item_group_theme_ads_layout, parent, false
                )
                // Every required child must be present; the last id looked up names the missing one
                var id = ResourceIds.ad_app_icon
                if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                    id = ResourceIds.ad_body
                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                        id = ResourceIds.ad_call_to_action
                        if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                            id = ResourceIds.ad_headline
                            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                id = ResourceIds.ad_media
                                if ((ViewBindings.findChildViewById<View>(view, id) as MediaView?) != null) {
                                    id = ResourceIds.ad_stars
                                    // The rating bar and the later media frame, native ad view and
                                    // shimmer container are held in locals because the binding is
                                    // built from them.
                                    val stars = ViewBindings.findChildViewById<View>(view, id) as RatingBar?
                                    if (stars != null) {
                                        id = ResourceIds.ads_mark
                                        if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                            id = ResourceIds.download_progress
                                            if ((ViewBindings.findChildViewById<View>(view, id) as ProgressBar?) != null) {
                                                id = ResourceIds.frame_media
                                                val frameMedia = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                                                if (frameMedia != null) {
                                                    id = ResourceIds.icon_container
                                                    if ((ViewBindings.findChildViewById<View>(view, id) as CardView?) != null) {
                                                        id = ResourceIds.media_image_blur
                                                        if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                                                            id = ResourceIds.native_view
                                                            val nativeView =
                                                                ViewBindings.findChildViewById<View>(view, id) as NativeAdView?
                                                            if (nativeView != null) {
                                                                id = ResourceIds.shimmer_container
                                                                val shimmer =
                                                                    ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                                                                if (shimmer != null) {
                                                                    // This is the only holder created without the
                                                                    // adapter, so its bind code uses nothing but the
                                                                    // item and its own binding.
                                                                    return ExploreFooterViewHolder(
                                                                        NativeAdBinding(
                                                                            view as FrameLayout,
                                                                            stars,
                                                                            frameMedia,
                                                                            nativeView,
                                                                            shimmer,
                                                                            0
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // When this is reached, id holds the first child in the list above that was not
                // found, so the message names that view.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // A TILE row uses the shared explore layout. It is bound only when the item is
            // ItemNewAdded.
            ViewType.TILE -> ExploreTileViewHolder(
                this,
                MultiViewBinding.inflateExplore(LayoutInflater.from(parent.context), parent)
            )

            // A LIST row uses the shared explore layout. It is bound only when the item is
            // ItemTopTheme.
            ViewType.LIST -> ExploreListViewHolder(
                this,
                MultiViewBinding.inflateExplore(LayoutInflater.from(parent.context), parent)
            )

            // tv_see_all is looked up before tv_title. If both are missing, the exception names
            // tv_see_all.
            ViewType.SECTION -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    Layout.item_more_title_explore, parent, false
                )
                var id = ResourceIds.tv_see_all
                val seeAll = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (seeAll != null) {
                    id = ResourceIds.tv_title
                    val titleText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (titleText != null) {
                        // Both looked-up views, and the root cast to ConstraintLayout, go into the
                        // binding. The bind code then reaches them through the binding's fields.
                        return ExploreSectionViewHolder(
                            this,
                            BottomSheetBinding(view as ConstraintLayout, seeAll, titleText, 6)
                        )
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Four children are checked. The card is only checked for presence; the reward icon,
            // the theme image and the downloaded label are kept for the binding.
            ViewType.THEME -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    Layout.item_more_theme_explore, parent, false
                )
                var id = ResourceIds.cv_item_wallpaper
                if ((ViewBindings.findChildViewById<View>(view, id) as CardView?) != null) {
                    id = ResourceIds.ic_reward
                    val rewardIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (rewardIcon != null) {
                        id = ResourceIds.iv_theme
                        val themeImage = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (themeImage != null) {
                            id = ResourceIds.tv_downloaded
                            val downloadedText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (downloadedText != null) {
                                // The root is cast to ConstraintLayout. The three kept views are
                                // what the ItemMoreTheme bind writes the thumbnail, the label and
                                // the reward icon into.
                                return ThemeItemViewHolder(
                                    this,
                                    ThemeItemBinding(
                                        view as ConstraintLayout,
                                        rewardIcon,
                                        themeImage,
                                        downloadedText,
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // The message names the first of the four children that was not found, following
                // the order of the checks above.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> ExploreBannerViewHolder(
                this,
                MultiViewBinding.inflateExplore(LayoutInflater.from(parent.context), parent)
            )
        }
    }
}
