/*
 * Receives a hash string together with an int type, for example from a SecurityTab that has
 * produced one.
 */
package com.android.messenger.color.core.ui.interfaces;

public interface HashListener {

    void receivedHash(String hash, int type);
}
