/*
 * Opens SettingsActivity with an explicit intent built from the fragment's context, and starts it
 * through the fragment.
 */
package com.android.messenger.color.app.fragments.thread

import android.content.Intent
import com.android.messenger.color.app.activities.SettingsActivity

class OpenSmartReplySettingsAction(
  private val fragment: ThreadFragment,
) : () -> Unit{
  override fun invoke() {
    val intent = Intent(fragment.context, SettingsActivity::class.java)
    fragment.startActivity(intent)
  }
}
