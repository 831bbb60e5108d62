/*
 * Holds one wallpaper record from the server, mapped from JSON by the b_2 annotations. toEntity
 * turns it into a WallpaperEntity for local storage. It is also a Parcelable: writeToParcel and
 * the Parcel constructor, reached through CREATOR, must write and read the same fields in the same
 * order, or every later field is read from the wrong bytes.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.database.messages.entities.WallpaperType
import com.google.gson.annotations.SerializedName as b_2

data class WallpaperResponse (
    @b_2("id")
    val id: Long,

    @b_2("name")
    val name: String?,

    @b_2("image_url")
    val imageUrl: String?,

    @b_2("image_thumb")
    val imageThumb: String?,

    @b_2("type")
    val type: String?,

    @b_2("category_id")
    val categoryId: Long?,

    @b_2("price")
    val price: Int?,

    @b_2("weight")
    val weight: Int?,

    @b_2("version")
    val version: Int?,

    @b_2("is_new")
    val isNew: Boolean = false,

    @b_2("is_reward")
    val isReward: Boolean = false,

    @b_2("created_at")
    val createdAt: Long?,

    @b_2("updated_at")
    val updatedAt: Long?,

    @b_2("entity_type")
    val entityType: String?,
) : Parcelable {
    /**
     * Strings are read directly because writeString stores null itself. Nullable numbers use an
     * int flag where 0 means null. Booleans come back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
    )

    /**
     * The type string is passed unchanged to WallpaperType.valueOf, so it has to match a constant
     * name exactly, including case. A null type gives null without calling valueOf.
     */
    fun getWallpaperType(): WallpaperType? = if (type != null) WallpaperType.valueOf(type) else null

    /**
     * Downloaded, active, unlock and last active time are not part of the response, so callers supply
     * them. Each defaults to false or null.
     */
    fun toEntity(downloaded: Boolean = false, isActive: Boolean = false, unlock: Boolean = false, lastActiveTime: Long? = null): WallpaperEntity {
        // Only entityType gets a fallback, and a null value is stored as FIX. createdAt and
        // updatedAt are not copied to the entity.
        return WallpaperEntity(
            wallpaperId = id,
            name = name,
            imageUrl = imageUrl,
            imageThumb = imageThumb,
            type = type,
            entityType = entityType ?: "FIX",
            categoryId = categoryId,
            price = price,
            weight = weight,
            version = version,
            isNew = isNew,
            downloaded = downloaded,
            isActive = isActive,
            unlock = unlock,
            lastActiveTime = lastActiveTime,
            isReward = isReward
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(imageUrl)
            writeString(imageThumb)
            writeString(type)
            // For a categoryId of 12 this writes 1 then the long 12. For null it writes only 0,
            // which the constructor checks before it decides whether to read a long.
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(categoryId)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(price)
            }
            if (weight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(weight)
            }
            if (version == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(version)
            }
            // The booleans are non-null, so each is written as a plain 1 or 0 with no flag in
            // front.
            writeInt(if (isNew) 1 else 0)
            writeInt(if (isReward) 1 else 0)
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdAt)
            }
            if (updatedAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updatedAt)
            }
            // entityType is written last, matching the final readString in the constructor.
            writeString(entityType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallpaperResponse> {
        override fun createFromParcel(parcel: Parcel): WallpaperResponse {
            return WallpaperResponse(parcel)
        }

        /**
         * Returns an array of null slots of the requested size, which the Parcelable machinery
         * fills.
         */
        override fun newArray(size: Int): Array<WallpaperResponse?> {
            return arrayOfNulls(size)
        }
    }
}
