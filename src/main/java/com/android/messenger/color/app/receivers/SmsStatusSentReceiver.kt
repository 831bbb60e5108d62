package com.android.messenger.color.app.receivers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Sms
import com.android.messenger.color.core.models.Events
import org.greenrobot.eventbus.EventBus

/**
 * The radio's answer to an SMS send: the message (the "message_uri" extra) becomes sent, or
 * failed, and the screens read it again.
 */
class SmsStatusSentReceiver : StatusResultReceiver() {
    override fun onStatusSuccess(context: Context, intent: Intent, resultCode: Int) {
        updateType(context, intent, Sms.MESSAGE_TYPE_SENT)
    }

    override fun onStatusError(context: Context, intent: Intent, resultCode: Int) {
        updateType(context, intent, Sms.MESSAGE_TYPE_FAILED)
    }

    private fun updateType(context: Context, intent: Intent, type: Int) {
        val uri = intent.getStringExtra("message_uri")?.let { Uri.parse(it) } ?: return
        context.contentResolver.update(uri, ContentValues().apply { put(Sms.TYPE, type) }, null, null)
        EventBus.getDefault().post(Events.RefreshMessages())
    }
}
