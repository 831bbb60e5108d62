/*
 * Carries one theme as received from the server, with each field filled from the JSON key given in
 * its aliased SerializedName annotation. The class can also be turned into database entities or
 * passed through an Android Parcel. toEntity copies the flat fields into a ThemeEntity, and
 * toThemDetail wraps that entity with entities built from whichever nested category, bubble,
 * wallpaper and background objects are present. writeToParcel and Creator.createFromParcel share
 * one binary layout, so their field order and null markers must change together.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.google.gson.annotations.SerializedName as b_2

/**
 * Kotlin callers may omit isNew, isReward, rate, description and the four nested objects, which
 * have defaults. The nested objects are var, so they can be replaced after construction.
 */
data class ThemeResponse(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
    @b_2("image_thumb")
    val imageThumb: List<String>?,
    @b_2("image_thumb_v2")
    val imageThumbV2: List<String>?,
    @b_2("wallpaper_id")
    val wallpaperId: Long?,
    @b_2("category_id")
    val categoryId: Long?,
    @b_2("bubble_id")
    val bubbleId: Long?,
    @b_2("color")
    val color: String?,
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
    @b_2("text_conversation_color")
    val textConversationColor: String?,
    @b_2("text_content_color")
    val textContentColor: String?,
    @b_2("background_id")
    val backgroundId: Long?,
    @b_2("rate")
    val rate: Float? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("entity_type")
    val entityType: String?,
    @b_2("category")
    var category: CategoryResponse? = null,
    @b_2("bubble")
    var bubble: BubbleResponse? = null,
    @b_2("wallpaper")
    var wallpaper: WallpaperResponse? = null,
    @b_2("background")
    var background: WallpaperResponse? = null,
): Parcelable {
    /**
     * Builds a ThemeEntity from the flat fields only; createdAt, updatedAt and the nested objects
     * are not carried over. The arguments go into differently named entity fields: isCustom into
     * downloaded, isImported into isActive, isUsingTheme into unlock and versionDownloaded into
     * lastActiveTime. When omitted they are false or null.
     */
    fun toEntity(
        isCustom: Boolean = false,
        isImported: Boolean = false,
        isUsingTheme: Boolean = false,
        versionDownloaded: Long? = null,
    ): ThemeEntity {
        // id is widened to Long for themeId. A null entityType is replaced by "FIX", so an entity
        // built here always receives a non-null entityType.
        return ThemeEntity(
            themeId = id.toLong(),
            name = name,
            imageThumb = imageThumb,
            imageThumbV2 = imageThumbV2,
            wallpaperId = wallpaperId,
            categoryId = categoryId,
            bubbleId = bubbleId,
            color = color,
            entityType = entityType ?: "FIX",
            price = price,
            weight = weight,
            version = version,
            isNew = isNew,
            downloaded = isCustom,
            isActive = isImported,
            lastActiveTime = versionDownloaded,
            isReward = isReward,
            unlock = isUsingTheme,
            textConversationColor = textConversationColor,
            textContentColor = textContentColor,
            backgroundId = backgroundId,
            rate = rate,
            description = description
        )
    }

    /**
     * Calls toEntity with all default arguments, so downloaded, isActive and unlock are false and
     * lastActiveTime is null. Each nested object that is null gives a null part in the
     * ThemeDetail.
     */
    fun toThemDetail(): ThemeDetail {
        return ThemeDetail(
            theme = this.toEntity(),
            wallpaper = wallpaper?.toEntity(),
            category = category?.toEntity,
            bubble = bubble?.toEntity(),
            background = background?.toEntity()
        )
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or
     * reordered on one side must be mirrored on the other, or every later read picks up the wrong
     * bytes.
     */
    class Creator : Parcelable.Creator<ThemeResponse> {
        // Nullable values are preceded by an int marker: 0 for null, otherwise the value follows
        override fun createFromParcel(parcel: Parcel): ThemeResponse {
            // Arguments are positional and follow the constructor order, where description comes
            // before entityType, as on the write side. Any nonzero int reads back as true for the
            // two booleans. After a marker of 1, each nested object is rebuilt by its own CREATOR.
            return ThemeResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CategoryResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BubbleResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WallpaperResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) WallpaperResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ThemeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeResponse> = Creator()
    }

    /**
     * For example, wallpaperId 42 writes int 1 then long 42, while a null wallpaperId writes only
     * int 0, which the reader turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeStringList(imageThumb)
        parcel.writeStringList(imageThumbV2)
        val wallpaperId = this.wallpaperId
        if (wallpaperId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(wallpaperId)
        }
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        }
        val bubbleId = this.bubbleId
        if (bubbleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bubbleId)
        }
        parcel.writeString(color)
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        val weight = this.weight
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        // Booleans are written as int 1 or 0 with no null marker, since isNew and isReward cannot
        // be null.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)
        val createdAt = this.createdAt
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        val updatedAt = this.updatedAt
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        parcel.writeString(textConversationColor)
        parcel.writeString(textContentColor)
        val backgroundId = this.backgroundId
        if (backgroundId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(backgroundId)
        }
        val rate = this.rate
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rate)
        }
        // description is written before entityType to match the constructor argument order that
        // createFromParcel relies on.
        parcel.writeString(description)
        parcel.writeString(entityType)
        // category, bubble, wallpaper and background are var, so copying each into a local is what
        // lets the null check smart-cast. It also ensures the value written is the one that was
        // checked.
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // flags are passed through, and the nested object writes its own fields inline in this
            // same parcel, right after its marker.
            category.writeToParcel(parcel, flags)
        }
        val bubble = this.bubble
        if (bubble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bubble.writeToParcel(parcel, flags)
        }
        val wallpaper = this.wallpaper
        if (wallpaper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallpaper.writeToParcel(parcel, flags)
        }
        val background = this.background
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the flattened form contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
