/*
 * Raw ActivityResultCallback that serves two launchers on the new-conversation screen. caseId 0
 * expects an ActivityResult from the contact picker, and any other value expects the Map from a
 * permission request.
 */
package com.android.messenger.color.app.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class NewConversationResultCallback implements ActivityResultCallback {

  public final int caseId;
  public final NewConversationActivity activity;

  public NewConversationResultCallback(NewConversationActivity thisArg, int caseId) {
    this.caseId = caseId;
    this.activity = thisArg;
  }

  @Override
  public final void onActivityResult(Object result) {
    switch (this.caseId) {
      case 0:
        NewConversationActivity.onContactPickerResult(activity, (ActivityResult) result);
        break;
      default:
        // A launcher registered with the wrong caseId fails here with ClassCastException.
        NewConversationActivity.onPermissionsResult(activity, (Map) result);
        break;
    }
  }

}
