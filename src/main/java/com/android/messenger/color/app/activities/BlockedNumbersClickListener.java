/*
 * Click listener for the blocked-numbers screen: caseId 0 opens the add-number flow and every
 * other value acts as the back button, each passing the activity and the clicked view to a static
 * handler.
 */
package com.android.messenger.color.app.activities;

import android.view.View;

public final class BlockedNumbersClickListener implements View.OnClickListener {

  public final int caseId;
  public final ManageBlockedNumbersActivity activity;

  public BlockedNumbersClickListener(ManageBlockedNumbersActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseId) {
      case 0:
        ManageBlockedNumbersActivity.onAddBlockedNumberClick(this.activity, view);
        break;
      default:
        ManageBlockedNumbersActivity.onBackClick(this.activity, view);
        break;
    }
  }

}
