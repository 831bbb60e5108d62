/*
 * Builds, from one parsed vCard, the entry a contact viewer lists: a display name, then phone
 * numbers followed by email addresses. Each number and address is labelled with the system's
 * localized type name, and entries with no usable value are dropped.
 */
package com.android.messenger.color.core.models

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType

/**
 * A contact of a vCard file as the viewer lists it: its name, its phone numbers and email
 * addresses, and whether those are unfolded below it.
 */
data class VCardWrapper(
    val vCard: VCard,
    val fullName: String,
    val properties: List<VCardPropertyWrapper>,
    var expanded: Boolean = false
) {
    companion object {
        fun from(context: Context, vCard: VCard): VCardWrapper {
            val res = context.resources
            val structured = vCard.structuredName
            // The formatted name wins. Without one, the given and family names are joined with a
            // space, skipping missing parts; with neither, the name is empty.
            val fullName = vCard.formattedName?.value
                ?: listOfNotNull(structured?.given, structured?.family).joinToString(" ")
            val phones = vCard.telephoneNumbers.mapNotNull { phone ->
                val number = phone.text ?: phone.uri?.number ?: return@mapNotNull null
                // The checks run in order, so a number tagged both HOME and CELL is labelled
                // mobile.
                val type = when {
                    phone.types.contains(TelephoneType.CELL) -> Phone.TYPE_MOBILE
                    phone.types.contains(TelephoneType.HOME) -> Phone.TYPE_HOME
                    phone.types.contains(TelephoneType.WORK) -> Phone.TYPE_WORK
                    else -> Phone.TYPE_OTHER
                }
                // The empty string is the label getTypeLabel uses only for a custom type; none of
                // the types chosen above are custom.
                VCardPropertyWrapper(number, Phone.getTypeLabel(res, type, "").toString(), phone)
            }
            val emails = vCard.emails.mapNotNull { email ->
                val address = email.value ?: return@mapNotNull null
                val type = when {
                    email.types.contains(EmailType.HOME) -> Email.TYPE_HOME
                    email.types.contains(EmailType.WORK) -> Email.TYPE_WORK
                    else -> Email.TYPE_OTHER
                }
                VCardPropertyWrapper(address, Email.getTypeLabel(res, type, "").toString(), email)
            }
            return VCardWrapper(vCard, fullName, phones + emails)
        }
    }
}
