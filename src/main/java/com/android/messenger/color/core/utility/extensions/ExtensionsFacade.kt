package com.android.messenger.color.core.utility.extensions

import android.app.Activity
import android.content.Context
import java.io.File

// The functions of ActivityExtKt, CollectionsKt and FileExtKt in the form Kotlin callers use.

fun isDefaultSMSApp(context: Context?): Boolean = ActivityExtKt.isDefaultSMSApp(context)

@JvmName("isDefaultSMSAppOf")
fun Context?.isDefaultSMSApp(): Boolean = ActivityExtKt.isDefaultSMSApp(this)

fun Activity.setSMSDefault() = ActivityExtKt.setSMSDefault(this)

fun <T> Collection<T>.toArrayList(): ArrayList<T> = CollectionsKt.toArrayList(this)

fun File.copyFromAsset(context: Context, filePath: String): Boolean = FileExtKt.copyFromAsset(this, context, filePath)
