/*
 * Shows a preview of one theme and lets the user open the editor or apply the theme, with native
 * and interstitial ads around those actions. The theme arrives as a fragment result in onCreate
 * and is written into the view model. onViewCreated then collects the view model's theme, button
 * and native-ad flows and renders them. Applying a theme in DEFAULT state marks it active through
 * the view model and opens a success dialog. onApplyThemeClick, the ApplyThemeListener callback,
 * stores a rate-dialog flag for the previous screen, then goes through the interstitial service to
 * the apply-success page.
 */
package com.android.messenger.color.app.fragments.edit_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import billing.AdConfig
import app.ui2.ApplyThemeListener
import com.android.messenger.color.app.R
import com.android.messenger.color.app.fragments.preview_download.ApplyThemeSuccessDialog
import com.android.messenger.color.app.fragments.preview_download.ButtonState
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.helpers.setNavigationBackClick
import app.ui.binding.NativeAdBinding
import databinding.FragmentEditPreviewThemeBinding
import javax.inject.Inject
import themepreview.ActionEditPreviewToEditThemeFragment
import themepreview.NetworkSettingsListener
import themepreview.ThemePreviewAdapter

class EditPreviewThemeFragment : Hilt_EditPreviewThemeFragment<FragmentEditPreviewThemeBinding>(),
    ApplyThemeListener,
    NetworkSettingsListener {
    @Inject
    lateinit var interAdService: InterAdService

    /**
     * Scoped to this fragment, so theme, button and ad state outlive view recreation and are
     * re-rendered by the collectors in onViewCreated.
     */
    private val viewModel by viewModels<EditPreviewThemeViewModel>()

    override val layoutRes: Int
        get() = R.layout.fragment_edit_preview_theme

    /**
     * Passed as the screen name when loading the interstitial and native ad and when showing the
     * interstitial.
     */
    override val screen: String
        get() = SURE_BUTTON_NAME

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentEditPreviewThemeBinding {
        // Kept in the base class's binding field as well as returned, since every view access
        // below goes through that field.
        binding =
            FragmentEditPreviewThemeBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so a result sent before the view
        // exists is still delivered once the fragment starts.
        setFragmentResultListener(
            "request_key_custom_preview",
        ) { _, bundle ->
            val themeDetail = BundleCompat.getParcelable(bundle, "bundle_key_theme", ThemeDetail::class.java)
            // A missing parcelable leaves the current theme and button state untouched.
            if (themeDetail != null) {
                viewModel.themeDetailState.value = themeDetail
                // An already active theme starts as ADDED, which the collector renders as the
                // Applied label; any other theme starts as DEFAULT.
                if (themeDetail.theme.isActive) {
                    viewModel.buttonState.value = ButtonState.ADDED
                } else {
                    viewModel.buttonState.value = ButtonState.DEFAULT
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Preloaded here with the same key pair used in onApplyThemeClick, so the ad can be ready
        // by the time the theme is applied.
        interAdService.loadInterAd(
            requireContext(),
            screen,
            INTER_AD_APPLY_THEME_KEY,
            INTER_AD_APPLY_THEME,
        )

        binding.previewToolbar.setNavigationBackClick({
            findNavController().popBackStack()
        })

        // button state
        viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) { buttonState ->
            when (buttonState) {
                // Only ADDED and DEFAULT change the label; any other state keeps the previous
                // text.
                ButtonState.ADDED -> {
                    binding.tvApplyTheme.text = getString(R.string.applied)
                }
                ButtonState.DEFAULT -> {
                    binding.tvApplyTheme.text = getString(R.string.apply_theme)
                }
                else -> Unit
            }
        }
        binding.btnChanged.setDebouncedClickListener {
            // False when the fragment is detached and has no context, which leads to the offline
            // bottom sheet branch.
            val isConnected = context?.isCheckNetwork() == true
            if (isConnected) {
                // Read once at click time, so a tap before any theme has arrived does nothing.
                val data = viewModel.themeUiState.value.data
                if (data != null) {
                    pushActionEvent("click", "btn_edit_${data.theme.themeId}")
                    findNavController()
                        .navigate(ActionEditPreviewToEditThemeFragment(data))
                }
            } else {
                val themeDetail = viewModel.themeUiState.value.data
                // Tints the sheet with the theme's own color, or the app's primary color when
                // there is no theme or it has no color.
                val color = themeDetail?.theme?.color?.toColor() ?: resources.getColorPrimary()
                val bundle = bundleOf("color_theme" to color)
                val bottomSheetFragment =
                    BottomSheetNetwork().apply {
                        arguments = bundle
                    }
                // Shown through the child fragment manager, so the sheet belongs to this fragment.
                bottomSheetFragment.show(childFragmentManager, "NetworkBottomSheetFragment")
            }
        }
        // config apply theme
        binding.tvApplyTheme.setDebouncedClickListener { applyThemeClick(it) }

        // Skipped entirely when themeAppModel is null; each color emission tints the edit button
        // at half alpha and the apply button at full color.
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { color ->
            if (color != null) {
                binding.btnChanged.background.applyColorFilter(color.toAlpha(0.5f))
                binding.tvApplyTheme.background.applyColorFilter(color)
            }
        }

        // setup ads
        if (AdConfig.getInstance().isPurchased()) {
            binding.nativeContainer.root.beGone()
        } else {
            // Makes the container visible on every emission; the next collector then decides which
            // child is shown or hides the whole container again.
            viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) {
                binding.nativeContainer.root.visibility = View.VISIBLE
            }
            viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) { nativeState ->
                when (nativeState.state) {
                    State.LOAD_SUCCESS -> {
                        binding.nativeContainer.nativeView.beVisible()
                        binding.nativeContainer.shimmerContainer.beGone()

                        binding.nativeContainer.nativeView.populateAds(nativeState.data)
                    }

                    State.LOADING -> {
                        binding.nativeContainer.nativeView.beGone()
                        binding.nativeContainer.shimmerContainer.beVisible()
                    }

                    else -> binding.nativeContainer.root.beGone()
                }
            }
            // When the remote flag is off, LOAD_FAILED is pushed into the flow, which the
            // collector above maps to hiding the container.
            val enableNative = AdsUtil.getBooleanConfigs("enable_native_theme_preview_page")
            if (!enableNative) {
                viewModel.nativeAdState.value = UiState(State.LOAD_FAILED)
            } else if (viewModel.nativeAdState.value.state != State.LOADING &&
                viewModel.nativeAdState.value.state != State.LOAD_SUCCESS
            ) {
                viewModel.loadNative(screen)
            }
        }

        // rv preview theme
        val adapter = ThemePreviewAdapter()
        binding.cardPreview.adapter = adapter
        // Snaps the horizontal list one page at a time; the list below always holds the same theme
        // twice, giving two pages.
        PagerSnapHelper().attachToRecyclerView(binding.cardPreview)
        viewModel.themeUiState.collectWhenActive(viewLifecycleOwner) { themeUiState ->
            val themeDetail = themeUiState.data
            if (themeDetail != null) {
                adapter.submitList(listOf(themeDetail, themeDetail))
            }
        }
        // Runs on each theme emission and keeps the button, toolbar and rating views in step with
        // the current theme.
        viewModel.themeUiState.collectWhenActive(viewLifecycleOwner) {
            // sync button state with the active flag of the theme
            val themeDetail = viewModel.themeUiState.value.data
            if (themeDetail?.theme != null) {
                if (themeDetail.theme.isActive) {
                    viewModel.buttonState.value = ButtonState.ADDED
                } else {
                    viewModel.buttonState.value = ButtonState.DEFAULT
                }
            }

            // Only CUSTOM themes get the custom title and explanation text, and their rating views
            // are hidden.
            val entityType = it.data?.theme?.themeStyle
            if (entityType == EntityType.CUSTOM) {
                // config custom theme
                binding.previewToolbar.title = resources.getText(R.string.custom_theme)
                binding.layoutThemeInfo.rateText.text = resources.getText(R.string.what_is_custom)
                arrayOf(
                    binding.layoutThemeInfo.tvRating,
                    binding.layoutThemeInfo.llRate,
                ).forEach {
                    it.beGone()
                }
            }

            // Falls back to 4.5 when there is no theme or the theme has no rate, so the stars and
            // the text always show a value.
            val rate = it.data?.theme?.rate ?: DEFAULT_RATE
            binding.layoutThemeInfo.ratingIcon.rating = rate
            binding.layoutThemeInfo.themeView.text = rate.toString()
        }
    }

    /**
     * Logs the theme id and entity type on every tap, but only applies the theme when the button
     * is in DEFAULT state.
     */
    private fun applyThemeClick(view: View) {
        val themeDetail = viewModel.themeUiState.value.data
        pushActionEvent("click", "btn_apply_${themeDetail?.theme?.themeId}")

        val entityType = viewModel.themeUiState.value.data?.theme?.entityType
        pushActionEvent("click", "btn_apply_$entityType")

        if (viewModel.buttonStateFlow.value == ButtonState.DEFAULT) {
            viewModel.themeUiState.value.data?.let {
                // A missing bubble, wallpaper or background is passed as id 0.
                viewModel.updateActiveTheme(
                    it.theme.themeId,
                    it.bubble?.bubbleId ?: 0L,
                    it.wallpaper?.wallpaperId ?: 0L,
                    it.background?.wallpaperId ?: 0L,
                )
                // Clears the explore badge preference and sets the shared badge state to true for
                // other screens observing it.
                AppPref.shared().set("key.badge.explore", false)
                themeAppModel?.stateExploreBadge?.value = true
                val bundle =
                    bundleOf(
                        "color_theme" to (
                            it.theme.color?.toColor()
                                ?: resources.getColorPrimary()
                        ),
                    )
                // Tinted like the offline sheet: the theme color, or the primary color when it has
                // none.
                val bottomSheetFragment =
                    ApplyThemeSuccessDialog()
                        .apply {
                            arguments = bundle
                        }
                bottomSheetFragment.show(
                    childFragmentManager,
                    "ApplyThemeBottomSheetFragment",
                )
            }
        }
    }

    override fun onApplyThemeClick() {
        pushActionEvent("click", "btn_done")
        // True only when the apply-theme run count is in the remote list; for example, with a list
        // of 1 and 3, a count of 3 gives true and 2 gives false.
        val isAdMobEnabled =
            AdsUtil.getListToIntConfigs(
                "show_rating_bar",
            ).contains(activity?.getBaseConfig()?.applyThemeRunCount)
        // Written to the previous back stack entry's saved state so the screen below can read it;
        // nothing is stored when there is no previous entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            SHOW_RATE_DIALOG,
            isAdMobEnabled,
        )

        // Local so that both the ad callback and the no-activity fallback navigate the same way,
        // reading the theme at call time.
        fun navigateBack() {
            // Opens the apply-success page with the applied theme; it leads on to my themes.
            findNavController().navigate(
                R.id.action_editPreviewThemeFragment_to_applySuccessTheme,
                bundleOf("themeDetail" to viewModel.themeUiState.value.data),
            )
        }

        // Without an activity no interstitial is attempted and navigation happens at once;
        // otherwise navigation is passed to the ad service as its callback.
        activity?.let {
            interAdService.showInter(
                it,
                screen,
                "inter_edit_theme",
                INTER_AD_APPLY_THEME,
                { navigateBack() },
            )
        } ?: navigateBack()
    }

    override fun onNetworkSettingsClick() {
        // Does nothing when the fragment has no context.
        context?.openNetwork()
    }

    companion object {
        private const val SURE_BUTTON_NAME = "my_theme_preview_screen"
        private const val DEFAULT_RATE = 4.5f

        private const val SHOW_RATE_DIALOG = "show_rate"

        private const val INTER_AD_APPLY_THEME_KEY = "inter_apply_theme"
        /**
         * The same ad unit is used for preloading and showing, so the shown ad can be the one
         * loaded in onViewCreated.
         */
        private const val INTER_AD_APPLY_THEME = "ca-app-pub-0000000000000000/0000000000"
    }
}

// The native ad view of the ad container, by the name this screen reads it.
private val NativeAdBinding.nativeView get() = nativeAdView
