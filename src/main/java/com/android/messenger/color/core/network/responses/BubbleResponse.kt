/*
 * Holds one bubble as Gson decodes it from the server, and turns it into a BubbleEntity row with
 * toEntity. It parcels itself by borrowing BubbleEntity's format: writeToParcel goes out through a
 * fresh entity, and Creator reads back through BubbleEntity.CREATOR. The two stay in step only as
 * long as BubbleEntity's own write and read do.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.google.gson.annotations.SerializedName

/**
 * Fields carry the server's snake_case keys through SerializedName; local state such as downloaded
 * or unlock has no field here.
 */
data class BubbleResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("bubble_thumb")
    val bubbleThumb: String?,
    @SerializedName("bubble_me")
    val bubbleMe: String?,
    @SerializedName("bubble_you")
    val bubbleYou: String?,
    @SerializedName("padding_me")
    val paddingMe: List<Int>?,
    @SerializedName("padding_you")
    val paddingYou: List<Int>?,
    @SerializedName("category_id")
    val categoryId: Long?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @SerializedName("is_reward")
    val isReward: Boolean = false,
    @SerializedName("updated_at")
    val updatedAt: Long?,
    @SerializedName("entity_type")
    val entityType: String?,
) : Parcelable {

    /**
     * The local flags and last active time are not part of the response, so callers supply them.
     */
    fun toEntity(
        downloaded: Boolean = false,
        isActive: Boolean = false,
        unlock: Boolean = false,
        lastActiveTime: Long? = null,
    ): BubbleEntity = BubbleEntity(
        bubbleId = id,
        name = name,
        bubbleThumb = bubbleThumb,
        bubbleMe = bubbleMe,
        bubbleYou = bubbleYou,
        paddingMe = paddingMe,
        paddingYou = paddingYou,
        entityType = entityType ?: "FIX",
        categoryId = categoryId,
        price = price,
        weight = weight,
        version = version,
        isNew = isNew,
        downloaded = downloaded,
        isActive = isActive,
        lastActiveTime = lastActiveTime,
        updatedAt = updatedAt,
        isReward = isReward,
        unlock = unlock,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The entity is built with toEntity's defaults, so the parcel always carries downloaded,
        // isActive and unlock as false and lastActiveTime as null, and a null entityType is
        // written as FIX.
        toEntity().writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BubbleResponse> {
        override fun createFromParcel(parcel: Parcel): BubbleResponse {
            // Local fields read from the parcel are dropped, and entityType comes back as FIX
            // where the original value was null.
            val e = BubbleEntity.CREATOR.createFromParcel(parcel)
            return BubbleResponse(
                e.bubbleId, e.name, e.bubbleThumb, e.bubbleMe, e.bubbleYou, e.paddingMe, e.paddingYou,
                e.categoryId, e.price, e.weight, e.version, e.isNew, e.isReward, e.updatedAt, e.entityType
            )
        }

        override fun newArray(size: Int): Array<BubbleResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BubbleResponse> = Creator()
    }
}
