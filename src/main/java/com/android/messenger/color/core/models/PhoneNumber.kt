package com.android.messenger.color.core.models

/**
 * One number of a contact: the number as stored, its ContactsContract type and label, and the
 * number with formatting taken out.
 */
data class PhoneNumber(
    var value: String,
    var type: Int,
    var label: String,
    var normalizedNumber: String,
    var isPrimary: Boolean = false
)
