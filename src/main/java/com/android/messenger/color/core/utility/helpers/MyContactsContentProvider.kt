/*
 * Turns rows from a cursor over the contacts provider into app contact models. Each row carries
 * scalar columns, plus phone numbers, birthdays and anniversaries stored as JSON arrays that Gson
 * decodes; a null decode result becomes an empty list. getContacts also splits the display name
 * into first, middle and last parts, while getSimpleContacts keeps the name whole. Both close the
 * cursor when done and return an empty list for a null or empty cursor.
 */
package com.android.messenger.color.core.utility.helpers

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.contacts.Contact
import com.android.messenger.color.core.ui.extensions.getIntValue
import com.android.messenger.color.core.ui.extensions.getStringValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyContactsContentProvider {
    companion object {
        private const val AUTHORITY = "com.android.contacts.color.provider"

        /**
         * Content URI for contact rows; the column names below must match what that provider
         * returns.
         */
        val CONTACTS_CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/contacts")

        const val COL_RAW_ID = "raw_id"
        const val COL_CONTACT_ID = "contact_id"
        const val COL_NAME = "name"
        const val COL_PHOTO_URI = "photo_uri"
        const val COL_PHONE_NUMBERS = "phone_numbers"
        const val COL_BIRTHDAYS = "birthdays"
        const val COL_ANNIVERSARIES = "anniversaries"
        const val FAVORITES_ONLY = "favorites_only"

        fun getContacts(context: Context, cursor: Cursor?) : ArrayList<Contact> {
            return ArrayList<Contact>().apply {
                try {
                    // use closes the cursor even when a row throws. If moveToFirst returns false,
                    // the list stays empty.
                    cursor?.use {
                        if (it.moveToFirst()) {
                            do {
                                val raw_id = it.getIntValue(COL_RAW_ID)
                                val contactId = it.getIntValue(COL_CONTACT_ID)
                                val name = it.getStringValue(COL_NAME)
                                val photoUri = it.getStringValue(COL_PHOTO_URI)
                                // A null column string or a JSON literal null decodes to null,
                                // which falls back to an empty list; malformed JSON throws and
                                // ends the loop.
                                val phoneNumbers = Gson().fromJson<ArrayList<PhoneNumber>>(it.getStringValue(COL_PHONE_NUMBERS),
                                    object : TypeToken<ArrayList<PhoneNumber>>() {}.type)?: ArrayList()
                                val birthdays = Gson().fromJson<ArrayList<String>>(it.getStringValue(COL_BIRTHDAYS),
                                    object : TypeToken<ArrayList<String>>() {}.type)?: ArrayList()
                                val anniversaries = Gson().fromJson<ArrayList<String>>(it.getStringValue(COL_ANNIVERSARIES),
                                    object : TypeToken<ArrayList<String>>() {}.type)?: ArrayList()

                                var firstName: String
                                val middleName : String
                                val surName: String

                                // Names with a comma split on commas, otherwise on spaces. "Anna
                                // Maria Lee" gives first "Anna", middle "Maria" and surname "Lee";
                                // "Cher" gives only a first name.
                                var nameParts = if(name.contains(",")) name.split(",") else name.split(" ")
                                firstName = nameParts.firstOrNull() ?: ""

                                // With a comma, the first part keeps a trailing ", ". "Doe, John"
                                // gives first "Doe, ", no middle and surname " John" with its
                                // leading space, since the parts are not trimmed.
                                if(name.contains(","))
                                    firstName += ", "

                                // Middle is every part between the first and the last, joined by
                                // spaces, so "A B C D" gives "B C".
                                middleName = if(nameParts.size >= 3)
                                    nameParts.subList(1, nameParts.size - 1).joinToString(" ") else ""

                                surName = if(nameParts.size > 1)
                                    nameParts.lastOrNull() ?: "" else ""

                                // source is fixed to "smt_private" for every row read here.
                                // Birthdays and anniversaries are assigned as properties on the
                                // new Contact rather than passed as constructor arguments.
                                add(Contact(raw_id, firstName = firstName, middleName = middleName, surName = surName,
                                    photoUri = photoUri, phoneNumbers = phoneNumbers, source = "smt_private",
                                    contactId = contactId).apply {
                                        this.birthdays = birthdays
                                        this.anniversaries = anniversaries})
                            } while (it.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    // Keep the contacts read before the failure
                }
            }
        }

        fun getSimpleContacts(context: Context, cursor: Cursor?) : ArrayList<SimpleContact> {
            return ArrayList<SimpleContact>().apply {
                try {
                    cursor?.use {
                        if (it.moveToFirst()) {
                            do {
                                val rawId = it.getIntValue(COL_RAW_ID)
                                val id = it.getIntValue(COL_CONTACT_ID)
                                val name = it.getStringValue(COL_NAME)
                                val photoUri = it.getStringValue(COL_PHOTO_URI)
                                val numbers = Gson().fromJson<ArrayList<PhoneNumber>?>(it.getStringValue(COL_PHONE_NUMBERS),
                                    object : TypeToken<ArrayList<PhoneNumber>>() {}.type) ?: ArrayList()
                                val birthdays = Gson().fromJson<ArrayList<String>>(it.getStringValue(COL_BIRTHDAYS),
                                    object : TypeToken<ArrayList<String>>() {}.type)?: ArrayList()
                                val anniversaries = Gson().fromJson<ArrayList<String>>(it.getStringValue(COL_ANNIVERSARIES),
                                    object : TypeToken<ArrayList<String>>() {}.type)?: ArrayList()
                                // Unlike getContacts, this stores the whole name unsplit.
                                add(SimpleContact(rawId, id, name, photoUri, numbers, birthdays, anniversaries))
                            } while (it.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    // Keep the contacts read before the failure
                }
            }
        }
    }
}
