package com.android.messenger.color.core.ui.extensions

import androidx.fragment.app.Fragment

/** Runs the action on the main thread of the fragment's activity; nothing when detached. */
fun Fragment.runOnUiThread(action: Runnable) {
    activity?.runOnUiThread(action)
}
