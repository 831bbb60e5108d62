/*
 * Shows a theme's preview and lets the user download it, unlock it with a rewarded ad, and apply
 * it, with interstitial and native ads placed around those steps. inflateBinding builds the
 * grouped view bindings by hand. onCreate preloads ads unless the user has purchased.
 * onViewCreated wires the adapters, the click handler and the flow collectors.
 * ThemePreviewViewModel holds the screen's state: themeDetailState feeds the thumbnails, the
 * rating and the button color, downloadUiState is translated into buttonStateFlow, and buttonState
 * decides both how the download button looks and what a click on it does. The toolbar back button
 * and the apply callback both go through onApplyThemeClick, which shows an interstitial and then
 * pops back to the home screen.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import billing.AdConfig
import com.android.messenger.color.app.fragments.edit_preview.BottomSheetNetwork
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.dialogs.DialogRequestSMSDefault
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.safeNavigate
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.setSMSDefault
import com.android.messenger.color.core.utility.extensions.showSnackBarNotification
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.helpers.setNavigationBackClick
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MultiViewBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.RatingBinding
import databinding.ThemePreviewDownloadBinding
import app.ui.binding.ContainerBinding
import javax.inject.Inject
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.theme.section.ThemeListAdapter
import app.ui2.ActionPreviewThemeDownloadToPhotoView
import app.ui2.ApplyThemeListener
import themepreview.NetworkSettingsListener
import unlock.ThemeUnlockListener
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Hilt injects the fields of this fragment. Besides the screen itself, the class implements the
 * callbacks for applying a theme, opening network settings, unlocking with an ad and accepting the
 * default-SMS request, so prompts hosted in childFragmentManager can report back to it.
 */
@AndroidEntryPoint
class ThemePreviewDownloadFragment :
    Hilt_ThemePreviewDownloadFragment<ThemePreviewDownloadBinding>(),
    ApplyThemeListener,
    NetworkSettingsListener,
    ThemeUnlockListener,
    DialogRequestSMSDefault.OnRequestSMSListener {

    /**
     * Assigned in onCreate before its early return for purchased users, so it is always set by the
     * time onViewCreated reads it.
     */
    lateinit var appBillingClient: AdConfig

    /**
     * Every interstitial and reward ad on this screen is loaded and shown through this service,
     * and each call passes SCREEN as the placement screen.
     */
    @Inject
    lateinit var interAdService: InterAdService

    /**
     * Scoped to this fragment, so its flows and flags such as downloadPending and nativeAdState
     * outlive view recreation and configuration changes.
     */
    val viewModel: ThemePreviewViewModel by viewModels()
    /**
     * Assigned in onViewCreated. The recommendation click lambda reads it, which is only reached
     * after that assignment because clicks need the list to be bound.
     */
    lateinit var adapter: ThemeRecommendAdapter

    // region Override Methods
    override val layoutRes: Int get() {
        return Layout.fragment_theme_preview_download
    }

    override val screen: String get() {
        return SCREEN
    }


    /**
     * Runs for the apply callback and for the toolbar back button. In both cases it stores a
     * rating flag, shows the apply interstitial and then returns to home.
     */
    override fun onApplyThemeClick() {
        pushActionEvent("click", "btn_done")
        // Stores true only when the activity's applyThemeRunCount is one of the integers
        // configured under "show_rating_bar". For example, with a list of [1, 3] and a count of 3
        // the stored value is true, and with a count of 2 it is false. A missing activity or
        // config gives a null count, which never matches.
        val listShowRate: List<Int> = AdsUtil.getListToIntConfigs("show_rating_bar")
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "show_rate", listShowRate.contains(activity?.getBaseConfig()?.applyThemeRunCount)
        )

        val adName = "inter_apply_theme"
        val adId = "ca-app-pub-0000000000000000/0000000000"

        // popBackStack with inclusive=false removes every destination above homeFragment and keeps
        // home itself on the stack.
        fun applyDone() {
            findNavController().popBackStack(
                ResourceIds.homeFragment,
                false
            )
        }

        // applyDone is passed as the callback that runs after the interstitial. When there is no
        // activity, no ad is attempted and the screen navigates home at once.
        activity?.let {
            interAdService.showInter(
                it,
                SCREEN,
                adName,
                adId
            ) {
                applyDone()
            }
        }
            ?: applyDone()
    }

    override fun onNetworkSettingsClick() {
        context?.openNetwork()
    }

    /**
     * Once the reward is earned, the button is reset to DEFAULT and the current theme is marked
     * unlocked through the ViewModel. Without an activity nothing happens, and the second
     * (failure) callback does nothing.
     */
    override fun onUnlockWithAd() {
        activity?.let {
            interAdService.showAdReward(it, SCREEN, "enable_reward", {
                viewModel.buttonStateFlow.value = ButtonState.DEFAULT
                viewModel.updateThemeUnlock(viewModel.themeDetail)
            }, {})
        }
    }

    /**
     * Fallback color used whenever neither the theme nor themeAppModel supplies a color.
     */
    private fun colorValue(resources: Resources) =
        getColorPrimary(resources)

    // Binds every required view by hand and fails on the first one that is missing
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ThemePreviewDownloadBinding {
        // The inflated root is later cast to ConstraintLayout. Each nested view is looked up
        // inside its own include container rather than the root, so ids reused in different
        // includes, such as download_progress, resolve to the right view.
        val view = inflater.inflate(Layout.fragment_theme_preview_download, container, false)
        // The result is not kept. The lookup only makes inflation fail if the scroll container is
        // absent from the layout.
        ViewFinder.findChildViewById(view, ResourceIds.content_scroll) as NestedScrollView?
            ?: throw missingView(view, ResourceIds.content_scroll)

        val downloadView = ViewFinder.findChildViewById<View>(view, ResourceIds.download_theme)
            ?: throw missingView(view, ResourceIds.download_theme)
        val downloadProgress =
            ViewFinder.findChildViewById(downloadView, ResourceIds.download_progress) as ProgressBar?
                ?: throw missingView(downloadView, ResourceIds.download_progress)
        val icDownload =
            ViewFinder.findChildViewById(downloadView, ResourceIds.ic_download) as AppCompatImageView?
                ?: throw missingView(downloadView, ResourceIds.ic_download)
        // The download include's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException before the binding is built.
        val llDownload = downloadView as ConstraintLayout
        val titleButton =
            ViewFinder.findChildViewById(downloadView, ResourceIds.title_button) as MyTextView?
                ?: throw missingView(downloadView, ResourceIds.title_button)
        val downloadBinding =
            MultiViewBinding(llDownload, downloadProgress, icDownload, llDownload, titleButton, 13)

        val themeInfoView = ViewFinder.findChildViewById<View>(view, ResourceIds.layout_theme_info)
            ?: throw missingView(view, ResourceIds.layout_theme_info)
        // The theme info include is handed to RatingBinding.bind, which does its own view lookup
        // instead of the explicit checks used for the other groups.
        val rateBinding = RatingBinding.bind(themeInfoView)

        val recommendView = ViewFinder.findChildViewById<View>(view, ResourceIds.layout_theme_recommend)
            ?: throw missingView(view, ResourceIds.layout_theme_recommend)
        val llRecommend =
            ViewFinder.findChildViewById(recommendView, ResourceIds.ll_recommend) as LinearLayout?
                ?: throw missingView(recommendView, ResourceIds.ll_recommend)
        val rvTheme = ViewFinder.findChildViewById(recommendView, ResourceIds.rvTheme) as RecyclerView?
            ?: throw missingView(recommendView, ResourceIds.rvTheme)
        val tvThemeHelpTitle =
            ViewFinder.findChildViewById(recommendView, ResourceIds.tv_theme_help_title) as TextView?
                ?: throw missingView(recommendView, ResourceIds.tv_theme_help_title)
        val recommendBinding =
            ContainerBinding(recommendView as LinearLayout, llRecommend, rvTheme, tvThemeHelpTitle, 10)

        val nativeContainer = ViewFinder.findChildViewById<View>(view, ResourceIds.native_container)
            ?: throw missingView(view, ResourceIds.native_container)
        // The ad views in this block that are not assigned to a value are checked only for
        // presence. Only the star rating, media frame, ad view and shimmer container go into
        // NativeAdBinding.
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_app_icon) as ImageView?
            ?: throw missingView(nativeContainer, ResourceIds.ad_app_icon)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_body) as TextView?
            ?: throw missingView(nativeContainer, ResourceIds.ad_body)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_call_to_action) as TextView?
            ?: throw missingView(nativeContainer, ResourceIds.ad_call_to_action)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_headline) as TextView?
            ?: throw missingView(nativeContainer, ResourceIds.ad_headline)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_media) as MediaView?
            ?: throw missingView(nativeContainer, ResourceIds.ad_media)
        val adStars = ViewFinder.findChildViewById(nativeContainer, ResourceIds.ad_stars) as RatingBar?
            ?: throw missingView(nativeContainer, ResourceIds.ad_stars)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.ads_mark) as TextView?
            ?: throw missingView(nativeContainer, ResourceIds.ads_mark)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.download_progress) as ProgressBar?
            ?: throw missingView(nativeContainer, ResourceIds.download_progress)
        val frameMedia = ViewFinder.findChildViewById(nativeContainer, ResourceIds.frame_media) as FrameLayout?
            ?: throw missingView(nativeContainer, ResourceIds.frame_media)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.icon_container) as CardView?
            ?: throw missingView(nativeContainer, ResourceIds.icon_container)
        ViewFinder.findChildViewById(nativeContainer, ResourceIds.media_image_blur) as ImageView?
            ?: throw missingView(nativeContainer, ResourceIds.media_image_blur)
        val nativeView = ViewFinder.findChildViewById(nativeContainer, ResourceIds.native_view) as NativeAdView?
            ?: throw missingView(nativeContainer, ResourceIds.native_view)
        val shimmerContainer =
            ViewFinder.findChildViewById(nativeContainer, ResourceIds.shimmer_container) as FrameLayout?
                ?: throw missingView(nativeContainer, ResourceIds.shimmer_container)
        val nativeAdBinding =
            NativeAdBinding(nativeContainer as FrameLayout, adStars, frameMedia, nativeView, shimmerContainer, 2)

        val previewToolbar = ViewFinder.findChildViewById(view, ResourceIds.preview_toolbar) as MaterialToolbar?
            ?: throw missingView(view, ResourceIds.preview_toolbar)
        val themePreview = ViewFinder.findChildViewById(view, ResourceIds.theme_preview) as RecyclerView?
            ?: throw missingView(view, ResourceIds.theme_preview)

        // Stored in the base class's binding before returning, and every later use in this
        // fragment reads that field.
        binding = ThemePreviewDownloadBinding(
            view as ConstraintLayout,
            downloadBinding,
            rateBinding,
            recommendBinding,
            nativeAdBinding,
            previewToolbar,
            themePreview
        )
        return binding
    }

    /**
     * getResourceName gives the full package:type/entry name, so the message names the exact
     * missing id. It throws Resources.NotFoundException if the id itself does not exist.
     */
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    // endregion


    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must call super first so the base class and Hilt finish their setup before the injected
        // service and the ViewModel are used.
        super.onCreate(savedInstanceState)
        appBillingClient = AdConfig.getInstance()
        // Purchased users skip every ad preload, and onViewCreated hides the native ad views for
        // them as well.
        if (appBillingClient.isPurchased()) return

        activity?.let { activity ->
            val isTheme =
                (viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.isReward == true
            if (isTheme) {
                interAdService.loadAdReward(activity, SCREEN, "enable_reward")
            }
            interAdService.loadInterAd(
                activity,
                SCREEN,
                "inter_apply_theme",
                "ca-app-pub-0000000000000000/0000000000"
            )

            viewModel.apply {
                val isShowNativeAds = AdsUtil.getBooleanConfigs("enable_native_theme_preview_page")
                // When native ads are switched off by config, the state is forced to LOAD_FAILED
                // so the collector in onViewCreated hides the whole native container instead of
                // showing a shimmer forever.
                if (!isShowNativeAds) {
                    nativeAdState.value = UiState(State.LOAD_FAILED)
                } else if ((nativeAdState.value.state == State.LOADING || nativeAdState.value.state == State.LOAD_SUCCESS).not()) {
                    loadNative(SCREEN)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back action does not simply pop: it runs the same apply flow, so leaving
        // the screen also triggers the interstitial and the return to home.
        binding.previewToolbar.apply {
            setNavigationBackClick(listener = {
                onApplyThemeClick()
            })
        }

        // This hides only the ad view. The check near the end of this method hides the whole
        // native container for purchased users.
        if (appBillingClient.isPurchased()) {
            binding.nativeAdBinding.nativeView.beGone()
        }

        // A thumbnail tap opens the photo viewer with the full image list as an array plus the
        // tapped image, so the viewer can start at that image.
        val themeListAdapter = ThemeListAdapter { image: String, images: List<String> ->
            findNavController().safeNavigate(
                ActionPreviewThemeDownloadToPhotoView(images.toTypedArray(), image)
            )
        }
        binding.themePreview.adapter = themeListAdapter

        viewModel.themeDetailState.collectWhenActive(viewLifecycleOwner) { uiState ->
            (uiState.data as ThemeDetail?)?.theme?.imageThumbV2?.let {
                // Only the first three thumbnails are shown. A theme without imageThumbV2, or a
                // state without data, leaves the previous list in place.
                themeListAdapter.submitList(
                    it.toList().take(3)
                )
            }
            (uiState.data?.theme?.rate ?: 4.5f).let { rate ->
                binding.rateBinding.ratingWidget.rating = rate
                binding.rateBinding.tvRate.text = rate.toString()
            }
        }

        // While a download is in progress, switching themes is refused with a toast. This keeps
        // the button state tied to the theme being downloaded.
        val themeRecommendAdapter = ThemeRecommendAdapter { themeDetail: ThemeDetail, position: Int ->
            if (viewModel.buttonState.value == ButtonState.LOADING) {
                showToast(StringIds.theme_loading_please)
            } else {
                // The selected recommendation becomes the current theme in three places: the
                // themeDetail field, themeDetailFlow and the recomputed button state.
                viewModel.themeDetail = themeDetail
                viewModel.themeDetail.apply {
                    viewModel.themeDetailFlow.value = this
                    viewModel.updateButtonState(this)
                }

                adapter.apply {
                    // Both the old and the new rows are redrawn so the selection highlight moves.
                    // When the same row is tapped again, that row is simply redrawn twice.
                    val previous = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(previous)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

        adapter = themeRecommendAdapter
        binding.recommendBinding.rvTheme.adapter = themeRecommendAdapter

        viewModel.recommendationsState.collectWhenActive(viewLifecycleOwner) {
            // Unchecked cast: the recommendations state's data is expected to be a list of
            // ThemeDetail, and null passes through to submitList.
            adapter.submitList(it.data as List<ThemeDetail>?)
        }
        binding.recommendBinding.llRecommend.setOnClickListener { viewModel.loadNative(SCREEN) }
        // Sets the initial button state before any collector below starts rendering it.
        viewModel.updateButtonState(null)

        viewModel.themeDetailState.collectWhenActive(viewLifecycleOwner) { uiState ->
            if (viewModel.needRefreshButtonState) {
                viewModel.updateButtonState(null)
            }
            val background = binding.downloadBinding.llDownload.background
            // The color is chosen in this order: the theme's own color, then the app's current
            // primary color, then the primary color from resources. For example, a theme without a
            // color, on an app whose primaryColor holds a value, gets that app color.
            background.applyColorFilter(
                (uiState.data as ThemeDetail?)?.theme?.color?.toColor()
                    ?: themeAppModel?.primaryColor?.value
                    ?: colorValue(resources)
            )
        }

        // This collector turns download progress into button states. It is the only place in this
        // file that moves the button to DOWNLOADED.
        viewModel.downloadUiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            when (uiState.state) {
                State.LOADING -> viewModel.buttonStateFlow.value = ButtonState.LOADING

                State.LOAD_SUCCESS -> {
                    // downloadStateFlow is set back to DEFAULT after success, so the DOWNLOAD
                    // request set by the click is consumed. The analytics event embeds the
                    // themeId, and a missing theme produces "download_done_null".
                    viewModel.buttonStateFlow.value = ButtonState.DOWNLOADED
                    viewModel.downloadStateFlow.value = DownloadState.DEFAULT
                    pushActionEvent(
                        "click",
                        "download_done_${(viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.themeId}"
                    )
                }

                State.LOAD_FAILED -> {
                    // The snackbar appears only when the failure follows a user click, which sets
                    // downloadPending. The flag is then cleared, so the same failure re-emitted
                    // later shows nothing.
                    if (viewModel.downloadPending) {
                        context?.let {
                            it.showSnackBarNotification(
                                binding.root,
                                getString(StringIds.download_fail),
                                DrawableIds.ic_download_fail,
                                getContext()?.getColor(ColorRes.error)
                            )
                        }
                        viewModel.downloadPending = false
                    }
                    pushActionEvent(
                        "click",
                        "download_error_${(viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.themeId}"
                    )
                    // After a failure the button returns to DEFAULT, so the next click starts a
                    // new download. DOWNLOAD_FAIL records the outcome for the ViewModel.
                    viewModel.buttonStateFlow.value = ButtonState.DEFAULT
                    viewModel.downloadStateFlow.value = DownloadState.DOWNLOAD_FAIL
                }

                else -> Unit
            }
        }

        // What a click does depends on the current button state, which is the same value the
        // collector below uses to draw the button. A LOADING button falls into the final branch
        // and requests the download again.
        val actionDownload: (View) -> Unit = {
            val context = context
            when (viewModel.buttonState.value) {
                ButtonState.DOWNLOADED -> {
                    pushActionEvent(
                        "click",
                        "btn_apply_${(viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.themeId}"
                    )
                    activity?.let {
                        // Applying a theme needs this app to be the default SMS app. Otherwise the
                        // request dialog is shown, and accepting it reaches onClickAccept.
                        if (it.isDefaultSMSApp()) {
                            viewModel.apply {
                                val themeDetail = themeDetailState.value.data
                                // With no theme detail loaded, the click does nothing.
                                themeDetail ?: return@let
                                // A missing bubble, wallpaper or background is passed as id 0L.
                                updateActiveTheme(
                                    themeDetail.theme.themeId,
                                    themeDetail.bubble?.bubbleId ?: 0L,
                                    themeDetail.wallpaper?.wallpaperId ?: 0L,
                                    themeDetail.background?.wallpaperId ?: 0L
                                )
                                viewModel.apply {
                                    this.themeDetail = themeDetail
                                    this.themeDetailFlow.value = this.themeDetail
                                    updateButtonState(this.themeDetail)
                                }

                                // The stored explore badge preference is set to false while the
                                // in-memory stateExploreBadge is set to true.
                                AppPref.shared().set("key.badge.explore", false)
                                this@ThemePreviewDownloadFragment.themeAppModel?.stateExploreBadge?.value =
                                    true
                                //Bundle
                                val bundle = bundleOf(
                                    "color_theme" to (
                                        themeDetail.theme.color?.toColor()
                                            ?: colorValue(resources)
                                        )
                                )
                                // The success dialog gets the theme's color, falling back to the
                                // resource primary color. Unlike the other sheets, it does not use
                                // the app's current primary color.
                                ApplyThemeSuccessDialog()
                                    .apply { arguments = bundle }
                                    .show(
                                        childFragmentManager,
                                        "ApplyThemeBottomSheetFragment"
                                    )
                            }
                        } else {
                            //Request set Messenger is default
                            DialogRequestSMSDefault().show(
                                childFragmentManager,
                                "PermissionBottomSheetFragment"
                            )
                        }
                    }
                }

                ButtonState.DEFAULT -> {
                    if (context?.isCheckNetwork() == true) {
                        // downloadPending marks the download as user-started, which is what later
                        // lets a failure show its snackbar. Setting DOWNLOAD on downloadStateFlow
                        // is the request itself; nothing on this screen calls a download method
                        // directly.
                        viewModel.downloadPending = true
                        viewModel.downloadStateFlow.value = DownloadState.DOWNLOAD
                        pushActionEvent(
                            "click",
                            "btn_download_${(viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.themeId}"
                        )
                    } else {
                        showNetworkSheet()
                    }
                }

                // An already applied theme ignores clicks.
                ButtonState.ADDED -> Unit

                ButtonState.UNLOCK_BY_REWARD -> {
                    if (context?.isCheckNetwork() == true) {

                        val colorValue = themeAppModel?.primaryColor?.value
                            ?: colorValue(resources)
                        // The rewarded ad is loaded again before the unlock sheet opens, so it has
                        // a chance to be ready when onUnlockWithAd shows it.
                        activity?.let { interAdService.loadAdReward(it, SCREEN, "enable_reward") }
                        val bundle = bundleOf("color_theme" to colorValue)

                        ThemeUnlockBottomSheetFragment()
                            .apply {
                                arguments = bundle
                            }
                            .show(childFragmentManager, "theme_unlock")
                    } else {
                        showNetworkSheet()
                    }
                }

                else -> {
                    if (context?.isCheckNetwork() == true) {
                        viewModel.downloadPending = true
                        viewModel.downloadStateFlow.value = DownloadState.DOWNLOAD
                        pushActionEvent(
                            "click",
                            "btn_download_${(viewModel.themeDetailState.value.data as ThemeDetail?)?.theme?.themeId}"
                        )
                    } else {
                        showNetworkSheet()
                    }
                }
            }
        }

        // Debounced so that rapid taps do not start duplicate downloads or open the same sheet
        // twice.
        binding.downloadBinding.llDownload.setDebouncedClickListener(onClick = actionDownload)

        viewModel.buttonState.collectWhenActive(viewLifecycleOwner) { state ->
            when (state) {

                // While loading, the spinner replaces the download icon and the label reads
                // "downloading".
                ButtonState.LOADING -> {
                    binding.downloadBinding.apply {
                        downloadProgress.beVisible()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringIds.downloading)
                    }
                }

                // DOWNLOADED and ADDED both hide the icon and the spinner and differ only in their
                // label.
                ButtonState.DOWNLOADED -> {
                    binding.downloadBinding.apply {
                        downloadProgress.beGone()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringIds.apply_theme)
                    }
                }

                ButtonState.ADDED -> {
                    binding.downloadBinding.apply {
                        downloadProgress.beGone()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringIds.applied)
                    }
                }

                // DEFAULT and UNLOCK_BY_REWARD share the label and differ only in the icon, so the
                // icon resource must be set each time.
                ButtonState.DEFAULT -> {
                    binding.downloadBinding.apply {
                        downloadProgress.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringIds.download)
                        icDownload.beVisible()
                        icDownload.setImageResource(DrawableIds.download)
                    }
                }

                ButtonState.UNLOCK_BY_REWARD -> {
                    binding.downloadBinding.apply {
                        downloadProgress.beGone()
                        icDownload.beVisible()
                        icDownload.setImageResource(DrawableIds.ic_reward)
                        titleButton.beVisible()
                        titleButton.text = getString(StringIds.download)
                    }
                }

                else -> Unit
            }
        }

        // Reads AdConfig again instead of appBillingClient, with the same result for purchased
        // users: the whole native container stays hidden and no collector is attached.
        if (AdConfig.getInstance().isPurchased()) {
            binding.nativeAdBinding.root.beGone()
        } else {
            // Makes the native container visible on every emission, including after a previous
            // failure had hidden it.
            viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) {
                with(binding.nativeAdBinding) {
                    root.isVisible = true
                }
            }

            viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) { uiState ->
                binding.nativeAdBinding.apply {
                    // LOADING shows the shimmer in place of the ad, and LOAD_SUCCESS fills the ad
                    // view from the loaded NativeAd. Any other state, including a config-disabled
                    // LOAD_FAILED, hides the whole container.
                    when (uiState.state) {
                        State.LOADING -> {
                            nativeView.beGone()
                            shimmerContainer.beVisible()
                        }

                        State.LOAD_SUCCESS -> {
                            nativeView.beVisible()
                            shimmerContainer.beGone()
                            // Unchecked cast: a successful native state is expected to carry a
                            // NativeAd as its data.
                            nativeView.populateAds(uiState.data as NativeAd)
                        }

                        else -> {
                            root.beGone()
                        }
                    }
                }
            }
        }
    }


    // endregion

    // region Custom Helper Methods
    private fun showNetworkSheet() {
        // Every bottom sheet opened here receives the color under the "color_theme" key, using the
        // app's primary color first and the resource primary color otherwise.
        val colorValue = themeAppModel?.primaryColor?.value ?: colorValue(resources)

        val bundle = bundleOf("color_theme" to colorValue)

        BottomSheetNetwork()
            .apply {
                arguments = bundle
            }.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    override fun onClickAccept() {
        // Called when the user accepts the default-SMS request. Nothing happens if the fragment
        // has no activity.
        activity?.let { it.setSMSDefault() }
    }

    companion object {
        /**
         * Used as the screen name for this fragment and passed to every ad load and show call on
         * it.
         */
        const val SCREEN = "theme_preview_screen"
    }
}

// The names this screen reads the views of its bindings by.
private val MultiViewBinding.llDownload get() = primaryView as ConstraintLayout
/**
 * Each getter casts a positional slot back to its concrete view type. The types must match those
 * passed in inflateBinding, or the access throws ClassCastException.
 */
private val MultiViewBinding.downloadProgress get() = secondaryView as ProgressBar
private val MultiViewBinding.icDownload get() = tertiaryView as AppCompatImageView
private val MultiViewBinding.titleButton get() = quaternaryView as MyTextView
/**
 * These two getters expose the recommendation container and its list, which receive the click
 * listener and the adapter.
 */
private val ContainerBinding.llRecommend get() = firstChild as LinearLayout
private val ContainerBinding.rvTheme get() = secondChild as RecyclerView
/**
 * Both rating views are set from the same rate value whenever themeDetailState emits.
 */
private val RatingBinding.ratingWidget get() = ratingBar as RatingBar
private val RatingBinding.tvRate get() = rateText as TextView
/**
 * Renamed only, with no cast, because the binding already holds a NativeAdView.
 */
private val NativeAdBinding.nativeView get() = nativeAdView

