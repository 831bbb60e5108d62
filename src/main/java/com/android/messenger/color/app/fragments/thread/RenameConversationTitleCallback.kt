/*
 * Takes a title value, casts it to String, and runs RenameConversationAction on a background
 * thread, which then posts back to the UI thread.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class RenameConversationTitleCallback(
  private val fragment: ThreadFragment,
  private val activity: BaseSimpleActivity,
  private val conversation: Conversation,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    val title = value as String
    // The conversation used is the one captured when this callback was built; it is not read again
    // from the fragment.
    ensureBackgroundThread { RenameConversationAction(fragment, activity, conversation, title)() }
  }
}
