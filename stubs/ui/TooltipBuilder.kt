// Stand-in for the tooltip library's builder (see Tooltip): the settings the app sets.
package ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

/**
 * The settings of a [Tooltip]; unset values (0, -1f, direction 4) are filled in by the caller
 * before the tooltip is built.
 */
class TooltipBuilder(val context: Context) {
    var anchorView: View? = null
    var text: CharSequence = ""
    var contentView: View? = null
    var textViewId = 0
    var gravity = 0
    var dismissOnOutsideTouch = true
    var dismissOnInsideTouch = true
    var transparentOverlay = true
    var onDismissListener: Tooltip.OnDismissListener? = null
    var overlayWindowBackgroundColor = 0
    var backgroundColor = 0
    var textColor = 0
    var arrowColor = 0
    var margin = -1f
    var padding = -1f
    var animationPadding = -1f
    var animationDuration = 0L
    var arrowDirection = 4
    var arrowDrawable: Drawable? = null
    var arrowWidth = 0f
    var arrowHeight = 0f
    var overlayOffset = -1f
}
