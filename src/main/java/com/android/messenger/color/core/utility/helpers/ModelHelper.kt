/*
 * Fetches remote images as full-size bitmaps and builds file locations for downloaded bubble,
 * theme and wallpaper assets inside the app's private files directory. The image fetch waits on
 * Glide's future, so it runs on the IO dispatcher and yields null instead of throwing. The three
 * path builders share one shape, filesDir/downloaded/<kind>/<id>/<fileName>: they create the
 * folders on demand and return null if anything throws.
 */
package com.android.messenger.color.core.utility.helpers

import android.net.Uri
import com.android.messenger.color.app.App
import com.android.messenger.color.core.utility.AppLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ModelHelper {
    /**
     * Resolves to the Bitmap, or null on failure. get() waits for Glide to finish, so the IO
     * context keeps that wait off the caller's thread.
     */
    suspend fun downloadImageFromUrl(imageUriInput: String) = withContext(Dispatchers.IO) {
        try {
            val imageUri = Uri.parse(imageUriInput)
            Glide.with(App.instance)
                .asBitmap()
                .load(imageUri)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: Exception) {
            AppLog.e("download image: $imageUriInput", e)
            null
        }
    }

    fun getBubbleDownloadFile(id: Long, fileName: String) : File? {
        try {
            val fileDirectory = App.instance.filesDir.run {
                File(this, "downloaded").run {
                    File(this, "bubble").run {
                        File(this, id.toString())
                    }
                }
            }

            // Only the directory chain is created here; the returned File itself is not created,
            // so callers write to it. For id 7 and "a.png" the path ends in
            // downloaded/bubble/7/a.png.
            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs()
            }
            return File(fileDirectory, fileName)
        } catch (e: Exception) {
            AppLog.e("", e)
            return null
        }
    }

    fun getThemeThumbDownloadFile(id: Long, fileName: String) : File? {
        try {
            val fileDirectory = App.instance.filesDir.run {
                File(this, "downloaded").run {
                    File(this, "theme").run {
                        File(this, id.toString())
                    }
                }
            }

            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs()
            }
            return File(fileDirectory, fileName)
        } catch (e: Exception) {
            AppLog.e("", e)
            return null
        }
    }

    fun getWallpaperDownloadFile(id: Long, fileName: String) : File? {
        try {
            val fileDirectory = App.instance.filesDir.run {
                File(this, "downloaded").run {
                    File(this, "wallpaper").run {
                        File(this, id.toString())
                    }
                }
            }

            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs()
            }
            return File(fileDirectory, fileName)
        } catch (e: Exception) {
            AppLog.e("", e)
            return null
        }
    }
}
