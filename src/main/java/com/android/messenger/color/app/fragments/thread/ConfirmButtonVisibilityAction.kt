/*
 * Shows the confirm-number button only when the input exceeds two characters: "123" shows it, "12"
 * hides it.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.ui.extensions.beVisibleIf

class ConfirmButtonVisibilityAction(
  private val fragment: ThreadFragment,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    val inputText = value as String
    ThreadFragment.binding(fragment).confirmInsertedNumber.beVisibleIf(inputText.length > 2)
  }
}
