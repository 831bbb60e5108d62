/*
 * Records the delivery report of a sent SMS in the STATUS column of its row, leaving TYPE, which
 * SmsStatusSentReceiver sets, untouched.
 */
package com.android.messenger.color.app.receivers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Sms
import com.android.messenger.color.core.models.Events
import org.greenrobot.eventbus.EventBus

/**
 * The delivery report of a sent SMS: the message (the "message_uri" extra) is marked delivered, or
 * failed to deliver.
 */
class SmsStatusDeliveredReceiver : StatusResultReceiver() {
    /**
     * resultCode is not used; which callback runs alone picks the status.
     */
    override fun onStatusSuccess(context: Context, intent: Intent, resultCode: Int) {
        updateStatus(context, intent, Sms.STATUS_COMPLETE)
    }

    override fun onStatusError(context: Context, intent: Intent, resultCode: Int) {
        updateStatus(context, intent, Sms.STATUS_FAILED)
    }

    private fun updateStatus(context: Context, intent: Intent, status: Int) {
        // Without the "message_uri" extra nothing is updated or posted.
        val uri = intent.getStringExtra("message_uri")?.let { Uri.parse(it) } ?: return
        context.contentResolver.update(uri, ContentValues().apply { put(Sms.STATUS, status) }, null, null)
        // Posted after the update so the screens read the new status.
        EventBus.getDefault().post(Events.RefreshMessages())
    }
}
