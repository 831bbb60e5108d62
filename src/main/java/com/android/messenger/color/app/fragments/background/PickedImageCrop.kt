package com.android.messenger.color.app.fragments.background

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * A picture picked from the gallery goes to the crop screen at the 9:16 of a wallpaper; the crop
 * comes back to the sheet's onActivityResult under request code 69. A cancelled pick, or one
 * without an image, starts nothing.
 */
fun Fragment.cropPicked(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    val uri = result.data?.data ?: return
    val context = context ?: return
    val destination = Uri.fromFile(File(context.cacheDir, "${System.currentTimeMillis()}.jpg"))
    @Suppress("DEPRECATION")
    startActivityForResult(UCrop.of(uri, destination).withAspectRatio(9f, 16f).getIntent(context), 69)
}
