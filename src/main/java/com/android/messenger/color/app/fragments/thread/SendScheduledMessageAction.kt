/*
 * Builds a scheduled message from the fragment's state. When the thread has no messages yet, it
 * first creates a temporary thread. It then refreshes the conversation's snippet and date,
 * schedules the message, adds it to the adapter and posts ThreadFragmentRunnable with code 4. When
 * fragment.scheduledMessage is set, its id is reused, so the message keeps that id.
 */
package com.android.messenger.color.app.fragments.thread

import app.thread.callbacks.ThreadFragmentRunnable
import com.android.messenger.color.app.config.generateRandomId
import com.android.messenger.color.app.extensions.createTemporaryThread
import com.android.messenger.color.app.extensions.getConversationsDB
import com.android.messenger.color.app.messaging.scheduleMessage
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.MessageAttachment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class SendScheduledMessageAction(
  private val subscriptionId: Int,
  private val fragment: ThreadFragment,
  private val activity: BaseSimpleActivity,
  private val body: String,
) : () -> Unit {
  override fun invoke() {
    val messageId = fragment.scheduledMessage?.id ?: generateRandomId()
    // With no messages, the new message id also serves as the thread id of the temporary thread.
    val threadId = if (fragment.messages.isEmpty()) messageId else fragment.threadId
    val recipients = fragment.recipients
    val dateTime = fragment.scheduledDateTime
    // Milliseconds become whole seconds by integer division, so 90500 ms becomes 90.
    val date = (dateTime.millis / 1000).toInt()
    val isMms = fragment.requiresMms(body)
    val attachments = fragment.loadAttachments(messageId)
    val attachment = MessageAttachment(messageId, body, attachments)
    val message =
      Message(
        id = messageId,
        body = body,
        type = 6,
        status = -1,
        participants = recipients,
        date = date,
        read = false,
        threadId = threadId,
        isMMS = isMms,
        attachment = attachment,
        senderName = "",
        senderPhoneNumber = "",
        senderPhotoUri = "",
        subscriptionId = subscriptionId,
        isScheduled = true,
      )

    if (fragment.messages.isEmpty()) {
      // This is updated before createTemporaryThread, so the conversation lookup below uses the
      // new thread id.
      fragment.threadId = message.threadId
      activity.createTemporaryThread(
        message = message,
        threadId = message.threadId,
        conversation = fragment.conversation,
      )
    }

    // If no conversation is found, the snippet update is skipped.
    val conversation: Conversation? = activity.getConversationsDB().getConversationWithThreadId(fragment.threadId)
    if (conversation != null) {
      // The conversation date uses the current time in seconds, not the scheduled time.
      val currentDate = (System.currentTimeMillis() / 1000).toInt()
      val updatedConv = conversation.copy(
        snippet = message.body,
        date = currentDate,
      )
      activity.getConversationsDB().insertOrUpdate(updatedConv)
    }

    activity.scheduleMessage(message)
    fragment.addMessageToAdapter(message)
    fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 4))
  }
}
