/*
 * Five constants naming the states of a save button.
 */
package com.android.messenger.color.app.fragments.bubble_chat;

public enum ButtonSaveState {
    LOADING,
    DOWNLOADED,
    DEFAULT,
    INIT,
    UNLOCK_REWARD,
}
