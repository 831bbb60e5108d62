/*
 * Renames a conversation through the activity, stores the returned conversation on the fragment,
 * then posts ThreadFragmentRunnable with code 2 to the UI thread.
 */
package com.android.messenger.color.app.fragments.thread

import app.thread.callbacks.ThreadFragmentRunnable
import com.android.messenger.color.app.extensions.renameConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class RenameConversationAction(
  private val fragment: ThreadFragment,
  private val activity: BaseSimpleActivity,
  private val conversation: Conversation,
  private val text: String,
) : () -> Unit {
  override fun invoke() {
    val cachedConversation = activity.renameConversation(conversation, text)
    // This is assigned before the post, so the fragment already holds the renamed conversation
    // when the runnable runs.
    fragment.conversation = cachedConversation
    fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 2))
  }
}
