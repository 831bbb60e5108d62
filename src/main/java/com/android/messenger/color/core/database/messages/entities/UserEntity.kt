/*
 * Carries a user's avatar, name, last name and phone number, each of which may be null. It parcels
 * these four strings in a fixed order, and the parcel constructor reads them back by position.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable

data class UserEntity(
    val avatar: String?,
    val name: String?,
    val lastName: String?,
    val phoneNumber: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns a new instance with only the phone number replaced and leaves the receiver
     * unchanged; passing null clears the number in the copy.
     */
    fun updatePhoneNumber(phone: String?) = copy(phoneNumber = phone)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(avatar)
            writeString(name)
            writeString(lastName)
            writeString(phoneNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
