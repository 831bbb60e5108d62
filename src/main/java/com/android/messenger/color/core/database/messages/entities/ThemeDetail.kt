/*
 * Holds a theme with an optional wallpaper, category, bubble and background, named for Gson
 * through the serialized field names and passed around as a Parcelable. The theme always goes
 * first in a parcel. Each optional part follows as an int flag, 0 for absent or 1 for present,
 * then its data. The parcel constructor must read in exactly the order that writeToParcel writes.
 * The companion builds an empty default and a LOCAL placeholder whose thumbnail folder follows the
 * current light or dark mode.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.app.App
import com.android.messenger.color.app.theme.isDarkTheme
import com.google.gson.annotations.SerializedName as JsonField

data class ThemeDetail(
    @JsonField("theme")
    val theme: ThemeEntity,
    @JsonField("wallpaper")
    var wallpaper: WallpaperEntity? = null,
    @JsonField("category")
    var category: CategoryEntity? = null,
    @JsonField("bubble")
    var bubble: BubbleEntity? = null,
    @JsonField("background")
    var background: WallpaperEntity? = null
) : Parcelable {
    /**
     * Reads the theme, then a flag for each optional part; a zero flag gives null and reads
     * nothing more, so an absent wallpaper with a present category reads 0, then 1, then the
     * category's fields.
     */
    constructor(parcel: Parcel) : this(
        ThemeEntity.CREATOR.createFromParcel(parcel),
        parcel.readInt().let {
            if (it == 0) null else WallpaperEntity.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else CategoryEntity.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else BubbleEntity.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it != 0) WallpaperEntity.CREATOR.createFromParcel(parcel) else null
        }
    )

    fun isThemFix(): Boolean = theme.themeStyle == EntityType.FIX

    fun isThemeLocal(): Boolean = theme.themeStyle == EntityType.LOCAL

    /**
     * For a local theme each imageThumbV2 entry gets the "intro/theme/" prefix, so "1.jpg" becomes
     * "intro/theme/1.jpg"; other themes keep entries unchanged, and a null list yields an empty
     * one.
     */
    fun thumbPreviewList(): List<String> {
        return theme.imageThumbV2?.map {
            if (isThemeLocal()) {
                "intro/theme/$it"
            } else (it)
        } ?: listOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            theme.writeToParcel(out, flags)
            // The same null check repeats for category, bubble and background, in the order the
            // parcel constructor reads them.
            wallpaper.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            category.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            bubble.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            background.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeDetail> = Creator()

        /**
         * Built once with the companion, with themeId 0 and every optional part null.
         */
        val defaultTheme: ThemeDetail = ThemeDetail(ThemeEntity(themeId = 0))


        /**
         * Chọn thư mục ảnh preview theo chế độ sáng/tối
         */
        private fun nameCheckImageTheme(): String {
            return if (App.getAppInstance().resources.isDarkTheme()) "dark_preview"
            else "light_preview"
        }

        /**
         * Tạo một theme giả kiểu LOCAL
         * @return ThemeDetail : giả lập dữ liệu theme
         */
        fun localDefaultTheme(): ThemeDetail {
            // Reads App's resources on each call, so calls made in different modes give different
            // folders.
            val namePackage = nameCheckImageTheme()
            val listLocalImageInAsset = listOf(
                "$namePackage/1.jpg",
                "$namePackage/2.jpg",
                "$namePackage/3.jpg"
            )
            val listPathImage = listOf(
                "$namePackage/1.jpg",
                "$namePackage/2.jpg",
                "$namePackage/3.jpg"
            )
            // Both thumbnail lists hold the same three paths, for example "dark_preview/1.jpg" in
            // dark mode, and themeId -1 differs from defaultTheme's 0.
            val themeDefault = ThemeEntity(
                themeId = -1,
                imageThumb = listLocalImageInAsset,
                imageThumbV2 = listPathImage,
                entityType = "LOCAL"
            )
            return ThemeDetail(themeDefault)
        }
    }

    class Creator : Parcelable.Creator<ThemeDetail> {
        override fun createFromParcel(parcel: Parcel): ThemeDetail {
            return ThemeDetail(parcel)
        }

        override fun newArray(size: Int): Array<ThemeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
