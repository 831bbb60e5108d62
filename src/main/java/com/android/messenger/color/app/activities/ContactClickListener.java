/*
 * Shared click listener whose caseId picks the target: 0 sends a suggested-contact tap to the
 * new-conversation screen, and any other value forwards a smart-suggest toggle to the spam screen.
 */
package com.android.messenger.color.app.activities;

import android.view.View;

import com.android.messenger.color.core.models.SimpleContact;

import app.ui.binding.SpamBinding;

public final class ContactClickListener implements View.OnClickListener {
  public final int caseId;
  public final Object first;
  public final Object second;

  public ContactClickListener(int caseId, Object first, Object second) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        NewConversationActivity.onSuggestedContactClick((NewConversationActivity) first, (SimpleContact) second, view);
        break;
      default:
        // Here first must be the SpamBinding and second the SpamActivity, the reverse of case 0's
        // activity-first order.
        SpamActivity.onSmartSuggestToggled((SpamBinding) first, (SpamActivity) second, view);
        break;
    }
  }
}
