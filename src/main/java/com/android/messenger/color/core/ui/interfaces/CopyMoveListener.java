/*
 * Receives the outcome of a copy or move: one call on failure, and on success another with three
 * booleans and a string.
 */
package com.android.messenger.color.core.ui.interfaces;

public interface CopyMoveListener {
    void copyFailed();

    void copySucceeded(boolean count, boolean destination, String container, boolean activity);
}
