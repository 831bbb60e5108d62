/*
 * Wraps a Bundle as a callback that stores each (key, value) pair as a String, overwriting any
 * earlier value for that key.
 */
package com.android.messenger.color.core.notification

import android.os.Bundle

private class ExtraPutLambda(private val bundle: Bundle) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        bundle.putString(key, value)
    }
}
