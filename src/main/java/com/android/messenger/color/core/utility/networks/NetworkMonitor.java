/*
 * Contract for an object that exposes online status as a Kotlin Flow.
 */
package com.android.messenger.color.core.utility.networks;

import kotlinx.coroutines.flow.Flow;

public interface NetworkMonitor {
    public Flow isOnline();
}
