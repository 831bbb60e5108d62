package com.android.messenger.color.app.theme

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.android.messenger.color.core.datastore.AppPref
import app.resources2.ColorRes

// The colour getters of Context_colorKt in the form Kotlin callers use (extensions on Resources
// and Context).

fun Resources.getBackground(): Int = getColor(ColorRes.background, null)

fun Resources.getBackground50(): Int = getColor(ColorRes.background50, null)

fun Resources.getBackground70(): Int = getColor(ColorRes.background70, null)

fun Resources.getColorPrimary(): Int = getColor(ColorRes.colorPrimary, null)

fun Resources.getColorPrimary30(): Int = getColor(ColorRes.colorPrimary30, null)

fun Resources.getColorPrimary50(): Int = getColor(ColorRes.colorPrimary50, null)

fun Resources.getContentInversePrimary(): Int = getColor(ColorRes.contentInversePrimary, null)

fun Resources.getContentPrimary(): Int = getColor(ColorRes.contentPrimary, null)

fun Resources.getContentSecondary(): Int = getColor(ColorRes.contentSecondary, null)

fun Resources.getContentTertiary(): Int = getColor(ColorRes.contentTertiary, null)

fun Resources.getInvertBackground20(): Int = getColor(ColorRes.invertBackground20, null)

fun Resources.getNeutral500(): Int = getColor(ColorRes.neutral500, null)

fun Context.getBackground(): Int = resources.getBackground()

fun Context.getBackground70(): Int = resources.getBackground70()

fun Context.getColorPrimary(): Int = resources.getColorPrimary()

fun Context.getColorPrimary50(): Int = resources.getColorPrimary50()

// Context_colorKt.isDarkTheme: the stored theme option wins; "System Default" follows the night bits.
fun Resources.isDarkTheme(): Boolean {
    val themeSelected = AppPref.shared().themeOption()
    return themeSelected == "Dark" || (themeSelected == "System Default" &&
            (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
}
