/*
 * Renders a single theme preview card with the theme's wallpaper, accent color, text color and
 * chat bubble styling, and outlines the card when it is the selected one. The binding is built by
 * hand from required views. The theme data and position come from the saved state if present,
 * otherwise from the arguments. A view model scoped to the parent fragment supplies the selected
 * index; this fragment compares it with its own position to pick the card's stroke color.
 */
package com.android.messenger.color.app.fragments.started_theme

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.BundleCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getInvertBackground20
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.google.android.material.card.MaterialCardView
import resources.R.id as Id
import app.resources2.Layout
import bindings.FragmentCollectionThemeBinding

class ItemThemeFragment : BaseViewBindingFragment<FragmentCollectionThemeBinding>() {
    override val screen: String get() = "item_theme_screen"

    override val layoutRes: Int get() = Layout.fragment_collection_theme

    /**
     * Inflates without attaching to the group, checks all sixteen ids, and keeps only the root and
     * seven views in the binding. The rest are only checked for presence. The binding is assigned
     * to the field and also returned, so later code can read either.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCollectionThemeBinding {
        val view = inflater.inflate(Layout.fragment_collection_theme, group, false)

        // Every view of the layout must be present; the first missing one is reported by name
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cvInputMessage = required<MaterialCardView>(Id.cv_input_message)
        val cvMessageAttachment = required<MaterialCardView>(Id.cv_message_attachment)
        required<LinearLayout>(Id.holder_message_bottom)
        val icon = required<AppCompatImageView>(Id.icon)
        val imageBackgroundHolder = required<ImageView>(Id.image_background_holder)
        required<ImageView>(Id.iv_avatar_2)
        required<ImageView>(Id.iv_ghim)
        required<ImageView>(Id.iv_message_send)
        val ivReadMessage = required<ImageView>(Id.iv_read_message)
        val messageReceiver3 = required<MyTextView>(Id.message_receiver_3)
        val messageSend2 = required<MyTextView>(Id.message_send_2)
        required<NestedScrollView>(Id.scroll_view)
        required<LinearLayout>(Id.thread_toolbar)
        required<TextView>(Id.tv_name_file)
        required<TextView>(Id.tv_size_file)
        required<MyTextView>(Id.tv_time_send)

        // The layout's root must be a MaterialCardView; onViewCreated later sets its stroke color.
        binding = FragmentCollectionThemeBinding(
            view as MaterialCardView,
            cvInputMessage,
            cvMessageAttachment,
            icon,
            imageBackgroundHolder,
            ivReadMessage,
            messageReceiver3,
            messageSend2
        )
        return binding
    }

    /**
     * requireParentFragment makes this fragment usable only as a child, and every child that asks
     * the same parent this way gets the same view model instance.
     */
    private val viewModel: StartChooseThemeViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var themeDetail: ThemeDetail? = null
    /**
     * Compared against the view model's selectedIndex to decide whether this card is highlighted.
     */
    private var position: Int = DEFAULT_POSITION

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments; if neither bundle holds the parcelable, themeDetail
        // stays null and every styling step in onViewCreated is skipped.
        themeDetail =
            savedInstanceState?.let { BundleCompat.getParcelable(it, "theme_detail", ThemeDetail::class.java) }
                ?: arguments?.let { BundleCompat.getParcelable(it, "theme_detail", ThemeDetail::class.java) }
        // When a saved bundle exists, its getInt wins even if the key were absent, giving 0;
        // onSaveInstanceState always writes the key, so a restored value matches the last saved
        // one.
        position = savedInstanceState?.getInt("position") ?: arguments?.getInt(
            "position", DEFAULT_POSITION
        ) ?: DEFAULT_POSITION
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null themeDetail is written as null and restores to null.
        outState.putParcelable("theme_detail", themeDetail)
        outState.putInt("position", position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each styling step goes through safe calls, so any missing part of the theme leaves the
        // layout's own look in place.
        themeDetail?.wallpaper?.displayToImage(binding.imageBackgroundHolder)

        // One accent color drives both card strokes, the icon background filter, the read
        // indicator, and the input card fill (passed through toAlpha with 0.3f).
        themeDetail?.theme?.color?.toColor()?.let { color ->
            binding.cvMessageAttachment.strokeColor = color

            binding.icon.background.applyColorFilter(color)

            binding.cvInputMessage.strokeColor = color

            binding.cvInputMessage.setCardBackgroundColor(color.toAlpha(0.3f))

            binding.ivReadMessage.applyColorFilter(color)
        }

        binding.messageSend2.let {
            themeDetail?.theme?.textContentColor?.toColor()?.let { color ->
                it.setTextColor(ColorStateList.valueOf(color))
            }

            themeDetail?.bubble?.getBubbleMeResource(it.context)
                ?.let { background -> it.background = background }

            // Entries are converted from dp to px and then halved. With at least four entries, the
            // first four become left, top, right, bottom and any extras are ignored; with fewer
            // than four, padding is left unchanged. For example, values converting to 32, 16, 32,
            // 16 px give padding 16, 8, 16, 8.
            themeDetail?.bubble?.paddingMe?.map { padding -> it.context.dpToPx(padding) }
                ?.let { padding ->
                    val paddingSize = 4
                    if (padding.size > paddingSize - 1) {
                        it.setPadding(
                            padding[0] / 2,
                            padding[1] / 2,
                            padding[2] / 2,
                            padding[3] / 2
                        )
                        // Font padding is turned off only when the custom bubble padding was
                        // applied.
                        it.includeFontPadding = false
                    }
                }
        }

        binding.messageReceiver3.let {
            themeDetail?.theme?.textContentColor?.toColor()?.let { color ->
                it.setTextColor(ColorStateList.valueOf(color))
            }

            themeDetail?.bubble?.getBubbleYouResource(it.context)
                ?.let { background -> it.background = background }

            // Same four-entry rule as the sent bubble, using the received-side padding list.
            themeDetail?.bubble?.paddingYou?.map { padding -> it.context.dpToPx(padding) }
                ?.let { padding ->
                    val paddingSize = 4
                    if (padding.size > paddingSize - 1) {
                        it.setPadding(
                            padding[0] / 2,
                            padding[1] / 2,
                            padding[2] / 2,
                            padding[3] / 2
                        )
                        it.includeFontPadding = false
                    }
                }
        }

        // Runs while the view lifecycle is active, so the border updates each time the selection
        // changes. If position is 2 and index 2 arrives, the stroke becomes the primary color; any
        // other index gives the inverted-background color.
        viewModel.selectedIndex.collectWhenActive(viewLifecycleOwner) { index ->
            if (position == index) {
                binding.root.strokeColor = resources.getColorPrimary()
            } else {
                binding.root.strokeColor = resources.getInvertBackground20()
            }
        }
    }
}
