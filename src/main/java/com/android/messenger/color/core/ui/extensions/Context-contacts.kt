/*
 * Reads the app's private contacts provider and the system's blocked-number list, and adds or
 * removes numbers in that list. Each call catches any exception, so a failure shows up as null,
 * false, an empty or partial list, or no change, and nothing is thrown to the caller.
 */
package com.android.messenger.color.core.ui.extensions

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.BlockedNumberContract
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telephony.PhoneNumberUtils
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.utility.helpers.MyContactsContentProvider

/**
 * The contacts of the private contacts provider; null when that provider is not on the phone.
 */
fun Context.getMyContactsCursor(favoritesOnly: Boolean, withPhoneNumbersOnly: Boolean): Cursor? {
    return try {
        // The two flags travel as selection args with no selection: favoritesOnly true and
        // withPhoneNumbersOnly false give ["1", "0"].
        val args = arrayOf(if (favoritesOnly) "1" else "0", if (withPhoneNumbersOnly) "1" else "0")
        contentResolver.query(MyContactsContentProvider.CONTACTS_CONTENT_URI, null, null, args, null)
    } catch (e: Exception) {
        null
    }
}

/** Whether the phone's blocked-number list holds this number; false when the list can't be read. */
fun Context.isNumberBlocked(number: String): Boolean {
    return try {
        BlockedNumberContract.isBlocked(this, number)
    } catch (e: Exception) {
        false
    }
}

fun Context.addBlockedNumber(number: String) {
    ContentValues().apply {
        put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        try {
            // Only the original number is written; an insert that fails is dropped without a sign
            // to the caller.
            contentResolver.insert(BlockedNumbers.CONTENT_URI, this)
        } catch (e: Exception) {
        }
    }
}

/** The phone's blocked-number list; empty when it can't be read. */
fun Context.getBlockedNumbers(): ArrayList<BlockedNumber> {
    val blockedNumbers = ArrayList<BlockedNumber>()
    // The order here fixes the column indexes 0, 1 and 2 read below.
    val projection = arrayOf(BlockedNumbers.COLUMN_ID, BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumbers.COLUMN_E164_NUMBER)
    try {
        contentResolver.query(BlockedNumbers.CONTENT_URI, projection, null, null, null)?.use {
            while (it.moveToNext()) {
                // A null number becomes "" rather than being skipped.
                val number = it.getString(1) ?: ""
                // When no E.164 form is stored, the original number is normalized instead, and
                // that value fills both normalized fields below.
                val normalizedNumber = it.getString(2) ?: PhoneNumberUtils.normalizeNumber(number)
                blockedNumbers.add(BlockedNumber(it.getLong(0), number, normalizedNumber, normalizedNumber))
            }
        }
    } catch (e: Exception) {
    }
    // An exception midway leaves the rows read before it in the list.
    return blockedNumbers
}

fun Context.deleteBlockedNumber(number: String) {
    try {
        // Unblocks by number; a failure is ignored.
        BlockedNumberContract.unblock(this, number)
    } catch (e: Exception) {
    }
}
