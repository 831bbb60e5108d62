package com.android.messenger.color.app.theme

import android.content.res.Resources

// The decompiled Kotlin screens read the theme's primary colour as getColorPrimary(resources)
// (the Java form of resources.getColorPrimary()); this takes that form.

fun getColorPrimary(resources: Resources): Int = resources.getColorPrimary()

fun getColorPrimary30(resources: Resources): Int = resources.getColorPrimary30()

fun getColorPrimary50(resources: Resources): Int = resources.getColorPrimary50()

fun getBackground50(resources: Resources): Int = resources.getBackground50()

fun getBackground70(context: android.content.Context): Int = context.getBackground70()

fun getContentPrimary(resources: Resources): Int = resources.getContentPrimary()

fun getNeutral500(resources: Resources): Int = resources.getNeutral500()
