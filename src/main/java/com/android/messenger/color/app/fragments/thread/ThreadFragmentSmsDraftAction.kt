package com.android.messenger.color.app.fragments.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.app.extensions.getSmsDraft
import com.android.messenger.color.core.ui.extensions.runOnUiThread

internal class ThreadFragmentSmsDraftAction(
    private val activity: FragmentActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        val newDraft = activity.getSmsDraft(fragment.threadId)
        // Only a non-null draft replaces the input text. Otherwise the field is left as typed.
        if (newDraft != null) {
            fragment.runOnUiThread { fragment.updateMessageEditText(newDraft, UpdateType.SET_TEXT) }
        }
    }
}
