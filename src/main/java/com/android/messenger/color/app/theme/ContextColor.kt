/*
 * Kotlin extension forms of the colour lookups in Context_colorKt. Each function passes its
 * receiver, a Resources or a Context, as the only argument to the static function of the same name
 * there, and returns that Int or Boolean unchanged. Context has fewer of these extensions than
 * Resources does.
 */
package com.android.messenger.color.app.theme

import android.content.Context
import android.content.res.Resources

// The colour getters of Context_colorKt in the form Kotlin callers use (extensions on Resources
// and Context).

fun Resources.getBackground(): Int = Context_colorKt.getBackground(this)

fun Resources.getBackground50(): Int = Context_colorKt.getBackground50(this)

fun Resources.getBackground70(): Int = Context_colorKt.getBackground70(this)

fun Resources.getColorPrimary(): Int = Context_colorKt.getColorPrimary(this)

fun Resources.getColorPrimary30(): Int = Context_colorKt.getColorPrimary30(this)

fun Resources.getColorPrimary50(): Int = Context_colorKt.getColorPrimary50(this)

fun Resources.getContentInversePrimary(): Int = Context_colorKt.getContentInversePrimary(this)

fun Resources.getContentPrimary(): Int = Context_colorKt.getContentPrimary(this)

fun Resources.getContentSecondary(): Int = Context_colorKt.getContentSecondary(this)

fun Resources.getContentTertiary(): Int = Context_colorKt.getContentTertiary(this)

fun Resources.getInvertBackground20(): Int = Context_colorKt.getInvertBackground20(this)

fun Resources.getNeutral500(): Int = Context_colorKt.getNeutral500(this)

/**
 * Because the receiver here is a Context, Kotlin calls the Context-taking overload of
 * Context_colorKt.
 */
fun Context.getBackground(): Int = Context_colorKt.getBackground(this)

fun Context.getBackground70(): Int = Context_colorKt.getBackground70(this)

fun Context.getColorPrimary(): Int = Context_colorKt.getColorPrimary(this)

fun Context.getColorPrimary50(): Int = Context_colorKt.getColorPrimary50(this)

fun Resources.isDarkTheme(): Boolean = Context_colorKt.isDarkTheme(this)
