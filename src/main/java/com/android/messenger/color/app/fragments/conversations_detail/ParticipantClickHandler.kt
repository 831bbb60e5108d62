/*
 * A click callback that takes a participant, looks up the contact for its first phone number and
 * opens that contact's details screen if one is found.
 */
package com.android.messenger.color.app.fragments.conversations_detail

import com.android.messenger.color.app.extensions.getContactFromAddress
import com.android.messenger.color.app.extensions.startContactDetailsIntent
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity

class ParticipantClickHandler(val activity: BaseSimpleActivity) : (Any?) -> Unit {
  /**
   * The argument must be a SimpleContact; any other value, null included, makes the cast throw.
   */
  override fun invoke(participant: Any?) {
    val contact = participant as SimpleContact
    // Uses the normalized form of the first number only, or an empty string when the contact has
    // no numbers.
    val number = contact.phoneNumbers?.firstOrNull()?.normalizedNumber ?: ""
    activity.getContactFromAddress(number) {
        if(it != null) {
            activity.startContactDetailsIntent(it)
        }
      }
  }
}
