package com.android.messenger.color.core.utility.extensions

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.android.messenger.color.core.ui.extensions.getTimeFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/** The colour with its alpha set to the given fraction (0..1). */
fun Int.toAlpha(alpha: Float): Int =
    Color.argb((alpha * 255).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/** "#AARRGGBB", the form toColor reads back. */
fun Int.toHex(): String = String.format("#%08X", this)

fun Int.roundToClosestMultipleOf(multipleOf: Int = 1): Int = (this.toDouble() / multipleOf).roundToInt() * multipleOf

/** The colour made darker by the given percent of its brightness. */
fun Int.darkenColor(factor: Int = 8): Int {
    if (this == Color.WHITE) return -2105377
    if (this == Color.BLACK) return Color.BLACK
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = (hsv[2] - factor / 100f).coerceAtLeast(0f)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

/** Black or white, whichever reads better on this background colour. */
fun Int.getContrastColor(): Int {
    val luminance = (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255
    return if (luminance > 0.5) Color.BLACK else Color.WHITE
}

/**
 * A date in seconds as text: the time of day for today, else the date (with the year when not
 * this year or when asked), followed by the time unless hideTimeAtOtherDays.
 */
fun Int.formatDateOrTime(context: Context, hideTimeAtOtherDays: Boolean, showYearEvenIfCurrent: Boolean): String {
    val millis = this * 1000L
    val time = DateFormat.format(context.getTimeFormat().replace("a", "aa"), millis).toString()
    if (DateUtils.isToday(millis)) return time
    val calendar = Calendar.getInstance(Locale.getDefault()).apply { timeInMillis = millis }
    val thisYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
    val skeleton = if (showYearEvenIfCurrent || !thisYear) "ddMMMyyyy" else "ddMMM"
    val date = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), millis).toString()
    return if (hideTimeAtOtherDays) date else "$date, $time"
}
