/*
 * Merges the fragment's contacts into the loaded list and then posts ThreadTask with code 1 to the
 * UI thread.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class ContactsLoadedAction(
  private val fragment: ThreadFragment,
  private val activity: BaseSimpleActivity,
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    @Suppress("UNCHECKED_CAST")
    val contacts = value as ArrayList<Any>
    // The list passed in is changed in place, and the fragment's contacts go after the loaded
    // ones.
    contacts.addAll(fragment.contacts)
    fragment.runOnUiThread(ThreadTask(activity, contacts, fragment, 1))
  }
}
