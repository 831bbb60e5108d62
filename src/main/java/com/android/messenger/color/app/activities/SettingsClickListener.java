/*
 * Click listener for settings rows that need both the activity and its view binding. caseId
 * selects one of thirteen handlers, and each handler gets the activity, the binding and the
 * clicked view in that order.
 */
package com.android.messenger.color.app.activities;

import android.view.View;

import app.ui.binding.SettingsScreenBinding;

public final class SettingsClickListener implements View.OnClickListener {

  public final int caseId;
  public final SettingsActivity activity;
  /**
   * Named helper but holds the screen's SettingsScreenBinding, which is passed unchanged to every
   * handler.
   */
  public final SettingsScreenBinding helper;

  /**
   * Activity-first constructor. The binding-first overload below fills the same fields, so call
   * sites may pass the two objects in either order and Java picks the overload by argument types.
   */
  public SettingsClickListener(SettingsActivity activity, SettingsScreenBinding helper, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
    this.helper = helper;
  }

  public SettingsClickListener(SettingsScreenBinding helper, SettingsActivity activity, int caseId) {
    this.caseId = caseId;
    this.helper = helper;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseId) {
      case 0:
        SettingsActivity.onFontSizeClick(this.activity, this.helper, view);
        break;
      case 1:
        SettingsActivity.onLanguageClick(this.activity, this.helper, view);
        break;
      case 2:
        SettingsActivity.onThemeClick(this.activity, this.helper, view);
        break;
      case 3:
        SettingsActivity.onSendOnEnterClick(this.activity, this.helper, view);
        break;
      case 4:
        SettingsActivity.onDeliveryReportsClick(this.activity, this.helper, view);
        break;
      case 5:
        SettingsActivity.onCharacterCounterClick(this.activity, this.helper, view);
        break;
      case 6:
        SettingsActivity.onSimpleCharactersClick(this.activity, this.helper, view);
        break;
      case 7:
        SettingsActivity.onLockScreenVisibilityClick(this.activity, this.helper, view);
        break;
      case 8:
        SettingsActivity.onMmsFileSizeLimitClick(this.activity, this.helper, view);
        break;
      case 9:
        SettingsActivity.onGroupMessageClick(this.activity, this.helper, view);
        break;
      case 10:
        SettingsActivity.onNotificationPreviewClick(this.activity, this.helper, view);
        break;
      case 11:
        SettingsActivity.onAppPasswordClick(this.activity, this.helper, view);
        break;
      default:
        // Reached for caseId 12 and for any value outside 0 to 11, so an unknown id lands on the
        // empty-recycle-bin handler instead of being ignored.
        SettingsActivity.onEmptyRecycleBinClick(this.activity, this.helper, view);
        break;
    }
  }
}
