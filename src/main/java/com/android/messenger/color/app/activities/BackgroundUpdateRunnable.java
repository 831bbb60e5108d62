/*
 * Packs one of four deferred UI updates into a single Runnable. caseId picks the update, and the
 * two stored arguments are passed to it when the Runnable runs.
 */
package com.android.messenger.color.app.activities;

import java.util.ArrayList;
import java.util.Set;

import app.ui.binding.SettingsScreenBinding;

public final class BackgroundUpdateRunnable implements Runnable {
  public final int caseId;
  public final Object first;
  public final Object second;

  public BackgroundUpdateRunnable(int caseId, Object first, Object second) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // In cases 0 to 2, first is the activity. Any other caseId takes the settings path, where
    // first is the binding and second is the activity, so wrongly typed arguments fail with
    // ClassCastException at run time.
    switch (this.caseId) {
      case 0:
        ManageBlockedKeywordsActivity.showBlockedKeywords((ManageBlockedKeywordsActivity) this.first, (Set) this.second);
        break;
      case 1:
        ManageBlockedNumbersActivity.showBlockedNumbers((ManageBlockedNumbersActivity) this.first, (ArrayList) this.second);
        break;
      case 2:
        RecycleBinConversationsActivity.showConversations((RecycleBinConversationsActivity) this.first, (ArrayList) this.second);
        break;
      default:
        SettingsActivity.updateRecycleBinView((SettingsScreenBinding) this.first, (SettingsActivity) this.second);
        break;
    }
  }
}
