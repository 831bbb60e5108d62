/*
 * caseId 0 calls runStartFirst and any other value calls runStartMain, both on the stored routing
 * activity.
 */
package com.android.messenger.color.app.activities;

public final class RoutingActivityRunnable implements Runnable {
  public final int caseId;
  public final RoutingActivity activity;

  public RoutingActivityRunnable(RoutingActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.caseId) {
      case 0:
        RoutingActivity.runStartFirst(activity);
        break;
      default:
        RoutingActivity.runStartMain(activity);
        break;
    }
  }
}
