// Stand-in for the tooltip library the app names under the renamed package `ui` (no served
// library has these members): a text bubble in a popup window beside its anchor, with the
// settings the app sets on its builder.
package ui

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.IntegerIds
import app.resources2.Style2

/**
 * A text bubble with an arrow, shown in a popup window beside its anchor view.
 */
class Tooltip(private val builder: TooltipBuilder) {

    fun interface OnDismissListener {
        fun onDismiss(tooltip: Tooltip)
    }

    var dismissed = false
    private val anchor: View = builder.anchorView!!
    val rootView: View = anchor.rootView
    private val popupWindow = PopupWindow(builder.context)
    val contentLayout: LinearLayout

    init {
        val content = builder.contentView!!
        val textView = if (builder.textViewId == 0) content as TextView else content.findViewById<TextView>(builder.textViewId)
        textView.text = builder.text
        val padding = builder.padding.toInt()
        content.setPadding(padding, padding, padding, padding)
        val arrow = ImageView(builder.context).apply {
            setImageDrawable(builder.arrowDrawable)
            layoutParams = LinearLayout.LayoutParams(builder.arrowWidth.toInt(), builder.arrowHeight.toInt()).apply { gravity = Gravity.CENTER }
        }
        val vertical = builder.arrowDirection == 1 || builder.arrowDirection == 3
        contentLayout = LinearLayout(builder.context).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            // Direction 1 points up and 0 points left, so the arrow comes before the content.
            if (builder.arrowDirection == 1 || builder.arrowDirection == 0) {
                addView(arrow); addView(content)
            } else {
                addView(content); addView(arrow)
            }
            val animationPadding = builder.animationPadding.toInt()
            setPadding(animationPadding, animationPadding, animationPadding, animationPadding)
            if (builder.dismissOnInsideTouch) setOnClickListener { dismiss() }
        }
        popupWindow.contentView = contentLayout
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = builder.dismissOnOutsideTouch
        popupWindow.isFocusable = builder.dismissOnOutsideTouch
        popupWindow.setOnDismissListener {
            dismissed = true
            builder.onDismissListener?.onDismiss(this)
        }
    }

    /** Places the bubble beside the anchor once its size is known. */
    val locationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (dismissed) return
            contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val anchorRect = Rect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
            val width = contentLayout.width
            val height = contentLayout.height
            val margin = builder.margin.toInt()
            val (x, y) = when (builder.gravity) {
                Gravity.TOP -> anchorRect.centerX() - width / 2 to anchorRect.top - height - margin
                Gravity.START -> anchorRect.left - width - margin to anchorRect.centerY() - height / 2
                Gravity.END -> anchorRect.right + margin to anchorRect.centerY() - height / 2
                Gravity.BOTTOM -> anchorRect.centerX() - width / 2 to anchorRect.bottom + margin
                else -> anchorRect.centerX() - width / 2 to anchorRect.centerY() - height / 2
            }
            popupWindow.update(x, y, popupWindow.width, popupWindow.height)
        }
    }

    /** Closes the bubble when its anchor leaves the screen. */
    val autoDismissLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (!dismissed && !anchor.isShown) dismiss()
    }

    fun show() {
        if (!dismissed && rootView.isShown) {
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, rootView.width, rootView.height)
        }
    }

    fun dismiss() {
        if (!dismissed) popupWindow.dismiss()
    }

    companion object {
        @JvmField val DEFAULT_BACKGROUND_COLOR = ColorRes.tooltip_background
        @JvmField val DEFAULT_TEXT_COLOR = ColorRes.tooltip_text
        @JvmField val DEFAULT_TEXT_APPEARANCE = Style2.tooltip_default
        @JvmField val DEFAULT_ARROW_COLOR = ColorRes.tooltip_arrow
        @JvmField val DEFAULT_MARGIN = DimenRes.simpletooltip_margin
        @JvmField val DEFAULT_PADDING = DimenRes.simpletooltip_padding
        @JvmField val DEFAULT_ANIMATION_PADDING = DimenRes.simpletooltip_animation_padding
        @JvmField val DEFAULT_ANIMATION_DURATION = IntegerIds.simpletooltip_animation_duration
        @JvmField val DEFAULT_ARROW_WIDTH = DimenRes.simpletooltip_arrow_width
        @JvmField val DEFAULT_ARROW_HEIGHT = DimenRes.simpletooltip_arrow_height
        @JvmField val DEFAULT_OVERLAY_OFFSET = DimenRes.simpletooltip_overlay_offset
    }
}
