/*
 * Models thread rows: a date header with a SIM id, plus sent, sending, failed and loading rows.
 * compareThreadId matches two items by message id. Only the failed row is Parcelable, and it
 * writes its id, text and MMS flag in a fixed order.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable

sealed class ThreadItem() {

        fun compareThreadId(
            other: ThreadItem
        ): Boolean {
            // Error, sent and sending rows give messageId, a Message gives id, and any other
            // receiver gives -1.
            val thisId = when {
                this is ThreadError -> messageId
                this is ThreadSent -> messageId
                this is ThreadSending -> messageId
                this is Message -> id
                else -> -1L
            }
            // An argument with no id gives null, and because thisId is never null, such an
            // argument never matches.
            val otherId = when {
                other is ThreadError -> other.messageId
                other is ThreadSent -> other.messageId
                other is ThreadSending -> other.messageId
                other is Message -> other.id
                else -> null
            }
            return thisId == otherId
        }

        data class ThreadDateTime(
            val date: Int,
            val simID: String
        ) : ThreadItem()

        data class ThreadSent(
            val messageId: Long,
            val delivered: Boolean
        ) : ThreadItem()

        data class ThreadError(
            val messageId: Long,
            val messageText: String,
            val isMMS: Boolean

        ) : ThreadItem(), Parcelable {

            /**
             * Reads back in the order that writeToParcel writes; messageText is asserted non-null
             * because it was written from a non-null property, and isMMS is rebuilt from the 1 or
             * 0 int.
             */
            constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(messageId)
                parcel.writeString(messageText)
                parcel.writeInt(if (isMMS) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ThreadError> {
                override fun createFromParcel(parcel: Parcel): ThreadError {
                    return ThreadError(parcel)
                }

                override fun newArray(size: Int): Array<ThreadError?> {
                    return arrayOfNulls(size)
                }
            }

        }

        data class ThreadSending(
            val messageId: Long,
        ) : ThreadItem()

        data class ThreadLoading(
            val id: Long
        ) : ThreadItem()


    }
