package com.android.messenger.color.app.theme

import android.content.Context
import android.content.res.Resources

// The theme colours in the form that takes the resources as an argument, as many screens call them.

fun getColorPrimary(resources: Resources): Int = resources.getColorPrimary()

fun getColorPrimary30(resources: Resources): Int = resources.getColorPrimary30()

fun getColorPrimary50(resources: Resources): Int = resources.getColorPrimary50()

fun getBackground50(resources: Resources): Int = resources.getBackground50()

fun getBackground70(context: Context): Int = context.getBackground70()

fun getContentPrimary(resources: Resources): Int = resources.getContentPrimary()
