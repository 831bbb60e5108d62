package com.android.messenger.color.app.helpers

import android.content.Context
import android.net.Uri
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import ezvcard.Ezvcard
import ezvcard.VCard

/**
 * Reads every vCard in the file at uri on a background thread and hands the list to callback, on
 * that thread. A file that cannot be read or holds no vCard gives an empty list.
 */
fun parseVCardFromUri(context: Context, uri: Uri, callback: (List<VCard>) -> Unit) {
    ensureBackgroundThread {
        val vCards = try {
            context.contentResolver.openInputStream(uri)?.use { Ezvcard.parse(it).all() } ?: emptyList()
        } catch (e: Exception) {
            AppLog.e("parseVCardFromUri: ${e.message}")
            emptyList()
        }
        callback(vCards)
    }
}
