/*
 * Parcelable record of a blocked phone number in three string forms, plus an optional contact name
 * and avatar.
 */
package com.android.messenger.color.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockedNumber(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val numberToCompare: String,
    val contactName: String? = null,
    val contactAvatar: String? = null
) : Parcelable
