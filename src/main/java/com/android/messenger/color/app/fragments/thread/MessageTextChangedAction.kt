/*
 * Runs on each edit of the message text. It clears the pending message id and refreshes the send
 * button, then counts SMS length on a background thread.
 */
package com.android.messenger.color.app.fragments.thread

import app.ui.binding.AttachmentPickerBinding
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class MessageTextChangedAction(
  private val fragment: ThreadFragment,
  private val callback: AttachmentPickerBinding,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    val text = value as String
    fragment.pendingMessageId = null
    fragment.refreshSendButton()
    ensureBackgroundThread { CalculateSmsLengthAction(fragment, text, callback)() }
  }
}
