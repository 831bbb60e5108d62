/*
 * Holds one chat bubble style as a Room row with two nine-patch images, the "me" image and the
 * "you" image. When entityType is "LOCAL" the images come from bundled assets under intro/bubble;
 * for any other type they come from files that ModelHelper.getBubbleDownloadFile finds for the id.
 * downloadBubble fills those files, either by copying assets or by fetching the URLs through
 * DownloadService, and the get and display methods read them back. Parcel support is written by
 * hand, so writeToParcel and Creator.createFromParcel must read and write the fields in the same
 * order.
 */
package com.android.messenger.color.core.database.messages.entities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.messenger.color.app.App
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.ui.views.ninepatch.NinePatchBitmapFactory
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.ImageUtil
import com.android.messenger.color.core.utility.extensions.copyFromAsset
import com.android.messenger.color.core.utility.extensions.to9PathName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.helpers.toFile

/**
 * Stored in table "_field_bubble", keyed by the "id" column, which maps to bubbleId.
 */
@Entity(tableName = "_field_bubble")
data class BubbleEntity constructor(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val bubbleId: Long,
        val name: String?,
        val bubbleThumb: String?,
        val bubbleMe: String?,
        val bubbleYou: String?,
        val paddingMe: List<Int>?,
        val paddingYou: List<Int>?,
        val entityType: String,
        val categoryId: Long?,
        val price: Int?,
        val weight: Int?,
        val version: Int?,
        val isNew: Boolean,
        val downloaded: Boolean = false,
        val isActive: Boolean = false,
        val lastActiveTime: Long? = null,
        val updatedAt: Long? = null,
        val isReward: Boolean = false,
        val unlock: Boolean = false
) : Parcelable {

    /**
     * The file name is the id with a side suffix passed through to9PathName; for example, id 12
     * starts as "12_me" for this side and "12_you" for the other.
     */
    val bubbleMeFileName get() = bubbleId.toString().plus("_me").to9PathName()
    val bubbleYouFileName get() = bubbleId.toString().plus("_you").to9PathName()

    /**
     * "LOCAL" bubbles build the drawable from the asset named by bubbleMe. Other bubbles use the
     * downloaded file and give null when ModelHelper returns no file for it.
     */
    fun getBubbleMeResource(context: Context): Drawable? {
        return if (entityType == "LOCAL") {
            getBubbleMeAssets(context)
        } else {
            getBubbleMeFile(context)
        }
    }

    fun getBubbleYouResource(context: Context): Drawable? {
        return if (entityType == "LOCAL") {
            getBubbleYouAssets(context)
        } else {
            getBubbleYouFile(context)
        }
    }

    /**
     * When downloaded is set and a file exists, the file is loaded and the return leaves this
     * method, not just the let block. Otherwise, or when no file is found, bubbleMe is handed to
     * ImageUtil.loadImage.
     */
    fun displayMeToImage(imageView: ImageView) {
        if (downloaded) {
            ModelHelper.getBubbleDownloadFile(bubbleId, bubbleMeFileName)?.let {
                ImageUtil.loadImageFromFile(it, imageView)
                return
            }
        }
        ImageUtil.loadImage(bubbleMe, imageView)
    }

    fun displayYouToImage(imageView: ImageView) {
        if (downloaded) {
            ModelHelper.getBubbleDownloadFile(bubbleId, bubbleYouFileName)?.let {
                ImageUtil.loadImageFromFile(it, imageView)
                return
            }
        }
        ImageUtil.loadImage(bubbleYou, imageView)
    }

    /**
     * For "LOCAL" bubbles the entity is inserted before any copying, and only when both entityDao
     * and entity are given. The "me" image is handled before the "you" image, and the first
     * failure returns false, so "you" is not tried once "me" fails. A null image string is skipped
     * and counts as success. For example, a remote bubble with a null bubbleYou returns the result
     * of downloadMeFromUrl alone.
     */
    suspend fun downloadBubble(
            downloadService: DownloadService,
            entityDao: BubbleDao? = null,
            entity: BubbleEntity? = null
    ): Boolean {
        if (entityType == "LOCAL" && entityDao != null && entity != null) {
            entityDao.insert(entity)
        }
        bubbleMe?.let { url ->
            if (entityType == "LOCAL") {
                if (!downloadMeFromAsset(url)) return false
            } else {
                if (!downloadMeFromUrl(downloadService, url)) return false
            }
        }
        bubbleYou?.let { url ->
            if (entityType == "LOCAL") {
                if (!downloadYouFromAsset(url)) return false
            } else {
                if (!downloadYouFromUrl(downloadService, url)) return false
            }
        }
        return true
    }

    /**
     * The asset path is "intro/bubble/" followed by bubbleMe. The same path form is used when the
     * asset is copied in downloadMeFromAsset.
     */
    private fun getBubbleMeAssets(context: Context): Drawable {
        return NinePatchBitmapFactory.createNinePatchAssets(context, "intro/bubble/$bubbleMe")
    }

    /**
     * Returns null rather than a drawable when ModelHelper finds no file for this id and name.
     */
    private fun getBubbleMeFile(context: Context): Drawable? {
        val bubbleMeFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleMeFileName)
        if (bubbleMeFile != null) {
            return NinePatchBitmapFactory.createNinePatchFile(context, bubbleMeFile)
        }
        return null
    }

    private fun getBubbleYouAssets(context: Context): Drawable {
        return NinePatchBitmapFactory.createNinePatchAssets(context, "intro/bubble/$bubbleYou")
    }

    private fun getBubbleYouFile(context: Context): Drawable? {
        val bubbleYouFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleYouFileName)
        if (bubbleYouFile != null) {
            return NinePatchBitmapFactory.createNinePatchFile(context, bubbleYouFile)
        }
        return null
    }

    /**
     * Copies the asset into the target file through the app instance. If ModelHelper gives no
     * file, nothing is copied and the result is still true.
     */
    private suspend fun downloadMeFromAsset(assetName: String): Boolean {
        val bubbleMeFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleMeFileName)
        bubbleMeFile?.let {
            if (!it.copyFromAsset(App.instance, "intro/bubble/$assetName")) return false
        }
        return true
    }

    private suspend fun downloadMeFromUrl(
            downloadService: DownloadService,
            url: String
    ): Boolean {
        // isSuccess stays null unless both a response body and a target file exist, and only then
        // does it hold the result of the write.
        var isSuccess: Boolean? = null
        // Any exception from the request is logged and treated as a missing body, so a failed
        // request does not throw out of downloadBubble.
        val response = try {
            downloadService.downloadFile(url).body()
        } catch (e: Exception) {
            AppLog.e("downloadFile: ", e)
            null
        }
        val bubbleMeFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleMeFileName)
        response?.let { body ->
            bubbleMeFile?.let { file ->
                isSuccess = body.toFile(file)
            }
        }
        // Fails only when a target file exists and the write did not report true. With no target
        // file the result is true, whether or not the download worked.
        if (bubbleMeFile != null && isSuccess != true) return false
        return true
    }

    private suspend fun downloadYouFromAsset(assetName: String): Boolean {
        val bubbleYouFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleYouFileName)
        bubbleYouFile?.let {
            if (!it.copyFromAsset(App.instance, "intro/bubble/$assetName")) return false
        }
        return true
    }

    /**
     * Same result rules as downloadMeFromUrl. Here, a null response or null body makes the
     * safe-call chain give null, which is not true, so false is returned whenever a target file
     * exists.
     */
    private suspend fun downloadYouFromUrl(
            downloadService: DownloadService,
            url: String
    ): Boolean {
        val response = try {
            downloadService.downloadFile(url)
        } catch (e: Exception) {
            AppLog.e("downloadFile: ", e)
            null
        }
        val bubbleYouFile = ModelHelper.getBubbleDownloadFile(bubbleId, bubbleYouFileName)
        bubbleYouFile?.let { file ->
            if (response?.body()?.toFile(file) != true) return false
        }
        return true
    }

    /**
     * The field order written here is the order createFromParcel reads back. Adding, removing or
     * moving a field means changing both in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bubbleId)
        parcel.writeString(name)
        parcel.writeString(bubbleThumb)
        parcel.writeString(bubbleMe)
        parcel.writeString(bubbleYou)
        // Nullable values are prefixed with a 0/1 presence flag
        if (paddingMe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as its size and then each element. For example, [8, 4, 8, 4]
            // writes the ints 1, 4, 8, 4, 8, 4, counting the presence flag.
            parcel.writeInt(paddingMe.size)
            for (padding in paddingMe) {
                parcel.writeInt(padding)
            }
        }
        if (paddingYou == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paddingYou.size)
            for (padding in paddingYou) {
                parcel.writeInt(padding)
            }
        }
        // entityType is non-null, so it is written with no presence flag, and the reader uses !!
        // on it.
        parcel.writeString(entityType)
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        // Booleans are written as 1 or 0.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (downloaded) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        if (lastActiveTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActiveTime)
        }
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        parcel.writeInt(if (isReward) 1 else 0)
        parcel.writeInt(if (unlock) 1 else 0)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the entity by reading the values in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<BubbleEntity> {
        override fun createFromParcel(parcel: Parcel): BubbleEntity {
            val bubbleId = parcel.readLong()
            val name = parcel.readString()
            val bubbleThumb = parcel.readString()
            val bubbleMe = parcel.readString()
            val bubbleYou = parcel.readString()
            // A presence flag of 0 gives null. Otherwise the reader takes the size, then that many
            // ints, into a list sized up front.
            val paddingMe = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                list
            }
            val paddingYou = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                list
            }
            // This throws if the string read is null. writeToParcel never writes null here because
            // the field is non-null.
            val entityType = parcel.readString()!!
            // Each nullable number reads its presence flag first, and then a long or an int to
            // match the type that was written.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readLong()
            val price = if (parcel.readInt() == 0) null else parcel.readInt()
            val weight = if (parcel.readInt() == 0) null else parcel.readInt()
            val version = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero int reads back as true.
            val isNew = parcel.readInt() != 0
            val downloaded = parcel.readInt() != 0
            val isActive = parcel.readInt() != 0
            val lastActiveTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val updatedAt = if (parcel.readInt() == 0) null else parcel.readLong()
            val isReward = parcel.readInt() != 0
            val unlock = parcel.readInt() != 0
            return BubbleEntity(
                    bubbleId,
                    name,
                    bubbleThumb,
                    bubbleMe,
                    bubbleYou,
                    paddingMe,
                    paddingYou,
                    entityType,
                    categoryId,
                    price,
                    weight,
                    version,
                    isNew,
                    downloaded,
                    isActive,
                    lastActiveTime,
                    updatedAt,
                    isReward,
                    unlock
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BubbleEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BubbleEntity> = Creator()
    }
}
