/*
 * Paints the image in one colour wherever the image is opaque, keeping its shape.
 */
package com.android.messenger.color.core.ui.extensions

import android.graphics.PorterDuff
import android.widget.ImageView

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)
