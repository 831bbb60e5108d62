/*
 * Receives the Uri chosen for a settings export or import. caseId 0 hands it to the export handler
 * and any other value to the import handler.
 */
package com.android.messenger.color.app.activities;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class SettingsUriResultCallback implements ActivityResultCallback {

  public final int caseId;
  public final SettingsActivity activity;

  public SettingsUriResultCallback(SettingsActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object uriResult) {
    switch (this.caseId) {
      case 0:
        // A null result passes the cast unchanged, so the handlers receive null.
        SettingsActivity.onExportFileSelected(activity, (Uri) uriResult);
        break;
      default:
        SettingsActivity.onImportFileSelected(activity, (Uri) uriResult);
        break;
    }
  }

}
