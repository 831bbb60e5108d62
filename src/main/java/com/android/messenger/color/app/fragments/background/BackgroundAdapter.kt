/*
 * Shows the wallpaper picker grid in a RecyclerView, with one gallery cell and image rows for
 * stored wallpapers. onCreateViewHolder chooses a layout from the model's kind, finds its child
 * views by id and wraps them in a MultiViewBinding, and onBindViewHolder reads those views back by
 * slot. Selection is shared through selectedWallpaper: a row matching its id gets a stroke and
 * records selectedPosition, while the gallery cell shows the selected image only when its id is 0.
 * getSelectedWallpaper relies on selectedPosition, so it can return the list's entity only after
 * the selected row has been bound.
 */
package com.android.messenger.color.app.fragments.background

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiViewBinding
import com.android.messenger.color.R
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beInvisible
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.google.android.material.card.MaterialCardView
import app.conversation.adapter.ThemeDiffCallback
import adapter.ViewHolderCustom
import background.BackgroundModel
import background.ChooseGalleryModel
import background.MyBackgroundModel

/**
 * selectedWallpaper is public and mutable, but rows show a new value only when they are bound
 * again, since binding is the only place it is read for drawing.
 */
@Suppress("NAME_SHADOWING")
class BackgroundAdapter(
    @JvmField var selectedWallpaper: WallpaperEntity?,
    private val strokeColor: Int,
    val onGalleryClick: () -> Unit,
    val onItemClick: (Int, WallpaperEntity) -> Unit
) :
    AppListAdapter<BackgroundModel, RecyclerView.ViewHolder>(ThemeDiffCallback(2)) {
    /**
     * Index of the selected wallpaper row in currentList, or -1 until that row is bound; it is set
     * only when the selected row is bound and is not cleared in this class.
     */
    var selectedPosition = -1

    /**
     * Returns the entity held in the current list instead of the constructor value when
     * selectedPosition still points at the same wallpaper id; for example selectedPosition 3
     * holding a MyBackgroundModel with id 12, while selectedWallpaper also has id 12, returns the
     * list's entity.
     */
    fun getSelectedWallpaper(): WallpaperEntity? {
        val selectedModel = currentList.getOrNull(selectedPosition)

        // Falls back to the constructor value when the position is -1, out of range, points at
        // a row that is not a wallpaper, such as the gallery cell, or at a different wallpaper.
        return if (selectedModel is MyBackgroundModel && selectedPosition < currentList.size &&
            selectedModel.wallpaper.wallpaperId == selectedWallpaper?.wallpaperId
        ) {
            (currentList[selectedPosition] as MyBackgroundModel).wallpaper
        } else {
            selectedWallpaper
        }
    }

    /**
     * The model's kind picks the layout in onCreateViewHolder: 0 inflates the gallery cell and
     * every other value inflates the wallpaper row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).kind
    }

    /**
     * Both branches set each stroke and visibility they touch in both outcomes, because a recycled
     * holder keeps whatever state its previous row left on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BackgroundViewHolder -> {
                if (item is MyBackgroundModel) {
                    val item = item as MyBackgroundModel
                    val wallpaper = item.wallpaper
                    // Selection is matched by id, so a null selectedWallpaper matches no row; for
                    // example selectedWallpaper id 12 marks only the row whose wallpaper id is 12.
                    val isSelected = wallpaper.wallpaperId == selectedWallpaper?.wallpaperId
                    if (isSelected) {
                        selectedPosition = position // Hole vị trí được chọn
                    }
                    with(holder.binding) {
                        // These casts rely on the slot order passed to MultiViewBinding in
                        // onCreateViewHolder: primary card, secondary reward icon, tertiary image,
                        // quaternary label.
                        val ivTheme = tertiaryView as ImageView
                        val tvCheckedBackground = quaternaryView as TextView
                        ImageUtil.loadImageCenterCrop(
                            path = wallpaper.imageUrl,
                            imageView = ivTheme,
                            reSize = false
                        )
                        (primaryView as MaterialCardView).apply {
                            // The stroke marks the chosen wallpaper: 4 pixels when selected, 0
                            // otherwise.
                            strokeWidth = if (isSelected) 4 else 0
                            setStrokeColor(this@BackgroundAdapter.strokeColor)
                        }
                        // Downloaded wallpapers show the downloaded label over a tinted
                        // background; all others hide it.
                        if (wallpaper.downloaded) {
                            tvCheckedBackground.beVisible()
                            tvCheckedBackground.text =
                                tvCheckedBackground.context.getString(R.string.tab_downloaded)
                            tvCheckedBackground.background.applyColorFilter(
                                tvCheckedBackground.context.getColor(R.color.blackSemi).toAlpha(0.5F)
                            )
                        } else {
                            tvCheckedBackground.beInvisible()
                        }

                        // secondaryView is the reward icon slot, shown only for reward wallpapers.
                        if (wallpaper.isReward) {
                            secondaryView.beVisible()
                        } else {
                            secondaryView.beGone()
                        }
                    }

                    // position is the value captured when this row was bound.
                    holder.itemView.setDebouncedClickListener(onClick = ItemClickListener(this, position, item, holder))
                }
            }

            is ViewHolderCustom -> {
                // For this holder the card sits in the quaternary slot and the preview image in
                // the secondary slot, following the order used when it was created.
                with(holder.binding) {
                    (quaternaryView as MaterialCardView).apply {
                        setDebouncedClickListener(onClick = GalleryClickListener(holder, this@BackgroundAdapter))
                        setStrokeColor(this@BackgroundAdapter.strokeColor)
                    }
                    //Show image last custom owner
                    if(item is ChooseGalleryModel){
                        // A selected wallpaper with id 0 is treated as the custom image: it is
                        // previewed in this cell with a 4-pixel stroke, while any other selection,
                        // or none, removes both.
                        val lastImage = selectedWallpaper?.takeIf { it.wallpaperId == 0L }
                        if (lastImage != null) {
                            secondaryView.beVisible()
                            ImageUtil.loadImage(
                                path  = lastImage.imageUrl,
                                imageView = secondaryView as ImageView,
                                reSize = true
                            )
                            (quaternaryView as MaterialCardView).strokeWidth = 4
                        }else{
                            (quaternaryView as MaterialCardView).strokeWidth = 0
                            secondaryView.beGone()
                        }
                    }

                }
            }
        }
    }

    /**
     * Each child view is looked up in turn, and missingId holds the id being looked up so the
     * exception names the first one absent from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 is the gallery cell; any other value falls through to the wallpaper row
        // layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_choose_gallery, parent, false)
            var missingId = R.id.iv_add_gallery
            val ivAddGallery = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivAddGallery != null) {
                missingId = R.id.iv_image_galley
                val ivImageGalley = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (ivImageGalley != null) {
                    missingId = R.id.llAddCustom
                    val llAddCustom = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                    if (llAddCustom != null) {
                        missingId = R.id.open_galley
                        val openGalley = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                        if (openGalley != null) {
                            // The argument order fixes the slots that onBindViewHolder casts:
                            // root, then add icon, preview image, container and card.
                            val binding = MultiViewBinding(
                                view as ConstraintLayout, ivAddGallery, ivImageGalley, llAddCustom, openGalley, 5
                            )
                            return ViewHolderCustom(this, binding)
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_background, parent, false)
        var missingId = R.id.card_preview
        val cardPreview = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
        if (cardPreview != null) {
            missingId = R.id.ic_reward
            val icReward = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (icReward != null) {
                missingId = R.id.ivTheme
                val ivTheme = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (ivTheme != null) {
                    missingId = R.id.tv_checked_background
                    val tvCheckedBackground = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvCheckedBackground != null) {
                        // Slots here are card, reward icon, image and label, matching the casts in
                        // the wallpaper branch of onBindViewHolder.
                        val binding = MultiViewBinding(
                            view as ConstraintLayout, cardPreview, icReward, ivTheme, tvCheckedBackground, 4
                        )
                        return BackgroundViewHolder(this, binding)
                    }
                }
            }
        }
        // Reached only when a child lookup returned null; a layout containing all four ids returns
        // before this point.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
