package com.android.messenger.color.core.utility.helpers

import okhttp3.ResponseBody
import java.io.File

// ModelHelperKt's functions in the form Kotlin callers use.

fun ResponseBody.toFile(file: File): Boolean = ModelHelperKt.toFile(this, file)
