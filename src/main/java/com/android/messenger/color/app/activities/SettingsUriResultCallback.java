package com.android.messenger.color.app.activities;

import android.net.Uri;

public final class SettingsUriResultCallback implements b.b_2 {

  public final int caseId;
  public final SettingsActivity activity;

  public SettingsUriResultCallback(SettingsActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void e(Object uriResult) {
    // caseId 0 exports to the chosen Uri; any other id imports from it.
    switch (this.caseId) {
      case 0:
        SettingsActivity.onExportFileSelected(activity, (Uri) uriResult);
        break;
      default:
        SettingsActivity.onImportFileSelected(activity, (Uri) uriResult);
        break;
    }
  }

}
