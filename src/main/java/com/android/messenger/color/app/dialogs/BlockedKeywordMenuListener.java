/*
 * Handles a popup-menu choice for one blocked keyword. It briefly adds the keyword's hash code to
 * the adapter's selection keys, runs the adapter's copy or delete on the selection, then removes
 * the key again.
 */
package com.android.messenger.color.app.dialogs;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.resources2.ResourceIds;

public final class BlockedKeywordMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ManageBlockedKeywordsAdapter adapter;
    public final String blockedKeyword;

    public BlockedKeywordMenuListener(ManageBlockedKeywordsAdapter manageBlockedKeywordsAdapter, String str) {
        this.blockedKeyword = str;
        this.adapter = manageBlockedKeywordsAdapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str = this.blockedKeyword;
        ManageBlockedKeywordsAdapter manageBlockedKeywordsAdapter = this.adapter;
        // Selection keys are keyword hash codes, so two keywords with equal hashes map to the same
        // key.
        int hashCode = str.hashCode();
        int itemId = menuItem.getItemId();
        // the keyword is selected only while the selection-based action runs
        if (itemId == ResourceIds.cab_copy_keyword) {
            manageBlockedKeywordsAdapter.getSelectedKeys().add(Integer.valueOf(hashCode));
            manageBlockedKeywordsAdapter.copyKeywordsToClipboard();
            // The key is removed even if it was selected before the menu opened, so such a keyword
            // ends up deselected.
            manageBlockedKeywordsAdapter.getSelectedKeys().remove(Integer.valueOf(hashCode));
        } else if (itemId == ResourceIds.cab_delete) {
            manageBlockedKeywordsAdapter.getSelectedKeys().add(Integer.valueOf(hashCode));
            manageBlockedKeywordsAdapter.deleteSelection();
            manageBlockedKeywordsAdapter.getSelectedKeys().remove(Integer.valueOf(hashCode));
        }
        // Every item id, handled or not, reports the click as consumed.
        return true;
    }
}
