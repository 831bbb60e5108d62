package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.R
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ui.extensions.applyColorFilter

/**
 * Applies one color to the preview's contact image, badge, text, messages, search card and
 * overlay, and to the toolbar and theme bar. A null color falls back to the primary color.
 */
class ThreadFragmentSetupThemeModelView5(private val fragment: ThreadFragment) : suspend (Int?) -> Unit {
    override suspend fun invoke(it: Int?) {
        val color = it ?: getColorPrimary(fragment.resources)
        with(fragment.binding.layout.previewBinding) {
            contactImage.background.applyColorFilter(color)
            badgeImage.background.applyColorFilter(color)
            moreText.background.applyColorFilter(color)
            messageThree.background.applyColorFilter(color)
            messageSix.background.applyColorFilter(color)
            messageImage.background.applyColorFilter(color)
            searchCard.background.applyColorFilter(color)
            opacityView.background.applyColorFilter(color)
        }
        fragment.binding.toolbar.setColor(color)
        // The theme bar's fallback is read straight from the colorPrimary resource, not through
        // getColorPrimary as used above.
        fragment.binding.themeBar.setColors(it ?: fragment.resources.getColor(R.color.colorPrimary, null))
    }
}
