/*
 * Saves or deletes the SMS draft for the fragment's thread, depending on the message input.
 */
package com.android.messenger.color.app.fragments.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.app.extensions.deleteSmsDraft
import com.android.messenger.color.app.extensions.saveSmsDraft
import com.android.messenger.color.core.ui.extensions.value

class SaveDraftSmsAction(private val activity: FragmentActivity, private val fragment: ThreadFragment) :
  () -> Unit {
  override fun invoke() {
    with(ThreadFragment.binding(fragment).messageHolder) {
      val draft = threadTypeMessage.value
      val numbers = fragment.currentRecipients()
      // A draft is kept only when there is text and currentRecipients() is empty. Any recipient,
      // or empty text, deletes the thread's draft instead.
      if (draft.isNotEmpty() && numbers.isEmpty()) {
        activity.saveSmsDraft(draft, fragment.threadId)
      } else {
        activity.deleteSmsDraft(fragment.threadId)
      }
    }
  }
}
