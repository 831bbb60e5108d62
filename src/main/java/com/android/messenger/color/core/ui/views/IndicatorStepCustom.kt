/*
 * Draws a three-segment step indicator whose segments are the three children of an inflated
 * layout; each segment can be hidden or shown and tinted on its own. Construction inflates the
 * layout, attaches it and builds the binding, throwing if any segment is missing. Only when XML
 * attributes are supplied does it then apply colors and a step count through setTintColor and
 * setNumberStep. Callers can later use those two methods and setSizeIndicator to change the
 * segments in place, all through the shared binding.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.IndicatorStepCustomBinding
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable

class IndicatorStepCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init; holds the inflated root and its three segment views, and is public so
     * callers can reach the segments directly.
     */
    val binding: IndicatorStepCustomBinding

    init {
        // Inflated with attachToRoot false so the inflated root itself is returned, then attached
        // by the next line; the binding needs that root as a LinearLayout.
        val view = LayoutInflater.from(context).inflate(Layout.custom_step_indicator, this, false)
        addView(view)
        // Reports the first child of the inflated layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val tvStepOne = ViewBindings.findChildViewById<View>(view, ResourceIds.tv_step_one)
            ?: throw missingView(ResourceIds.tv_step_one)
        val tvStepThree = ViewBindings.findChildViewById<View>(view, ResourceIds.tv_step_three)
            ?: throw missingView(ResourceIds.tv_step_three)
        val tvStepTwo = ViewBindings.findChildViewById<View>(view, ResourceIds.tv_step_two)
            ?: throw missingView(ResourceIds.tv_step_two)
        // The cast throws ClassCastException if the layout root is not a LinearLayout; the segment
        // views are passed in the order one, three, two.
        binding = IndicatorStepCustomBinding(view as LinearLayout, tvStepOne, tvStepThree, tvStepTwo)
        // Without XML attributes nothing is tinted or hidden, so the segments keep their layout
        // defaults until a caller sets them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.IndicatorStepCustom,
                0, 0
            )
            val colorStepOne = typedArray.getColor(
                Styleable.IndicatorStepCustom_colorStepOne,
                Color.parseColor("#4459A3")
            )
            val colorStepTwo = typedArray.getColor(
                Styleable.IndicatorStepCustom_colorStepTwo,
                Color.parseColor("#4459A3")
            )
            val colorStepThree = typedArray.getColor(
                Styleable.IndicatorStepCustom_colorStepThree,
                Color.parseColor("#4459A3")
            )
            // Defaults to 3, which leaves all three segments visible once setNumberStep runs.
            val step = typedArray.getColor(Styleable.IndicatorStepCustom_numberStep, 3)
            // Recycled before the setters run because every value has already been copied into
            // locals.
            typedArray.recycle()
            setTintColor(colorStepOne, colorStepTwo, colorStepThree)
            setNumberStep(step)
        }
    }

    /**
     * Shows the first numberStep segments and hides the rest with GONE so they take no space. For
     * example, 2 shows one and two and hides three, 0 or less hides all, and anything above 3
     * shows all.
     */
    fun setNumberStep(numberStep: Int) {
        binding.tvStepOne.visibility = if (numberStep >= 1) View.VISIBLE else View.GONE
        binding.tvStepTwo.visibility = if (numberStep >= 2) View.VISIBLE else View.GONE
        binding.tvStepThree.visibility = if (numberStep >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Switches every segment to the rectangle drawable and fixes it at 32 by 12. Layout param
     * sizes are in pixels, so the size on screen varies with screen density.
     */
    fun setSizeIndicator() {
        val views = setOf(
            binding.tvStepOne,
            binding.tvStepTwo,
            binding.tvStepThree
        )
        for (v in views) {
            v.setBackgroundResource(DrawableIds.ic_rectangle_indicator)
            val layoutParams = v.layoutParams
            layoutParams.width = 32
            layoutParams.height = 12
            // Reassigning the params makes the view request a new layout; editing the fields alone
            // would not.
            v.layoutParams = layoutParams
        }
    }

    /**
     * Replaces each segment's background tint with a single-color state list, so every view state
     * uses that color; omitted arguments fall back to the shared default color.
     */
    fun setTintColor(
        colorStepOne: Int = Color.parseColor("#4459A3"),
        colorStepTwo: Int = Color.parseColor("#4459A3"),
        colorStepThree: Int = Color.parseColor("#4459A3")
    ) {
        binding.tvStepOne.backgroundTintList = ColorStateList.valueOf(colorStepOne)
        binding.tvStepTwo.backgroundTintList = ColorStateList.valueOf(colorStepTwo)
        binding.tvStepThree.backgroundTintList = ColorStateList.valueOf(colorStepThree)
    }
}
