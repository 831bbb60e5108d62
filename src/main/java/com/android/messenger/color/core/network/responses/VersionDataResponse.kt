/*
 * Carries the version numbers the server reports for themes, wallpapers, bubbles and categories,
 * plus an optional database version and two optional timestamps, each read from the JSON key named
 * in its b_2 annotation. It also travels between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class VersionDataResponse (
    @b_2("themes_version")
    val themeVersion: Int,

    @b_2("wallpaper_version")
    val wallpaperVersion: Int,

    @b_2("bubble_version")
    val bubbleVersion: Int,

    @b_2("category_version")
    val categoryVersion: Int,

    @b_2("database_version")
    val databaseVersion: Int?,

    @b_2("created_at")
    val createdAt: Long?,

    @b_2("updated_at")
    val updatedAt: Long?,
) : Parcelable {
    /**
     * Each nullable field is preceded by an int flag, where 0 means null and no value follows. A
     * databaseVersion of 7 is written as 1 then 7 and read back as 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(themeVersion)
            writeInt(wallpaperVersion)
            writeInt(bubbleVersion)
            writeInt(categoryVersion)
            // The flag has to be written before the value because the constructor reads the flag
            // first. Changing any write here without the matching read shifts every later field.
            if (databaseVersion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(databaseVersion)
            }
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
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionDataResponse> {
        override fun createFromParcel(parcel: Parcel): VersionDataResponse {
            return VersionDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<VersionDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
