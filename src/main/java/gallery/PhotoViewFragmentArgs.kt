/*
 * Rebuilds the photo view's arguments from a navigation bundle and requires both the full image
 * array and the selected image string.
 */
package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The photo view's arguments, as ActionPreviewThemeDownloadToPhotoView puts them: every image and
 * the one tapped.
 */
class PhotoViewFragmentArgs(val images: Array<String>, val selectedImage: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoViewFragmentArgs {
            // The class loader is set before any read, so the bundle's contents are unparcelled
            // with this app's classes.
            bundle.classLoader = PhotoViewFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with the quoted message instead of
            // giving null.
            val images = requireNotNull(bundle.getStringArray("images")) { "Required argument \"images\" is missing" }
            val image = requireNotNull(bundle.getString("image")) { "Required argument \"image\" is missing" }
            return PhotoViewFragmentArgs(images, image)
        }
    }
}
