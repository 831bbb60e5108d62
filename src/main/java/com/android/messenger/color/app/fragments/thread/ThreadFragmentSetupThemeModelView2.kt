package com.android.messenger.color.app.fragments.thread

/**
 * Sets a non-null bubble color on the thread adapter and redraws every row.
 */
class ThreadFragmentSetupThemeModelView2(private val fragment: ThreadFragment) : suspend (Int?) -> Unit {
    override suspend fun invoke(it: Int?) {
        if (it == null) return
        fragment.getThreadAdapter()?.let { inner ->
            inner.bubbleColor = it
            inner.notifyDataSetChanged()
        }
    }
}
