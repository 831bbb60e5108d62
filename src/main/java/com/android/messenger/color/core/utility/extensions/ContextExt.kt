/*
 * Converts dp to screen pixels by display density, dropping any fraction: 3 dp at density 1.5
 * gives 4.
 */
package com.android.messenger.color.core.utility.extensions

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
