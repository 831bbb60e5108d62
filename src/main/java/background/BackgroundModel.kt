package background

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity

/**
 * A tile of the background pickers: a wallpaper, or the "choose from gallery" tile. kind tells
 * them apart and is the list's view type.
 */
sealed class BackgroundModel(@JvmField val kind: Int)

class MyBackgroundModel(@JvmField val wallpaper: WallpaperEntity) : BackgroundModel(1)

class ChooseGalleryModel : BackgroundModel(0)
