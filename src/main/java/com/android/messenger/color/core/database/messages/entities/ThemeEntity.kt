/*
 * Stores a theme row in Room and carries it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel walk the fields in the same fixed order. A Parcel
 * keeps no field names, so adding, removing or moving a field means changing both sides together.
 * Booleans travel as the ints 1 and 0, and nullable numbers and lists go through writeValue, so a
 * null comes back as null. CREATOR is the static field Android looks up to rebuild the object.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of themes. A theme names its wallpaper, background (both rows of wallpapers), bubble
 * and category by id; entityType is one of the EntityType names.
 */
@Entity(tableName = "themes")
data class ThemeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "theme_id")
    val themeId: Long = 0,
    val name: String? = null,
    @ColumnInfo(name = "image_thumb")
    val imageThumb: List<String>? = null,
    @ColumnInfo(name = "image_thumb_v2")
    val imageThumbV2: List<String>? = null,
    @ColumnInfo(name = "wallpaper_id")
    val wallpaperId: Long? = null,
    @ColumnInfo(name = "category_id")
    val categoryId: Long? = null,
    @ColumnInfo(name = "bubble_id")
    val bubbleId: Long? = null,
    val color: String? = null,
    @ColumnInfo(name = "entity_type")
    val entityType: String = EntityType.FIX.name,
    val price: Int? = null,
    val weight: Int? = null,
    val version: Int? = null,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean = false,
    var downloaded: Boolean = false,
    @ColumnInfo(name = "active")
    val isActive: Boolean = false,
    @ColumnInfo(name = "last_active_time")
    val lastActiveTime: Long? = null,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long? = null,
    @ColumnInfo(name = "is_reward")
    val isReward: Boolean = false,
    val unlock: Boolean = false,
    @ColumnInfo(name = "text_conversation_color")
    val textConversationColor: String? = null,
    @ColumnInfo(name = "text_content_color")
    val textContentColor: String? = null,
    @ColumnInfo(name = "background_id")
    val backgroundId: Long? = null,
    val rate: Float? = null,
    val description: String? = null,
) : Parcelable {

    /**
     * valueOf throws IllegalArgumentException when entityType is not the exact name of an
     * EntityType constant, including a name in a different letter case.
     */
    val themeStyle: EntityType get() = EntityType.valueOf(entityType)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(themeId)
        parcel.writeString(name)
        // writeValue tags each value with its kind, so readValue rebuilds the list as a list and a
        // null stays null.
        parcel.writeValue(imageThumb)
        parcel.writeValue(imageThumbV2)
        parcel.writeValue(wallpaperId)
        parcel.writeValue(categoryId)
        parcel.writeValue(bubbleId)
        parcel.writeString(color)
        parcel.writeString(entityType)
        parcel.writeValue(price)
        parcel.writeValue(weight)
        parcel.writeValue(version)
        // Each Boolean takes one int; createFromParcel turns any non-zero value back into true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (downloaded) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeValue(lastActiveTime)
        parcel.writeValue(updatedAt)
        parcel.writeInt(if (isReward) 1 else 0)
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeString(textConversationColor)
        parcel.writeString(textContentColor)
        parcel.writeValue(backgroundId)
        parcel.writeValue(rate)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ThemeEntity> {
        /**
         * readValue returns Any?, and the list's element type cannot be checked at run time, so
         * the cast to List<String> is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ThemeEntity {
            // readValue takes a class loader for values that need one; the same loader serves
            // every field read here.
            val loader = ThemeEntity::class.java.classLoader
            // Arguments are positional, so they must follow both the constructor's parameter order
            // and the write order. entityType uses !! because its column is non-null and
            // writeToParcel always writes a string for it.
            return ThemeEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(loader) as List<String>?,
                parcel.readValue(loader) as List<String>?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readString()!!,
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
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Float?,
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ThemeEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeEntity> = Creator()
    }
}
