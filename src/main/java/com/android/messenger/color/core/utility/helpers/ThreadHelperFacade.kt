package com.android.messenger.color.core.utility.helpers

// ThreadHelperKt's functions in the form Kotlin callers use.

fun ensureBackgroundThread(callback: () -> Unit) = ThreadHelperKt.ensureBackgroundThread(callback)

fun isOnMainThread(): Boolean = ThreadHelperKt.isOnMainThread()
