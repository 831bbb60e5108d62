/*
 * Shows one row made of an icon and a label, inflated from a layout and exposed through a public
 * binding. The constructor inflates and attaches the row and fails with NullPointerException if
 * the icon or label view is absent. When XML attributes are given, it then sets the icon and label
 * from them. updateBackground can recolor the icon's background afterwards.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ActionRowBinding
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable

class ItemEditTheme @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ActionRowBinding

    init {
        val view = LayoutInflater.from(context).inflate(Layout.item_edit_theme, this, false)
        addView(view)
        // Reports the first child of the inflated layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivImage = ViewBindings.findChildViewById<AppCompatImageView>(view, ResourceIds.iv_image)
            ?: throw missingView(ResourceIds.iv_image)
        val tvName = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.tv_name)
            ?: throw missingView(ResourceIds.tv_name)
        binding = ActionRowBinding(view as LinearLayout, ivImage, tvName)

        // With no attributes, the icon and text stay as the layout defines them.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, Styleable.ItemEditTheme, 0, 0)
            // Falls back to the gallery drawable when iconItemEdit is absent.
            val icon =
                array.getResourceId(Styleable.ItemEditTheme_iconItemEdit, DrawableIds.ic_image_gallery)
            // 0 marks an unset name, so the label text changes only for a real string resource id.
            val name =
                array.getResourceId(Styleable.ItemEditTheme_nameItemEdit, 0)
            array.recycle()

            binding.icon.setImageResource(icon)
            if (name != 0) binding.name.setText(name)
        }
    }

    /**
     * Recolors the drawable currently set as the icon's background, not the icon image itself.
     */
    fun updateBackground(color: Int) {
        binding.icon.background.applyColorFilter(color)
    }
}
