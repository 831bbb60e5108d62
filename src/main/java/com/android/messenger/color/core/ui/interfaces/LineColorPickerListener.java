/*
 * Tells a listener that the picker's choice changed, giving the chosen position and its color
 * value.
 */
package com.android.messenger.color.core.ui.interfaces;

public interface LineColorPickerListener {
    void colorChanged(int position, int color);
}
