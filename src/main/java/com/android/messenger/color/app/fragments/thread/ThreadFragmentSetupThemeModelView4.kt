package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.ui.extensions.applyBorderColorFilter
import com.android.messenger.color.core.utility.extensions.dpToPx

/**
 * Draws a one-dp border on the message-holder preview, converted to pixels. A null color uses the
 * 50 primary shade. Returns early when the fragment has no context.
 */
class ThreadFragmentSetupThemeModelView4(private val fragment: ThreadFragment) : suspend (Int?) -> Unit {
    override suspend fun invoke(it: Int?) {
        val context = fragment.context ?: return
        with(fragment.binding.messageHolder.preview) {
            background.applyBorderColorFilter(context.dpToPx(1), it ?: getColorPrimary50(fragment.resources))
        }
    }
}
