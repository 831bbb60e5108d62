/*
 * Holds one category as Gson decodes it from the server and converts it to a CategoryEntity row.
 * Parceling goes through CategoryEntity: writeToParcel writes the converted entity, and Creator
 * reads an entity back and copies its fields. The format is therefore whatever CategoryEntity
 * defines.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_thumb")
    val imageThumb: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("updated_at")
    val updatedAt: Long?,
) : Parcelable {

    /**
     * A getter, so each read builds a new entity. The arguments are positional and must follow
     * CategoryEntity's parameter order.
     */
    val toEntity: CategoryEntity
        get() = CategoryEntity(id, name, description, imageUrl, imageThumb, weight, version, type, isActive, updatedAt)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        toEntity.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            val entity = CategoryEntity.CREATOR.createFromParcel(parcel)
            // The entity's categoryId becomes id here, the reverse of toEntity.
            return CategoryResponse(
                entity.categoryId, entity.name, entity.description, entity.imageUrl, entity.imageThumb,
                entity.weight, entity.version, entity.type, entity.isActive, entity.updatedAt
            )
        }

        override fun newArray(size: Int): Array<CategoryResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryResponse> = Creator()
    }
}
