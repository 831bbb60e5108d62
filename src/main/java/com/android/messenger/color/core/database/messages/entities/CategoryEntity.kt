/*
 * Room entity for the categories table that can also travel in a Parcel. writeToParcel and
 * Creator.createFromParcel move the fields in one fixed order, and Android rebuilds instances
 * through the companion's CREATOR field.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of content categories; type is one of the CategoryType names.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "cate_id")
    val categoryId: Long,
    val name: String?,
    val description: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "image_thumb")
    val imageThumb: String?,
    val weight: Int?,
    val version: Int?,
    val type: String?,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean = false,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long? = null,
) : Parcelable {

    /**
     * Fields are written in constructor order and createFromParcel reads them back in that order,
     * so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumb)
        // writeValue rather than writeInt lets a null weight, version or updatedAt survive the
        // round trip; readValue and a cast read it back.
        parcel.writeValue(weight)
        parcel.writeValue(version)
        parcel.writeString(type)
        // The boolean travels as 1 or 0 and is read back with != 0.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeValue(updatedAt)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            val loader = CategoryEntity::class.java.classLoader
            return CategoryEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readValue(loader) as Long?,
            )
        }

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryEntity> = Creator()
    }
}
