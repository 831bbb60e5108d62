/*
 * Deferred UI task whose caseId chooses the call: 0 passes the stored SimpleContact to
 * MainActivity.refreshContacts, 1 shows fetched contacts on the new-conversation screen, and any
 * other value refreshes the settings view.
 */
package com.android.messenger.color.app.activities;

import com.android.messenger.color.core.models.SimpleContact;

public final class UiTaskRunnable implements Runnable {

  public final Object target;
  public final int caseId;

  public UiTaskRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.caseId) {
      case 0:
        MainActivity.refreshContacts((SimpleContact) this.target);
        break;
      case 1:
        NewConversationActivity.showFetchedContacts((NewConversationActivity) this.target);
        break;
      default:
        SettingsActivity.refreshSettingsView((SettingsActivity) this.target);
    }
  }

}
