package com.android.messenger.color.app.theme

import android.content.res.Resources

// The decompiled Kotlin screens read the theme's primary colour as getColorPrimary(resources)
// (the Java form of resources.getColorPrimary()); this takes that form.

fun getColorPrimary(resources: Resources): Int = resources.getColorPrimary()
