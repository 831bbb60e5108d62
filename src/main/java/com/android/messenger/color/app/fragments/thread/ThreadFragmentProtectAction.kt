package com.android.messenger.color.app.fragments.thread

/**
 * Lets protect be passed where a () -> Unit is expected.
 */
internal class ThreadFragmentProtectAction(private val fragment: ThreadFragment) : () -> Unit {
    override fun invoke() {
        fragment.protect()
    }
}
