/*
 * Turns the phone's SMS and MMS stores into a JSON list of MessageBackup, and back again. Export
 * reads each row as a map from column to string, minus LOCAL_COLUMNS. For each MMS it also reads
 * the address rows and the parts, with any binary content Base64-encoded. Import parses that list,
 * skips messages that match ones already stored, and inserts the rest, rebuilding each MMS's
 * thread, addresses and parts under its new message id. The counts of added and failed messages
 * decide the ImportResult.
 */
package com.android.messenger.color.app.extensions

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.util.Base64
import com.android.messenger.color.core.models.BackupType
import com.android.messenger.color.core.models.ImportResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.OutputStream

/**
 * One message of an export file under the phone store's column names: an SMS, or an MMS with its
 * addresses and parts (a part's bytes in "data", Base64).
 */
class MessageBackup(
    val backupType: BackupType,
    val values: Map<String, String?>,
    val addresses: List<Map<String, String?>>? = null,
    val parts: List<Map<String, String?>>? = null,
)

// store columns that only mean something on the phone they come from
private val LOCAL_COLUMNS = setOf("_id", "thread_id", "mid", "msg_id", "_data")

/**
 * Every column is read as a string whatever its stored type, so a backup holds only strings or
 * nulls.
 */
private fun Cursor.toValues(): Map<String, String?> =
    columnNames.filter { it !in LOCAL_COLUMNS }.associateWith { getString(getColumnIndexOrThrow(it)) }

/**
 * A null projection returns all columns. The sequence ends at the first false moveToNext, and a
 * null cursor yields an empty list.
 */
private fun Context.rows(uri: Uri, selection: String? = null, args: Array<String>? = null): List<Map<String, String?>> =
    contentResolver.query(uri, null, selection, args, null)?.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.toValues() else null }.toList()
    } ?: emptyList()

/**
 * "data" is skipped because it holds a part's Base64 bytes rather than a store column; those bytes
 * are written through the part's stream instead.
 */
private fun Map<String, String?>.toContentValues() = ContentValues().also { values ->
    forEach { (key, value) -> if (key != "data") values.put(key, value) }
}

/** Writes the SMS and/or MMS of the phone's store to [output] as JSON; returns how many. */
fun Context.exportMessages(output: OutputStream, sms: Boolean, mms: Boolean): Int {
    val backups = ArrayList<MessageBackup>()
    if (sms) {
        rows(Sms.CONTENT_URI).mapTo(backups) { MessageBackup(BackupType.SMS, it) }
    }
    if (mms) {
        // Parts and addresses are fetched for each message by its local _id, which toValues drops
        // from the stored values.
        contentResolver.query(Mms.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(Mms._ID))
                val parts = contentResolver.query(Uri.parse("content://mms/part"), null, "mid = ?", arrayOf(id.toString()), null)?.use { partCursor ->
                    generateSequence {
                        if (!partCursor.moveToNext()) return@generateSequence null
                        val partId = partCursor.getLong(partCursor.getColumnIndexOrThrow(Mms.Part._ID))
                        // Text parts keep their content in the text column, so only the other
                        // parts are read as bytes. A failed read or a null stream leaves data
                        // null, and the part is kept without content.
                        val data = if (partCursor.getString(partCursor.getColumnIndexOrThrow(Mms.Part.TEXT)) != null) null else try {
                            contentResolver.openInputStream(Uri.parse("content://mms/part/$partId"))?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
                        } catch (e: Exception) {
                            null
                        }
                        partCursor.toValues() + ("data" to data)
                    }.toList()
                } ?: emptyList()
                backups.add(MessageBackup(BackupType.MMS, cursor.toValues(), rows(Uri.parse("content://mms/$id/addr")), parts))
            }
        }
    }
    // When there is nothing to export, output is left unwritten and 0 is returned.
    if (backups.isEmpty()) return 0
    // Closing the writer also closes output. For example, 3 SMS and 2 MMS give a five-element
    // array and a return value of 5.
    output.bufferedWriter().use { Gson().toJson(backups, it) }
    return backups.size
}

/**
 * Adds the messages of an export file to the phone's store, skipping those it already holds. A
 * file that is not an export, or whose messages can't be added, fails.
 */
fun Context.importMessages(input: InputStream): ImportResult {
    val backups: List<MessageBackup?> = try {
        // An unreadable file, or an empty one (which Gson reads as null), ends in IMPORT_FAIL
        // before any insert.
        input.bufferedReader().use { Gson().fromJson(it, object : TypeToken<List<MessageBackup?>>() {}.type) }
    } catch (e: Exception) {
        null
    } ?: return ImportResult.IMPORT_FAIL

    var added = 0
    var failed = 0
    for (backup in backups) {
        try {
            // A null element throws here and is counted as failed.
            val values = backup!!.values
            when (backup.backupType) {
                BackupType.SMS -> {
                    // An SMS counts as already present when its date, address and body all match a
                    // stored one. A null cursor is taken as not present.
                    val exists = contentResolver.query(Sms.CONTENT_URI, arrayOf(Sms._ID), "${Sms.DATE} = ? AND ${Sms.ADDRESS} = ? AND ${Sms.BODY} = ?",
                        arrayOf(values[Sms.DATE], values[Sms.ADDRESS], values[Sms.BODY]), null)?.use { it.count > 0 }
                    if (exists == true) continue
                    contentResolver.insert(Sms.CONTENT_URI, values.toContentValues())!!
                }
                BackupType.MMS -> {
                    // MMS matching uses date, box and message id. A missing id is compared as an
                    // empty string on both sides.
                    val exists = contentResolver.query(Mms.CONTENT_URI, arrayOf(Mms._ID), "${Mms.DATE} = ? AND ${Mms.MESSAGE_BOX} = ? AND IFNULL(${Mms.MESSAGE_ID}, '') = ?",
                        arrayOf(values[Mms.DATE], values[Mms.MESSAGE_BOX], values[Mms.MESSAGE_ID].orEmpty()), null)?.use { it.count > 0 }
                    if (exists == true) continue
                    val addresses = backup.addresses.orEmpty()
                    val pdu = values.toContentValues()
                    // thread_id was dropped on export, so the thread is looked up again from the
                    // message's set of addresses.
                    pdu.put(Mms.THREAD_ID, getThreadId(addresses.mapNotNull { it[Mms.Addr.ADDRESS] }.toSet()))
                    // The id of the new row, taken from the returned URI, is where the addresses
                    // and parts are attached.
                    val id = contentResolver.insert(Mms.CONTENT_URI, pdu)!!.lastPathSegment!!
                    addresses.forEach { contentResolver.insert(Uri.parse("content://mms/$id/addr"), it.toContentValues()) }
                    backup.parts.orEmpty().forEach { part ->
                        val partUri = contentResolver.insert(Uri.parse("content://mms/$id/part"), part.toContentValues())!!
                        // Parts without data, such as text parts, get no stream write.
                        part["data"]?.let { data -> contentResolver.openOutputStream(partUri)?.use { it.write(Base64.decode(data, Base64.DEFAULT)) } }
                    }
                }
            }
            // Skipped duplicates reach neither counter, because continue jumps past this line.
            added++
        } catch (e: Exception) {
            failed++
        }
    }
    // Examples: 5 added and 0 failed gives IMPORT_OK. 3 added and 2 failed gives IMPORT_PARTIAL. 0
    // added and 2 failed gives IMPORT_FAIL. A file of duplicates only gives IMPORT_NOTHING_NEW.
    return when {
        failed == 0 && added == 0 -> ImportResult.IMPORT_NOTHING_NEW
        failed == 0 -> ImportResult.IMPORT_OK
        added == 0 -> ImportResult.IMPORT_FAIL
        else -> ImportResult.IMPORT_PARTIAL
    }
}
