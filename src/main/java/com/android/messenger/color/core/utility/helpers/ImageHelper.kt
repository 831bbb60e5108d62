package com.android.messenger.color.core.utility.helpers

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import java.io.File

// Avatar picking: the gallery gives an image, UCrop crops it square into the cache, and the
// cropped file's uri reaches the caller, which shows it with loadImageCenterCrop.

fun loadImageCenterCrop(url: String?, imageView: ImageView) {
    Glide.with(imageView).load(url).centerCrop().into(imageView)
}

fun loadAvatarCrop(drawable: Drawable?, imageView: ImageView) {
    Glide.with(imageView).load(drawable).centerCrop().into(imageView)
}

/** Opens the gallery; the picked image comes back to the launcher made by resultImage. */
fun openGallery(launcher: ActivityResultLauncher<Intent?>?) {
    launcher?.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
}

/** Hands the picked image's uri to the callback when the pick succeeded. */
fun handleImageResult(callback: (Uri) -> Unit, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let(callback)
}

/** A launcher for the gallery that sends the picked image to the crop launcher. */
fun resultImage(fragment: Fragment, cropLauncher: ActivityResultLauncher<Intent>): ActivityResultLauncher<Intent?> =
    fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleImageResult({ uri ->
            val context = fragment.context ?: return@handleImageResult
            val destination = Uri.fromFile(File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg"))
            cropLauncher.launch(UCrop.of(uri, destination).withAspectRatio(1f, 1f).getIntent(context))
        }, result)
    }

/** A launcher for the crop screen that gives the cropped image's uri to the callback. */
fun resultCropImage(fragment: Fragment, callback: (String) -> Unit): ActivityResultLauncher<Intent> =
    fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let(UCrop::getOutput)?.let { callback(it.toString()) }
        }
    }
