/*
 * Wraps SharedPreferences changes as a Flow that re-reads value() after a change to any key, and
 * unregisters its listener when collection stops.
 */
package com.android.messenger.color.core.common

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> SharedPreferences.sharedPreferencesCallback(
    sendOnCollect: Boolean = false,
    value: () -> T,
): Flow<T> {
    return callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(value())
        }
        // Without this, collectors see nothing until the first preference change.
        if (sendOnCollect) {
            trySend(value())
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
