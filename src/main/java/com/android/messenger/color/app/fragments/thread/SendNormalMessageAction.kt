/*
 * Sends the composed text and any attachments, then shows the new messages in the thread. With
 * attachments, it first requires a ready SIM and connected data. It also refuses when the text
 * needs MMS and MMS sending is off. Each refusal clears isSending and posts a
 * ThreadActionRunnable. After sending, it queries recent messages and adds to the adapter those
 * not already listed. A failure clears isSending and posts an error runnable.
 */
package com.android.messenger.color.app.fragments.thread

import android.content.Context
import android.telephony.TelephonyManager
import app.thread.callbacks.ThreadFragmentRunnable
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.extentions.getAddresses
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.math.max

class SendNormalMessageAction(
  private val subscriptionId: Int,
  private val fragment: ThreadFragment,
  private val activity: BaseSimpleActivity,
  private val text: String,
) : () -> Unit {
  override fun invoke() {
    val addresses = fragment.recipients.getAddresses()
    val attachments = fragment.loadAttachments(-1L)

    if (attachments.isNotEmpty()) {
      val telephonyManager =
        activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // A SIM state other than READY, or disconnected data, stops the send before anything goes
      // out.
      if (!(telephonyManager.simState == TelephonyManager.SIM_STATE_READY &&
          telephonyManager.dataState != TelephonyManager.DATA_DISCONNECTED)) {
        fragment.isSending = false
        fragment.runOnUiThread(ThreadActionRunnable(fragment, activity, 2))
        return
      }
    }

    val showErrorToast =
      attachments.isNotEmpty() && fragment.requiresMms(text) &&
        !AppPref.shared().get("key_send_enable_mms", false)

    if (showErrorToast) {
      fragment.isSending = false
      fragment.runOnUiThread(ThreadActionRunnable(activity, fragment, 3))
    } else {
      try {
        activity.sendMessageCompat(
          text,
          addresses,
          subscriptionId,
          attachments,
          fragment.pendingMessageId,
        )

        // IDs already in the list before this send (SMS and MMS are numbered apart). Anything else
        // the query returns is added as new.
        val newMessages = fragment.messages.map { it.id to it.isMMS }

        // The limit is at least 1 and grows with the attachment count: no attachments give 1,
        // three give 3.
        val newMessage =
          activity.getMessages(
            fragment.threadId,
            getImagesOnly = true,
            limit = max(1, attachments.size),
          )
            .filter { !newMessages.contains(it.id to it.isMMS) }

        newMessage.forEach {
          fragment.addMessageToAdapter(it)
        }
        fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 3))
      } catch (e: Exception) {
        fragment.isSending = false
        fragment.runOnUiThread(CategoryRepository(3, activity, e))
      } catch (e: Error) {
        fragment.isSending = false
        fragment.runOnUiThread(ThreadTask(activity, e, fragment, 0))
      }
    }
  }
}
