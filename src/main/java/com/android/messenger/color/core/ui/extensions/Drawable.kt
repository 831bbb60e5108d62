package com.android.messenger.color.core.ui.extensions

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)

/** Gives a shape drawable a border of the given width (px) and colour. */
fun Drawable.applyBorderColorFilter(width: Int, color: Int) {
    (mutate() as? GradientDrawable)?.setStroke(width, color)
}

/** Tints the view's background: selectedColor while selected, normalColor otherwise. */
fun View.applySelectedStateColorFilter(normalColor: Int, selectedColor: Int) {
    background?.mutate()?.setTintList(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(selectedColor, normalColor)
        )
    )
}
