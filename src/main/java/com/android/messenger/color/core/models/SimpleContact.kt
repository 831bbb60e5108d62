package com.android.messenger.color.core.models

import android.telephony.PhoneNumberUtils

/**
 * A contact with the parts the messenger shows: name, photo and numbers.
 */
data class SimpleContact(
    val rawId: Int,
    val contactId: Int,
    var name: String,
    var photoUri: String,
    var phoneNumbers: ArrayList<PhoneNumber>,
    var birthdays: ArrayList<String>,
    var anniversaries: ArrayList<String>
) {
    /**
     * True when any number, as stored or normalized, contains the text. Text without digits never
     * matches.
     */
    fun doesContainPhoneNumberAndValue(text: String): Boolean {
        val digits = PhoneNumberUtils.normalizeNumber(text)
        if (digits.isEmpty()) {
            return false
        }
        return phoneNumbers.any {
            it.normalizedNumber.contains(digits) || it.value.contains(text) ||
                PhoneNumberUtils.normalizeNumber(it.value).contains(digits)
        }
    }

    /**
     * True when one of the numbers is the same phone number as the given one.
     */
    fun doesHavePhoneNumber(number: String): Boolean {
        return phoneNumbers.any { PhoneNumberUtils.compare(it.normalizedNumber, number) || it.value == number }
    }

    /**
     * Takes over the name, photo, numbers and dates of the same contact as read again.
     */
    fun updateContact(contact: SimpleContact) {
        name = contact.name
        photoUri = contact.photoUri
        phoneNumbers = contact.phoneNumbers
        birthdays = contact.birthdays
        anniversaries = contact.anniversaries
    }
}
