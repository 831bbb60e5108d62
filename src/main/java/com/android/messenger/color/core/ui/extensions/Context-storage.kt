package com.android.messenger.color.core.ui.extensions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content uri other apps can write to or read, for a file of the app (the manifest's FileProvider). */
fun Context.getMyFileUri(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
