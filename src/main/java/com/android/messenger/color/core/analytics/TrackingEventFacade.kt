/*
 * Kotlin forms of TrackingEventExtKt's calls, each passing its context and strings through
 * unchanged.
 */
package com.android.messenger.color.core.analytics

import android.content.Context

// TrackingEventExtKt's functions in the forms Kotlin callers use.

fun Context.setUserProperty(key: String, value: String) = TrackingEventExtKt.setUserProperty(this, key, value)

/**
 * The extension above compiles to this same static signature, so this JVM name keeps the two from
 * clashing.
 */
@JvmName("setUserPropertyOf")
fun setUserProperty(context: Context?, key: String, value: String) = TrackingEventExtKt.setUserProperty(context, key, value)

fun Context.trackClickAction(screen: String, actionName: String) =
    TrackingEventExtKt.trackClickAction(this, screen, actionName)

fun Context.trackSelectAction(screen: String, actionName: String) =
    TrackingEventExtKt.trackSelectAction(this, screen, actionName)
