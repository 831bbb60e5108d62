/*
 * Appends a chosen smart-reply string to the message input; a non-String value makes the cast
 * throw.
 */
package com.android.messenger.color.app.fragments.thread

class AppendSmartReplyAction(
  private val fragment: ThreadFragment,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    val smartReply = value as String
    ThreadFragment.binding(fragment).messageHolder.threadTypeMessage.append(smartReply)
  }
}
