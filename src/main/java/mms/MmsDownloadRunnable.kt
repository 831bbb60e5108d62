/*
 * Processes a downloaded MMS file: it reads the whole file, decodes it as a notification, and then
 * either deletes the matching notification rows when the processor says to skip it, or saves the
 * response and deletes the file. On the non-skip path it then deletes rows on HTTP 400 or 404,
 * drops the location URL from the pending registry, hands the saved URI to the processor and shows
 * an error toast unless the save path finished. The stream may be closed more than once, and the
 * finally block closes it on every path.
 */
package mms

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.Telephony
import android.util.Log
import app.resources2.StringIds
import com.android.messenger.color.core.ui.extensions.showErrorToast
import download.MmsUrlRegistry
import pdu.MmsContextProvider
import pdu.MmsPduSaver
import support.ProviderWrapper
import util.Preconditions
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

internal class MmsDownloadRunnable(
    private val processor: MmsNotifier,
    private val filePath: String,
    private val context: Context,
    private val contentLocation: String,
    private val intent: Intent,
    private val subId: Int,
    private val sender: String
) : Runnable {

    override fun run() {
        // The message starts non-null, so every path that does not reach the successful close
        // after saving ends with the toast.
        var errorMessage: String? = "MMS received, io exception"
        var inputStream: FileInputStream? = null
        var responseUri: Uri? = null
        try {
            val file = File(filePath)
            // toInt truncates lengths above Int.MAX_VALUE, and an empty file gives an empty
            // buffer.
            val length = file.length().toInt()
            val fis = FileInputStream(file)
            inputStream = fis
            val buffer = ByteArray(length)
            fis.read(buffer, 0, length)
            val mmsContext = ProviderWrapper(4, MmsContextProvider(context), null)
            val notification = MmsNotifier.decodeNotification(context, buffer, contentLocation, mmsContext)
            if (processor.shouldSkip(context, notification)) {
                try {
                    // Removes rows whose m_type is 130 and whose ct_l equals this runnable's
                    // content location.
                    context.contentResolver.delete(
                        Telephony.Mms.CONTENT_URI,
                        "m_type=? AND ct_l =?",
                        arrayOf(
                            Integer.toString(130),
                            contentLocation
                        )
                    )
                } catch (ex: SQLiteException) {
                    // A database error is logged and handling goes on.
                    Preconditions.logDatabaseError(context, ex)
                }
                try {
                    inputStream.close()
                } catch (ex: IOException) {
                    Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
                }
                // Returning here still runs the finally block, but it skips the HTTP status check,
                // the registry removal, the callback and the toast.
                return
            }
            MmsNotifier.releaseBytes(buffer)
            responseUri = MmsPduSaver.saveResponse(context, buffer, mmsContext, contentLocation, sender, subId, null)
            Log.v("MmsReceivedReceiver", "response saved successfully")
            Log.v("MmsReceivedReceiver", "response length: $length")
            // The file is deleted only after saveResponse returns without throwing.
            file.delete()
            try {
                inputStream.close()
                // Success is recorded only when the close after saving does not throw.
                errorMessage = null
            } catch (ex: IOException) {
                Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
            }
        } catch (ex: FileNotFoundException) {
            Log.e("MmsReceivedReceiver", "MMS received, file not found exception", ex)
            errorMessage = "MMS received, file not found exception"
            try {
                inputStream?.close()
            } catch (ex: IOException) {
                Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
            }
        } catch (ex: IOException) {
            Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
            try {
                inputStream?.close()
            } catch (ex: IOException) {
                Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
            }
        } finally {
            try {
                inputStream?.close()
            } catch (ex: IOException) {
                Log.e("MmsReceivedReceiver", "MMS received, io exception", ex)
            }
        }

        // A missing extra yields 0, so no rows are deleted.
        val httpStatus = intent.getIntExtra("android.telephony.extra.MMS_HTTP_STATUS", 0)
        if (httpStatus == 404 || httpStatus == 400) {
            try {
                // The location here comes from the intent's location_url extra, not from
                // contentLocation.
                context.contentResolver.delete(
                    Telephony.Mms.CONTENT_URI,
                    "m_type=? AND ct_l =?",
                    arrayOf(
                        Integer.toString(130),
                        intent.getStringExtra("location_url")
                    )
                )
            } catch (ex: SQLiteException) {
                Preconditions.logDatabaseError(context, ex)
            }
        }

        val locationUrl = intent.getStringExtra("location_url")
        if (locationUrl != null) {
            MmsUrlRegistry.pendingUrls.remove(locationUrl)
        } else {
            MmsUrlRegistry.pendingUrls
        }

        // responseUri stays null if decoding or saving threw, so the callback runs only after a
        // completed save.
        if (responseUri != null) {
            processor.onDownloaded(context, responseUri)
        }

        if (errorMessage != null) {
            val resId = StringIds.couldnt_download_mms
            val message = context.getString(resId)
            context.showErrorToast(message)
        }
    }
}
