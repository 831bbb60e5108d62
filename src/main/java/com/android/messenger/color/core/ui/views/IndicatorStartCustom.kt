/*
 * A row of six step indicators that tints one step with an active color and the rest with an
 * inactive color. On construction it inflates its layout, binds the six step views by ID and, when
 * XML attributes are given, tints the first step as active. Callers then move the highlight with
 * setTintColor. setSizeIndicator swaps every step to a fixed-size rectangle background.
 */
package com.android.messenger.color.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomStartIndicatorBinding
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.Styleable
import androidx.viewbinding.ViewBindings as ViewFinder

class IndicatorStartCustom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the inflated root and its six step views, so the other methods reach the steps without
     * further lookups.
     */
    val binding: CustomStartIndicatorBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot set to false returns the layout's own root rather than this
        // view, and addView then attaches it as the only child.
        val root = inflater.inflate(Layout.custom_start_indicator, this, false)
        addView(root)
        binding = root.let {
            // Arguments follow the binding's constructor order (five, four, one, six, three, two),
            // not step order, so swapping two IDs would bind the wrong views. A missing ID fails
            // construction with the resource name in the message.
            CustomStartIndicatorBinding(
                it as LinearLayout,
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_five)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_five)}"),
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_four)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_four)}"),
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_one)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_one)}"),
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_six)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_six)}"),
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_three)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_three)}"),
                ViewFinder.findChildViewById(it, ResourceIds.tv_step_two)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(ResourceIds.tv_step_two)}"))
        }
        // With no attributes, as when built in code, no tint is applied until setTintColor is
        // called.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, Styleable.IndicatorStart, 0, 0
            )
            // Both colors fall back to the same value, so without both attributes the active step
            // looks like the others.
            val colorActive: Int =
                typedArray.getColor(Styleable.IndicatorStart_colorActive, Color.parseColor("#4459A3"))
            val colorInActive: Int =
                typedArray.getColor(Styleable.IndicatorStart_colorInActive, Color.parseColor("#4459A3"))
            typedArray.recycle()
            // Index 0 marks the first step active at start.
            this.setTintColor(colorActive, colorInActive, 0)
        }
    }

    fun setSizeIndicator() {
        val imageIndicator: List<View> = listOf(
            binding.stepOne,
            binding.stepTwo,
            binding.stepThree,
            binding.stepFour,
            binding.stepFive,
            binding.stepSix,
        )
        imageIndicator.forEach {
            // Each step's background becomes the rectangle drawable before its size is set.
            it.setBackgroundResource(DrawableIds.ic_rectangle_indicator)
            val params: ViewGroup.LayoutParams = it.layoutParams
            // These sizes are raw pixels, not dp, so the on-screen size varies with screen
            // density.
            params.width = 32
            params.height = 12
            it.layoutParams = params
        }
    }

    // Step at position `index` (0-based) gets the active color, all others the inactive one.
    fun setTintColor(
        colorActive: Int = Color.parseColor("#4459A3"),
        colorInActive: Int = Color.parseColor("#4459A3"),
        index: Int
    ) {
        // Indexes 0 to 6 pass this check, but 6 matches no step, so every step gets the inactive
        // color. Any other value leaves all tints unchanged. For example, index 2 tints stepThree
        // active and the other five inactive.
        if (index <= 6 && index >= 0) {
            binding.stepOne.backgroundTintList = ColorStateList.valueOf(if (index == 0) colorActive else {
                colorInActive
            })
            binding.stepTwo.backgroundTintList = ColorStateList.valueOf(if (index == 1) colorActive else {
                colorInActive
            })
            binding.stepThree.backgroundTintList = ColorStateList.valueOf(if (index == 2) colorActive else {
                colorInActive
            })
            binding.stepFour.backgroundTintList = ColorStateList.valueOf(if (index == 3) colorActive else {
                colorInActive
            })
            binding.stepFive.backgroundTintList = ColorStateList.valueOf(if (index == 4) colorActive else {
                colorInActive
            })
            binding.stepSix.backgroundTintList = ColorStateList.valueOf(if (index == 5) colorActive else {
                colorInActive
            })
        }
    }
}
