/*
 * Routes clicks on the new-conversation screen to static handlers on the activity, with caseId
 * picking the action: 0 back, 1 search, 2 select contact, 3 clear search.
 */
package com.android.messenger.color.app.activities;

import android.view.View;

public final class NewConversationClickListener implements View.OnClickListener {

  public final int caseId;
  public final NewConversationActivity activity;

  public NewConversationClickListener(NewConversationActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseId) {
      case 0:
        NewConversationActivity.onBackClick(this.activity, view);
        break;
      case 1:
        NewConversationActivity.onSearchClick(this.activity, view);
        break;
      case 2:
        NewConversationActivity.onSelectContactClick(this.activity, view);
        break;
      case 3:
        NewConversationActivity.onClearSearchClick(this.activity, view);
        break;
      default:
        // Any caseId of 4 or more, or below 0, starts the conversation.
        NewConversationActivity.onStartConversationClick(this.activity, view);
        break;
    }
  }

}
