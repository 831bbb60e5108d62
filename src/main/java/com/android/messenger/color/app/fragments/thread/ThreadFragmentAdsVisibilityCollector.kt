package com.android.messenger.color.app.fragments.thread

import androidx.core.view.isVisible

internal class ThreadFragmentAdsVisibilityCollector(private val fragment: ThreadFragment) {
    operator fun invoke(enabled: Boolean) {
        with(fragment) {
            // This shows or hides the whole ad container, shimmer and native view together.
            binding.adsBinding.root.isVisible = enabled
        }
    }
}
