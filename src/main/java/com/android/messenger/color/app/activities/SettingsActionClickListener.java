/*
 * Single click listener for the settings screen's action rows, with caseId picking the handler: 0
 * blocked numbers, 1 blocked keywords, 2 export, 3 import, 4 colors, 5 notifications, 6 rate us.
 * Each handler receives the activity and the clicked view.
 */
package com.android.messenger.color.app.activities;

import android.view.View;

public final class SettingsActionClickListener implements View.OnClickListener {

  public final int caseId;
  public final SettingsActivity activity;

  public SettingsActionClickListener(SettingsActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseId) {
      case 0:
        SettingsActivity.onManageBlockedNumbersClick(this.activity, view);
        break;
      case 1:
        SettingsActivity.onManageBlockedKeywordsClick(this.activity, view);
        break;
      case 2:
        SettingsActivity.onExportMessagesClick(this.activity, view);
        break;
      case 3:
        SettingsActivity.onImportMessagesClick(this.activity, view);
        break;
      case 4:
        SettingsActivity.onCustomizeColorsClick(this.activity, view);
        break;
      case 5:
        SettingsActivity.onNotificationsClick(this.activity, view);
        break;
      case 6:
        SettingsActivity.onRateUsClick(this.activity, view);
        break;
      default:
        // Reached for caseId 7 and for any value outside 0 to 6, opening the privacy policy.
        SettingsActivity.onPrivacyPolicyClick(this.activity, view);
        break;
    }
  }

}
