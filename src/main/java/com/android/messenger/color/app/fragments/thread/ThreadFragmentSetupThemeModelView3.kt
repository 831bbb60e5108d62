package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.theme.getColorPrimary30
import com.android.messenger.color.core.ui.extensions.applyColorFilter

/**
 * Tints the message-holder preview background, falling back to the 30 primary shade when no color
 * is given.
 */
class ThreadFragmentSetupThemeModelView3(private val fragment: ThreadFragment) : suspend (Int?) -> Unit {
    override suspend fun invoke(it: Int?) {
        with(fragment.binding.messageHolder.preview) {
            background.applyColorFilter(it ?: getColorPrimary30(fragment.resources))
        }
    }
}
