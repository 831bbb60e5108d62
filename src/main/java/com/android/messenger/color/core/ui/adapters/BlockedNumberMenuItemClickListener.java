/*
 * Passes a popup menu item click to ManageBlockedNumbersAdapter's static handler. The blocked
 * number and adapter are bound at construction, so each menu acts on its own entry, and the
 * handler's boolean is returned unchanged.
 */
package com.android.messenger.color.core.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.android.messenger.color.core.models.BlockedNumber;

public final class BlockedNumberMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BlockedNumber blockedNumber;
    public final ManageBlockedNumbersAdapter adapter;

    public BlockedNumberMenuItemClickListener(ManageBlockedNumbersAdapter adapter, BlockedNumber blockedNumber) {
        this.blockedNumber = blockedNumber;
        this.adapter = adapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ManageBlockedNumbersAdapter.onBlockedNumberMenuItemClick(this.blockedNumber, this.adapter, menuItem);
    }
}
