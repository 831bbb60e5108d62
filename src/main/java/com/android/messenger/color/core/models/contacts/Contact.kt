package com.android.messenger.color.core.models.contacts

import com.android.messenger.color.core.models.PhoneNumber

/**
 * A contact with its name in parts, as the private contacts provider hands it over.
 */
data class Contact(
    val id: Int,
    var firstName: String = "",
    var middleName: String = "",
    var surName: String = "",
    var photoUri: String = "",
    var phoneNumbers: ArrayList<PhoneNumber> = ArrayList(),
    var source: String = "",
    var contactId: Int = 0
) {
    var birthdays: ArrayList<String> = ArrayList()
    var anniversaries: ArrayList<String> = ArrayList()
}
