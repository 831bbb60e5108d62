/*
 * Counts SMS segments for the typed text off the UI thread, then posts CategoryRepository with
 * code 4, the picker binding and the result to the UI thread.
 */
package com.android.messenger.color.app.fragments.thread

import android.telephony.SmsMessage
import app.ui.binding.AttachmentPickerBinding
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.core.utility.extensions.normalizeString

class CalculateSmsLengthAction(
  private val fragment: ThreadFragment,
  private val text: String,
  private val callback: AttachmentPickerBinding) : () -> Unit {
  override fun invoke() {
    val config = fragment.getConfig()
    var messageString = text
    // When the simple-characters setting is on, the count uses the normalized text.
    if (config.useSimpleCharacters) {
      messageString = messageString.normalizeString()
    }
    // The platform returns an int array; false means 7-bit encoding is not forced.
    val messageLength = SmsMessage.calculateLength(messageString, false)
    // If the fragment has no activity, the result is dropped.
    fragment.activity?.runOnUiThread(
      CategoryRepository(4, callback,  messageLength))
  }
}
