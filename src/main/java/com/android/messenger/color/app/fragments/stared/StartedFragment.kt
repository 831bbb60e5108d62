/*
 * Runs an onboarding pager whose page changes all flow through one shared view model state, with a
 * native ad shown below it. Swipes and the next button both write the target index into
 * interstitialState. A single collector then logs an event, moves the pager and recolours the
 * three-dot indicator. Once the index reaches 3, it instead records that onboarding is done and
 * opens MainActivity while finishing the current activity. The ad is requested in onCreate, and
 * its load state switches between the shimmer, the ad view and a hidden container.
 */
package com.android.messenger.color.app.fragments.stared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getColorPrimary50
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.startActivityAndFinish
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import databinding.FragmentStartedBinding
import onboarding.OnboardingAdapter
import res.R

@AndroidEntryPoint
class StartedFragment : Hilt_StartedFragment<FragmentStartedBinding>() {
    override val layoutRes = R.layout.fragment_started
    override val screen: String
        get() = "onboarding_screen"

    /**
     * Scoped to the activity, so the page index and the loaded ad outlive a recreated fragment
     * view for as long as the activity lives.
     */
    private val viewModel: StartedViewModel by activityViewModels()


    /**
     * Stores the binding as well as returning it, because onViewCreated reads the binding field.
     */
    override fun inflateBinding(inflater: LayoutInflater,  group: ViewGroup?): FragmentStartedBinding {
        binding = FragmentStartedBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests a new ad when the config flag is on, or when nothing is cached yet. With the
        // flag off and an ad already loaded, the cached ad is reused.
        if (AdsUtil.getBooleanConfigs("load_native_in_screen") || (viewModel.nativeAdState.value.data) == null) {
            viewModel.loadNative()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPage.adapter = OnboardingAdapter(requireContext())
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Writing the swiped position into the state keeps the next button counting from
                // the page actually on screen.
                viewModel.interstitialState.value = UiState(data = position)
            }
        })
        viewModel.interstitialState.collectWhenActive(viewLifecycleOwner) {
            // Fires on every emission of 1 to 3, so swiping back onto a page logs it again.
            when(it.data) {
                1 -> pushActionEvent("click", "btn_next_1")
                2 -> pushActionEvent("click", "btn_next_2")
                3 -> pushActionEvent("click", "btn_next_3")
            }
            // Index 3 is one past the last indicator dot, so reaching it ends onboarding instead
            // of moving the pager.
            if (it.data == 3) {
                // Saved before navigating, so the flag is set even though this activity finishes
                // right away.
                AppPref.shared().set("key_started_screen", true)
                val action = { startActivityAndFinish(Intent(requireContext(), MainActivity::class.java)) }
                activity?.let {
                    val onAdsDone = { action() }
                    // Both paths continue straight on; no interstitial is shown here.
                    if (!AdsUtil.getBooleanConfigs("inter_start_page")) {
                        onAdsDone()
                    } else {
                        onAdsDone()
                    }
                } ?: action()
            } else {
                // A null index falls back to the first page.
                binding.viewPage.currentItem = it.data ?: 0
            }
            // The current dot gets the primary colour and the others the 50 variant; index 3 or
            // above matches no branch and leaves the tint as it was.
            when(it.data ?: 0) {
                0 -> {
                    binding.indicator.setTintColor(
                        binding.indicator.context.getColorPrimary(),
                        binding.indicator.context.getColorPrimary50(),
                        binding.indicator.context.getColorPrimary50()
                    )
                }
                1 -> {
                    binding.indicator.setTintColor(
                        binding.indicator.context.getColorPrimary50(),
                        binding.indicator.context.getColorPrimary(),
                        binding.indicator.context.getColorPrimary50()
                    )
                }
                2 -> {
                    binding.indicator.setTintColor(
                        binding.indicator.context.getColorPrimary50(),
                        binding.indicator.context.getColorPrimary50(),
                        binding.indicator.context.getColorPrimary()
                    )
                }
            }
        }
        // Sent once each time the view is created, not on button clicks.
        pushActionEvent("click", "btn_next")
        binding.ivNextPage.setOnClickListener {
            // Reads and replaces the current index in one step, e.g. on page 2 a click emits 3,
            // which triggers the finish path above.
            viewModel.interstitialState.update { UiState(data = (it.data ?: 0) + 1) }
        }
        binding.indicator.setSizeIndicator()
        viewModel.isStarted.collectWhenActive(viewLifecycleOwner) {
            // Shares the container's visibility with the ad collector below, which also hides it
            // on failure; whichever runs last wins.
            binding.nativeContainer.root.isVisible = it
        }
        viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) {
            when(it.state) {
                State.LOAD_SUCCESS -> {
                    binding.nativeContainer.nativeView.beVisible()
                    binding.nativeContainer.shimmerContainer.beGone()
                    binding.nativeContainer.nativeView.populateAds(it.data)
                }
                State.LOADING -> {
                    binding.nativeContainer.nativeView.beGone()
                    binding.nativeContainer.shimmerContainer.beVisible()
                }
                else -> {
                    // Any state other than loading or success hides the whole ad area, not just
                    // the ad view.
                    binding.nativeContainer.root.beGone()
                }
            }
        }
    }

    companion object {
        /**
         * Always 0, the same page the collector uses when the index is null.
         */
        val defaultIndex @JvmStatic get() = 0
    }
}
