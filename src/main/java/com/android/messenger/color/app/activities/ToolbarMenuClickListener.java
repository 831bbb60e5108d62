/*
 * Toolbar menu listener shared by two screens. caseId 1 sends the item to the blocked-keywords
 * activity and any other value to the recycle-bin activity, and the handler's boolean tells the
 * toolbar whether the click was consumed.
 */
package com.android.messenger.color.app.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {

  public final int caseId;
  public final Object target;

  public ToolbarMenuClickListener(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (this.caseId) {
      case 1:
        return ManageBlockedKeywordsActivity.onToolbarMenuItemClick((ManageBlockedKeywordsActivity) this.target, menuItem);
      default:
        return RecycleBinConversationsActivity.onToolbarMenuItemClick((RecycleBinConversationsActivity) this.target, menuItem);
    }
  }

}
