/*
 * Stores a wallpaper row in Room, shows its image in an ImageView and fetches that image to a file
 * on the device. Both display methods try three sources in order: the bundled asset for a LOCAL
 * row, then the downloaded file when the row is marked downloaded and the file exists, and
 * otherwise imageUrl loaded through ImageUtil. downloadWallpaper fills the file that the second
 * step reads, under the name given by wallpaperFileName. Parceling writes and reads the fields in
 * one fixed order, so both sides must change together.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.messenger.color.app.App
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.copyFromAsset
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.helpers.toFile

/**
 * Room table of wallpapers; a theme's background is a row of this table too. The image comes from
 * the bundled assets when entityType is "LOCAL" and from the downloaded file otherwise.
 */
@Entity(tableName = "wallpapers")
data class WallpaperEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "wallpaper_id")
    val wallpaperId: Long = 0,
    val name: String? = null,
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = null,
    @ColumnInfo(name = "image_thumb")
    val imageThumb: String? = null,
    val type: String? = null,
    @ColumnInfo(name = "entity_type")
    val entityType: String = EntityType.FIX.name,
    @ColumnInfo(name = "category_id")
    val categoryId: Long? = null,
    val price: Int? = null,
    val weight: Int? = null,
    val version: Int? = null,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean = false,
    val downloaded: Boolean = false,
    @ColumnInfo(name = "active")
    val isActive: Boolean = false,
    @ColumnInfo(name = "last_active_time")
    val lastActiveTime: Long? = null,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long? = null,
    @ColumnInfo(name = "is_reward")
    val isReward: Boolean = false,
    val unlock: Boolean = false,
) : Parcelable {

    /**
     * Joins the id and a suffix: wallpaper 42 is stored as 42_wallpaper, which gives each row its
     * own file name.
     */
    val wallpaperFileName get() = wallpaperId.toString().plus("_wallpaper")

    /**
     * imageUrl is used as a name under the assets folder, so for LOCAL rows it holds a relative
     * asset name rather than a URL.
     */
    private val assetPath get() = "intro/wallpaper/$imageUrl"

    fun displayToImage(imageView: ImageView) {
        if (entityType == "LOCAL") {
            ImageUtil.loadAssetsImageCenterCrop(assetPath, imageView)
            return
        }
        if (downloaded) {
            // The return leaves the whole method, not only the let. When the file is missing or
            // getWallpaperDownloadFile gives null, control falls through to loading imageUrl.
            ModelHelper.getWallpaperDownloadFile(wallpaperId, wallpaperFileName)?.takeIf { it.exists() }?.let {
                ImageUtil.loadImageFromFile(it, imageView)
                return
            }
        }
        // A gallery pick from makeWallpaperFromGallery has downloaded set to true but id 0. If no
        // file exists for id 0, this line loads the picked uri held in imageUrl.
        ImageUtil.loadImageCenterCrop(imageUrl, imageView)
    }

    fun displayToImageBlur(imageView: ImageView) {
        val context = imageView.context
        if (entityType == "LOCAL") {
            ImageUtil.loadAssetsImageCenterCropBlur(context, assetPath, imageView)
            return
        }
        if (downloaded) {
            // Follows the same source order as displayToImage, so both views show the same
            // picture, one of them blurred.
            ModelHelper.getWallpaperDownloadFile(wallpaperId, wallpaperFileName)?.takeIf { it.exists() }?.let {
                ImageUtil.loadImageFromFileToBlurView(context, it, imageView)
                return
            }
        }
        ImageUtil.loadImageBlur(context, imageUrl, imageView)
    }

    /**
     * Copies the image into the wallpaper's download file, from the assets for a LOCAL wallpaper
     * (whose row is stored first when dao and entity are passed) and from imageUrl otherwise.
     */
    suspend fun downloadWallpaper(
        downloadService: DownloadService,
        wallpaperDao: WallpaperDao? = null,
        wallpaperEntity: WallpaperEntity? = null
    ): Boolean {
        // The row is inserted before the copy runs, whether or not the copy later succeeds.
        if (entityType == "LOCAL" && wallpaperDao != null && wallpaperEntity != null) {
            wallpaperDao.insert(wallpaperEntity)
        }
        // Nothing to fetch counts as success: a null imageUrl or no target file returns true
        // without writing anything.
        val url = imageUrl ?: return true
        val file = ModelHelper.getWallpaperDownloadFile(wallpaperId, wallpaperFileName) ?: return true
        if (entityType == "LOCAL") {
            // A LOCAL image is copied from the bundled assets through App.instance, and no network
            // call is made.
            return file.copyFromAsset(App.instance, assetPath)
        }
        // Any exception from the call, such as a network failure, is logged and turned into a null
        // body, so the method returns false instead of throwing. Retrofit's body() is also null
        // for a non-success response.
        val body = try {
            downloadService.downloadFile(url).body()
        } catch (e: Exception) {
            AppLog.e("downloadFile: ", e)
            null
        }
        // True only when a body arrived and toFile reports a successful write.
        return body?.toFile(file) == true
    }

    /**
     * Writes seventeen fields, in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(wallpaperId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumb)
        parcel.writeString(type)
        parcel.writeString(entityType)
        parcel.writeValue(categoryId)
        parcel.writeValue(price)
        parcel.writeValue(weight)
        parcel.writeValue(version)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (downloaded) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeValue(lastActiveTime)
        parcel.writeValue(updatedAt)
        parcel.writeInt(if (isReward) 1 else 0)
        parcel.writeInt(if (unlock) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WallpaperEntity> {
        override fun createFromParcel(parcel: Parcel): WallpaperEntity {
            val loader = WallpaperEntity::class.java.classLoader
            // Positional arguments match the constructor order. entityType uses !! because the
            // write side always puts a non-null string there.
            return WallpaperEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WallpaperEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperEntity> = Creator()

        /**
         * A picture the user picked from the gallery: id 0 (not a row of the set), already on the
         * device, shown from its uri.
         */
        fun makeWallpaperFromGallery(uri: String) = WallpaperEntity(
            imageUrl = uri,
            type = WallpaperType.IMAGE.name,
            entityType = EntityType.CUSTOM.name,
            downloaded = true
        )
    }
}
