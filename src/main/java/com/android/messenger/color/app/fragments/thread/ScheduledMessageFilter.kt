/*
 * Matches messages that are scheduled and whose millis() lies before the current time, that is,
 * overdue scheduled messages.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.database.messages.entities.Message

object ScheduledMessageFilter : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    val message = it as Message
    return message.isScheduled && message.millis() < System.currentTimeMillis()
  }
}
