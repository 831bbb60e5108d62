/*
 * Six constants naming the states of a background save button.
 */
package com.android.messenger.color.app.fragments.background;

public enum ButtonSaveBackgroundState {
    INIT,
    LOADING,
    DOWNLOADED,
    DEFAULT,
    GALLERY,
    UNLOCK_REWARD,
}
