/*
 * Shows the appearance settings screen with dark, light and auto theme choices and an optional
 * native ad. onCreateView runs before the layout is inflated and decides whether to request an ad.
 * onViewCreated then collects the view model's ad and theme flows to switch the ad, shimmer,
 * loading overlay and radio buttons, and wires the toolbar and rows to click listeners. The ad
 * state flow lives in the view model, so both methods share it and it outlasts a recreated view.
 */
package com.android.messenger.color.app.fragments.appearance

import billing.AdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.helpers.setNavigationBackClick
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppearanceBinding
import kotlinx.coroutines.launch
import res.R
import appearance.AppearanceFragmentClickListener

@AndroidEntryPoint
class AppearanceFragment :
    Hilt_AppearanceFragment<AppearanceBinding>() {
    override val layoutRes get() = R.layout.fragment_appearance

    /**
     * Matches the placement name passed to loadNative in onCreateView.
     */
    override val screen: String get() = "appearance_screen"

    val viewModel: AppearanceViewModel by viewModels()

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Purchased users get the ad container hidden, and the ad flow is never collected.
        if (AdConfig.getInstance().isPurchased()) {
            binding.nativeContainer.root.beGone()
        } else {
            viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) { adState ->
                when (adState.state) {
                    State.LOAD_SUCCESS -> {
                        binding.nativeContainer.nativeView.beVisible()
                        binding.nativeContainer.shimmerContainer.beGone()
                        binding.nativeContainer.nativeView.populateAds(adState.data)
                    }

                    State.LOADING -> {
                        binding.nativeContainer.nativeView.beGone()
                        binding.nativeContainer.shimmerContainer.beVisible()
                    }

                    else -> {
                        // Any other state hides the whole container. This includes LOAD_FAILED,
                        // which onCreateView sets when the config flag is off.
                        binding.nativeContainer.root.beGone()
                    }
                }
            }
        }

        viewModel.themeStateFlow.collectWhenActive(viewLifecycleOwner) {
            // The overlay shows only while the theme state is LOADING, independent of which radio
            // is checked.
            binding.loadingView.visibility = if (it.state == State.LOADING) View.VISIBLE else View.GONE
            // Any value other than "Dark" or "Light", null included, selects Auto. Each branch
            // sets all three radios, so exactly one stays checked.
            when (it.data) {
                "Dark" -> {
                    binding.radioDark.isChecked = true
                    binding.radioLight.isChecked = false
                    binding.radioAuto.isChecked = false
                }

                "Light" -> {
                    binding.radioDark.isChecked = false
                    binding.radioLight.isChecked = true
                    binding.radioAuto.isChecked = false
                }

                else -> {
                    binding.radioDark.isChecked = false
                    binding.radioLight.isChecked = false
                    binding.radioAuto.isChecked = true
                }
            }
        }

        // The toolbar back uses variant 0, and the Dark, Light and Auto rows use 1, 2 and 3.
        binding.toolbar.setNavigationBackClick(AppearanceFragmentClickListener(this, 0))

        binding.llDark.setOnClickListener {
            // A new listener is built on every click rather than reused.
            AppearanceFragmentClickListener(this, 1).onClick(it)
        }

        binding.llLight.setOnClickListener {
            AppearanceFragmentClickListener(this, 2).onClick(it)
        }

        binding.llAuto.setOnClickListener {
            AppearanceFragmentClickListener(this, 3).onClick(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AppearanceBinding {
        // Assigns the inherited binding field as well as returning it, and inflates without
        // attaching to the container.
        binding = AppearanceBinding.bind(inflater.inflate(R.layout.fragment_appearance, container, false))
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When this flag is false, the ad state is marked failed up front, so the observer hides
        // the container and no request is made.
        val enableNative = AdsUtil.getBooleanConfigs("enable_native_appearance_setting")
        val nativeAdState = viewModel.nativeAdState
        // Because the view model survives view recreation, returning to this screen after a
        // LOAD_SUCCESS reuses the loaded ad instead of requesting again.
        if (!enableNative) {
            nativeAdState.value = UiState(State.LOAD_FAILED)
        } else if (nativeAdState.value.state != State.LOADING &&
            nativeAdState.value.state != State.LOAD_SUCCESS
        ) {
            // Only request a native ad when none is loading or already loaded
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope so the load is not cancelled when only the fragment's
                // view is destroyed.
                viewModel.loadNative("appearance_screen")
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
