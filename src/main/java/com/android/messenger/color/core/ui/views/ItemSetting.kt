/*
 * Builds a settings row with an icon, a label, a badge and a back arrow from an inflated layout
 * kept in a private binding. The constructor inflates and attaches it and throws
 * NullPointerException naming the first missing child. If XML attributes exist, it then applies
 * the label, icon and badge through the setters. Public methods can later swap the arrow image,
 * toggle the badge, resize the label and hide the arrow.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ItemSettingBinding
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable

class ItemSetting @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemSettingBinding

    init {
        val view = LayoutInflater.from(context).inflate(Layout.item_setting, this, false)
        addView(view)
        // Reports the first child of the inflated layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val icBack = ViewBindings.findChildViewById<ImageView>(view, ResourceIds.ic_back)
            ?: throw missingView(ResourceIds.ic_back)
        val icSetting = ViewBindings.findChildViewById<ImageView>(view, ResourceIds.ic_setting)
            ?: throw missingView(ResourceIds.ic_setting)
        val ivBadge = ViewBindings.findChildViewById<ImageView>(view, ResourceIds.iv_badge)
            ?: throw missingView(ResourceIds.iv_badge)
        val nameSettingView = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.name_setting)
            ?: throw missingView(ResourceIds.name_setting)
        binding = ItemSettingBinding(view as ConstraintLayout, icBack, icSetting, ivBadge, nameSettingView)
        // Without attributes, the label, icon and badge keep whatever the layout declares.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, Styleable.ItemSetting, 0, 0)
            val nameSetting = typedArray.getString(Styleable.ItemSetting_nameSetting)
            // getDrawable yields null when iconCustom is missing, and passing that to setIcon
            // clears the icon image.
            val iconCustom = typedArray.getDrawable(Styleable.ItemSetting_iconCustom)

            val isBadge = typedArray.getBoolean(Styleable.ItemSetting_isBadge, false)

            // Values are copied into locals first because the typed array must not be used after
            // recycling.
            typedArray.recycle()
            setNameSetting(nameSetting)
            setIcon(iconCustom)
            setIsBadge(isBadge)
        }
    }

    private fun setIcon(icon: Drawable?) {
        binding.icSetting.setImageDrawable(icon)
    }

    /**
     * orEmpty turns null into an empty string, so a missing nameSetting attribute shows a blank
     * label.
     */
    private fun setNameSetting(name: String? = "") {
        binding.nameSetting.text = name.orEmpty()
    }

    /**
     * Replaces the arrow image with the theme arrow drawable; nothing here restores the earlier
     * image.
     */
    fun setIconBack() {
        binding.icBack.setImageResource(DrawableIds.ic_arrow_right_theme)
    }

    /**
     * The badge is visible only while isBadge is true.
     */
    fun setIsBadge(isBadge: Boolean) {
        binding.ivBadge.beVisibleIf(isBadge)
    }

    /**
     * Sets the label size to 14 through updateTextSize on MyTextView.
     */
    fun updateTextView() {
        binding.nameSetting.updateTextSize(14)
    }

    /**
     * Only ever hides the arrow. Passing true leaves its current visibility unchanged, so this
     * cannot bring back an arrow hidden earlier.
     */
    fun visibleIconBack(visible: Boolean) {
        if (!visible) {
            binding.icBack.visibility = View.GONE
        }
    }
}
