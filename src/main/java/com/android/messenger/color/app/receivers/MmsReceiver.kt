package com.android.messenger.color.app.receivers

import android.content.Context
import android.net.Uri
import android.provider.Telephony.Mms
import app.resources2.StringIds
import com.android.messenger.color.app.extensions.deleteMessage
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.core.ui.extensions.isNumberBlocked
import com.android.messenger.color.core.ui.extensions.showErrorToast
import com.klinker.android.send_message.MmsReceivedReceiver

/**
 * An MMS the MMS library downloaded after a WAP push (its PushReceiver stores the notice and
 * downloads the message): a blocked sender's message is
 * deleted, any other is shown like a received SMS.
 */
class MmsReceiver : MmsReceivedReceiver() {
    override fun onMessageReceived(context: Context, messageUri: Uri) {
        val id = messageUri.lastPathSegment?.toLongOrNull() ?: return
        val threadId = context.contentResolver.query(messageUri, arrayOf(Mms.THREAD_ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: return
        val message = context.getMessages(threadId, false).firstOrNull { it.isMMS && it.id == id } ?: return
        val sender = message.senderPhoneNumber
        if (sender.isNotEmpty() && context.isNumberBlocked(sender)) {
            context.deleteMessage(id, true)
            return
        }
        MessageReceiptTask(context, message, sender, null, 0).run()
    }

    override fun onError(context: Context, error: String) {
        context.showErrorToast(context.getString(StringIds.couldnt_download_mms))
    }
}
