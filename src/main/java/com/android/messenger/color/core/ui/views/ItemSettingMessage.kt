/*
 * Builds a settings row of a label and an optional arrow icon from an inflated layout held in a
 * private binding. The constructor inflates and attaches the row and throws NullPointerException
 * naming the first missing child. When XML attributes are given, it reads them from the
 * ItemSettingCheckbox styleable to set the label and the arrow's visibility. Callers can later
 * change the label text or its size.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ItemSettingMessageBinding
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable

class ItemSettingMessage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSettingMessageBinding

    init {
        val view = LayoutInflater.from(context).inflate(Layout.item_message_custom, this, false)
        addView(view)
        // Reports the first child of the inflated layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val customCheckboxValue =
            ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.custom_checkbox_value)
                ?: throw missingView(ResourceIds.custom_checkbox_value)
        val icBackSetting = ViewBindings.findChildViewById<ImageView>(view, ResourceIds.ic_back_setting)
            ?: throw missingView(ResourceIds.ic_back_setting)
        binding = ItemSettingMessageBinding(view as ConstraintLayout, customCheckboxValue, icBackSetting)

        // Without attributes, the label and arrow keep what the layout declares.
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, Styleable.ItemSettingCheckbox, 0, 0)
            val nameCheckbox = array.getString(Styleable.ItemSettingCheckbox_itemName)
            // Defaults to true, so the arrow is shown unless isIconNext is set to false.
            val isIconNext = array.getBoolean(Styleable.ItemSettingCheckbox_isIconNext, true)
            // Recycled before the setters run because both values are already held in locals.
            array.recycle()
            setNameSetting(nameCheckbox)
            hideIconBack(isIconNext)
        }
    }

    /**
     * True makes the arrow VISIBLE and false makes it GONE, so the argument means show. GONE also
     * frees the space the arrow took.
     */
    private fun hideIconBack(hide: Boolean) {
        if (hide) {
            binding.icBackSetting.visibility = View.VISIBLE
        } else {
            binding.icBackSetting.visibility = View.GONE
        }
    }

    /**
     * A null name shows as an empty label through orEmpty.
     */
    fun setNameSetting(name: String? = "") {
        binding.customCheckboxValue.text = name.orEmpty()
    }

    /**
     * Sets the label size to 16 through updateTextSize on MyTextView.
     */
    fun updateNameTextFont() {
        binding.customCheckboxValue.updateTextSize(16)
    }
}
