/*
 * Reports a list's vertical scroll position as an int each time the list scrolls.
 */
package com.android.messenger.color.core.ui.interfaces;

public interface RecyclerScrollCallback {
    void onScrolled(int scrollY);
}
