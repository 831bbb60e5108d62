package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd

internal class ThreadFragmentAdStateCollector(private val fragment: ThreadFragment) {
    operator fun invoke(uiState: UiState<NativeAd?>) {
        with(fragment) {
            when (uiState.state) {
                State.LOAD_SUCCESS -> {
                    binding.adsBinding.nativeView.beVisible()
                    (binding.adsBinding.shimmerContainer as ShimmerFrameLayout).beGone()
                    binding.adsBinding.nativeView.populateAds(uiState.data as NativeAd)
                }

                State.LOADING -> {
                    binding.adsBinding.nativeView.beGone()
                    (binding.adsBinding.shimmerContainer as ShimmerFrameLayout).beVisible()
                }

                else -> {
                    // Any other state hides the root container. A later LOADING or SUCCESS only
                    // toggles its children, so the root stays hidden.
                    binding.adsBinding.root.beGone()
                }
            }
        }
    }
}
