/*
 * Asks a listener to reload the items shown in a list; it takes no arguments and returns nothing.
 */
package com.android.messenger.color.core.ui.interfaces;

public interface RefreshRecyclerViewListener {
    void refreshItems();
}
