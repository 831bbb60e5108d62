/*
 * Renders a sample conversation row with avatar, name, preview text, time, and pin and draft
 * markers, built from an inflated layout held in a private binding. The constructor inflates and
 * attaches the row and throws NullPointerException naming the first missing child. When XML
 * attributes are supplied, it fills in the texts, avatar and markers, and picks a weight of 700 or
 * 500 from the read flag. Later calls to setTextColor or setTextColorColorList recolor the three
 * texts, and setTextSizeAndIcon switches texts and images to fixed sizes.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ItemMessagePreviewBinding
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.toAlpha
import res.R.color as Colors
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable

class ItemMessagePreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMessagePreviewBinding

    init {
        val view = LayoutInflater.from(context).inflate(Layout.item_message_preview, this, false)
        addView(view)
        // Reports the first child of the inflated layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val tvContent = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.content)
            ?: throw missingView(ResourceIds.content)
        val tvDraft = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.draft)
            ?: throw missingView(ResourceIds.draft)
        val ivPin = ViewBindings.findChildViewById<AppCompatImageView>(view, ResourceIds.ic_pin)
            ?: throw missingView(ResourceIds.ic_pin)
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, ResourceIds.im)
            ?: throw missingView(ResourceIds.im)
        val tvName = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.name)
            ?: throw missingView(ResourceIds.name)
        val tvTime = ViewBindings.findChildViewById<MyTextView>(view, ResourceIds.time)
            ?: throw missingView(ResourceIds.time)
        val viewChild = ViewBindings.findChildViewById<View>(view, ResourceIds.view)
            ?: throw missingView(ResourceIds.view)
        binding = ItemMessagePreviewBinding(
            view as ConstraintLayout, tvContent, tvDraft, ivPin, ivIcon, tvName, tvTime, viewChild
        )

        // Without attributes, every text, image and marker keeps what the layout declares.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, Styleable.ItemMessagePreview, 0, 0)

            // The pin marker is shown only when the pin attribute is true; an absent attribute
            // means hidden.
            val pin = array.getBoolean(Styleable.ItemMessagePreview_pin, false)
            binding.icPin.beVisibleIf(pin)

            // getString returns null for a missing attribute, and a TextView shows null text as
            // empty.
            binding.name.text = array.getString(Styleable.ItemMessagePreview_name)
            binding.content.text = array.getString(Styleable.ItemMessagePreview_contentPreview)
            binding.time.text = array.getString(Styleable.ItemMessagePreview_time)
            // Falls back to the first avatar drawable when no icon is given.
            binding.im.setImageResource(
                array.getResourceId(
                    Styleable.ItemMessagePreview_icon, DrawableIds.ic_avatar_1
                )
            )
            // Draft marker visibility comes from the isDart attribute and is false by default.
            val draft = array.getBoolean(Styleable.ItemMessagePreview_isDart, false)
            binding.draft.beVisibleIf(draft)

            val isRead = array.getBoolean(Styleable.ItemMessagePreview_read, false)
            // A true read flag gives name and content the primary content color and weight 700.
            // Otherwise only the weight changes, to 500, and the color stays as the layout sets
            // it.
            if (isRead) {
                binding.name.setTextColor(resources.getColor(Colors.contentPrimary))
                binding.content.setTextColor(resources.getColor(Colors.contentPrimary))
                binding.name.setFontWeight(700)
                binding.content.setFontWeight(700)
            } else {
                binding.name.setFontWeight(500)
                binding.content.setFontWeight(500)
            }
            // Recycled last because the attribute reads above are interleaved with view updates.
            array.recycle()
        }
    }

    /**
     * The name gets the color unchanged, while content and time each get the value of
     * color.toAlpha(0.8f).
     */
    fun setTextColor(color: Int) {
        binding.name.setTextColor(color)
        binding.content.setTextColor(color.toAlpha(0.8f))
        binding.time.setTextColor(color.toAlpha(0.8f))
    }

    /**
     * Same split as setTextColor, but each color is wrapped in a single-color state list so every
     * view state uses it.
     */
    fun setTextColorColorList(color: Int) {
        binding.name.setTextColor(ColorStateList.valueOf(color))
        binding.content.setTextColor(ColorStateList.valueOf(color.toAlpha(0.8f)))
        binding.time.setTextColor(ColorStateList.valueOf(color.toAlpha(0.8f)))
    }

    /**
     * Sets fixed text sizes through updateTextSize and fixed pixel sizes for the avatar, the extra
     * view and the pin. Each block edits layout params in place, so the requestLayout that follows
     * is what makes the new size take effect.
     */
    fun setTextSizeAndIcon() {
        binding.name.updateTextSize(14)
        binding.content.updateTextSize(12)
        binding.time.updateTextSize(10)
        binding.im.layoutParams.apply {
            width = 72
            height = 72
        }
        binding.im.requestLayout()
        binding.view.layoutParams.apply {
            width = 78
            height = 70
        }
        binding.view.requestLayout()
        binding.icPin.layoutParams.apply {
            width = 36
            height = 36
        }
        binding.icPin.requestLayout()
    }
}
