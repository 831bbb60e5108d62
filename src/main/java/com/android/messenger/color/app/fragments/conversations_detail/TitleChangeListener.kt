/*
 * A callback for a new conversation title: it shows the text right away, then renames the
 * conversation off the UI thread and stores the result in the fragment.
 */
package com.android.messenger.color.app.fragments.conversations_detail

import com.android.messenger.color.app.extensions.renameConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class TitleChangeListener(
  val view: MyTextView,
  val fragment: ConversationDetailsFragment,
  val activity: BaseSimpleActivity,
  val conversation: Conversation,
): (Any?) -> Unit {
  /**
   * The argument must be a String, or the cast throws.
   */
  override fun invoke(newTitle: Any?) {
      val title = newTitle as String
      view.text = title
      ensureBackgroundThread {
          // The conversation returned by the rename replaces the fragment's field, and this
          // assignment happens on the background thread.
          fragment.conversation = activity.renameConversation(
            conversation, title
          )
      }
  }
}
