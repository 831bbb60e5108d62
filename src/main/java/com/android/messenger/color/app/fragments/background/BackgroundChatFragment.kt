/*
 * Shows a non-draggable bottom-sheet dialog that lists chat wallpapers and drives one action
 * button through the wallpaper's states: download, unlock through a rewarded ad, and save. The
 * view model holds the shared state (selected wallpaper, button state, download state and load
 * results), and the fragment turns each change into enabling or recoloring the button. A wallpaper
 * chosen from the list, or a gallery image returned through the crop output extra, goes back to
 * the caller as a WallpaperEntity under "request_key_custom_wallpaper_CHAT", and then the sheet
 * dismisses itself. The theme color and theme detail come first from saved state, then from
 * arguments.
 */
package com.android.messenger.color.app.fragments.background

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2
import app.ui.binding.MultiViewBinding
import app.ui.binding.ThemeListBinding

import background.MyBackgroundModel

import com.android.messenger.color.app.fragments.edit_preview.BottomSheetNetwork
import com.android.messenger.color.app.fragments.preview_download.DownloadState
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.toColor
import com.quaravex.eventlog.lib.data.EventFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import androidx.fragment.app.setFragmentResult
import android.widget.TextView
import app.ui.binding.MultiViewBinding as DownloadButtonBinding
import com.android.messenger.color.core.common.State

import javax.inject.Inject

import themepreview.NetworkSettingsListener

/**
 * Bottom-sheet fragment for picking a chat background; as a NetworkSettingsListener it receives
 * the settings click from the no-network sheet it opens.
 */
@AndroidEntryPoint
class BackgroundChatFragment : Hilt_BackgroundChatFragment(), NetworkSettingsListener {


    private val viewModel: BackgroundChatViewModel by viewModels()
    private lateinit var binding: ThemeListBinding
    private lateinit var wallpaperPicker: ActivityResultLauncher<Intent>
    private lateinit var backgroundAdapter: BackgroundAdapter
    private var themeDetail: ThemeDetail? = null
    /**
     * Replaced in onCreate before any view uses it, so this literal only matters if that lookup
     * chain were bypassed.
     */
    private var colorTheme = Color.parseColor("#4C67F6")

    @Inject
    lateinit var interAdService: InterAdService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precedence is saved state, then arguments, then the theme's primary color; the
        // containsKey guard is needed because getInt returns 0 for an absent key, which would
        // otherwise stop the fallback with color 0.
        colorTheme = savedInstanceState?.takeIf { it.containsKey("color_theme") }?.getInt("color_theme")
                ?: arguments?.takeIf { it.containsKey("color_theme") }?.getInt("color_theme")
                ?: getColorPrimary(resources)
        // getParcelable already returns null for an absent key, so the plain elvis chain falls
        // back from saved state to arguments without a containsKey check.
        themeDetail = savedInstanceState?.let { BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) }
                ?: arguments?.let { BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) }
        // Uses the same "background_screen" and "enable_reward" strings that showAdReward gets in
        // the UNLOCK_REWARD branch of downloadAction.
        activity?.let { interAdService.loadAdReward(it, "background_screen", "enable_reward") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, since the dialog is built with whatever style is
        // set at that moment.
        setStyle(STYLE_NO_FRAME, Style2.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(Layout.fragment_background_chat, container, false)
        // missingId always holds the last ID looked up, so the exception below names the first
        // required view that was absent.
        var missingId = ResourceIds.btn_download
        val btnDownload = ViewBindings.findChildViewById<View>(view, missingId)
        if (btnDownload != null) {
            val multiViewBinding = MultiViewBinding.bindDownloadItem(btnDownload)
            missingId = ResourceIds.rv_background
            val rvBackground = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (rvBackground != null) {
                missingId = ResourceIds.tv_title
                // The title view is only checked for presence; nothing keeps a reference to it.
                if (ViewBindings.findChildViewById<MyTextView>(view, missingId) != null) {
                    // Assumes the layout's root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as ConstraintLayout
                    binding = ThemeListBinding(root, multiViewBinding, rvBackground, 0)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
        outState.putParcelable("themeDetail", themeDetail)
        // Lets onViewCreated tell a configuration-change recreation apart from a fresh open when
        // it restores the button state.
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(Style2.BottomSheetDialogAnimation)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Dragging is turned off and the sheet opens fully expanded, so it closes only through
            // dismiss or the dialog's own cancel.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        wallpaperPicker =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data

                    // A result carrying the crop output URI is a finished crop and is returned at
                    // once; any other successful result (a raw gallery pick) goes to cropPicked.
                    if (data?.getParcelableExtra<Uri?>("com.yalantis.ucrop.OutputUri") != null) {
                        val resultUri: Uri? =
                            data.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                        resultUri?.let {
                            val setWallpaper = WallpaperEntity.makeWallpaperFromGallery(uri = it.toString())
                            val bundle = bundleOf("bundle_key_wallpaper" to setWallpaper)
                            // Same request key and bundle key as the save path in downloadAction
                            // and in onActivityResult, so the listener reads one WallpaperEntity
                            // shape from all three.
                            setFragmentResult(
                                "request_key_custom_wallpaper_CHAT",
                                bundle
                            )
                            dismiss()
                        }
                    } else cropPicked(result)
                }
            }

        // The adapter starts from the view model's current selection and the theme color; its
        // first callback opens the gallery for images, and its second records the tapped wallpaper
        // and recomputes the button state.
        backgroundAdapter =
            BackgroundAdapter(
                viewModel.selectedWallpaperState.value,
                colorTheme,
                { wallpaperPicker.launch(Intent(Intent.ACTION_PICK).setType("image/*")) },
                { _, wallpaper ->
                    viewModel.selectedWallpaper.value = wallpaper
                    viewModel.updateButtonState(wallpaper)
                }
            )

        binding.rvBackground.adapter = backgroundAdapter
        viewModel.wallpapers.collectWhenActive(viewLifecycleOwner) { wallpapers ->
            backgroundAdapter.submitList(wallpapers)
        }

        // Reads the theme detail held by the view model, not the themeDetail field restored in
        // onCreate, to tint the button background.
        viewModel.themeDetail?.theme?.let { theme ->
            theme.color?.let {
                updateIcon(it, binding.adapter.constraintRoot.background)
            }
        }
        listerDownloadState()
        // Each click is dispatched on the button state at that moment, so one button serves to
        // download, unlock and save.
        binding.adapter.constraintRoot.setOnClickListener {
            downloadAction(this)
        }

        listerButtonSaveState()
        // A finished download leaves the wallpaper ready to save, and leaving DOWNLOAD enables the
        // button again.
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
            if (it.state == State.LOAD_SUCCESS) {
                // A null or false payload maps to DEFAULT; only an explicit true marks the
                // wallpaper as downloaded.
                viewModel.buttonState.value = if (it.data == true) ButtonSaveBackgroundState.DOWNLOADED else ButtonSaveBackgroundState.DEFAULT
                viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
            }
        }

        // With no saved state the comparison is null == true, which is false, so a first open
        // always takes the else branch.
        val isChangingConfigs = savedInstanceState?.getBoolean("isChangingConfigurations") == true
        if (isChangingConfigs) {
            // After recreation the adapter is new, so the selection is matched by wallpaperId
            // against MyBackgroundModel items; list items of other types are skipped.
            viewModel.wallpapers.value.forEach { wallpaper ->
                if (wallpaper is MyBackgroundModel && wallpaper.wallpaper.wallpaperId == viewModel.selectedWallpaperState.value?.wallpaperId) {
                    viewModel.updateButtonState(wallpaper.wallpaper)
                }
            }

        } else {
            // On a fresh open the adapter's selection is the source, and an already-downloaded
            // wallpaper is also recorded as the saved one.
            backgroundAdapter.getSelectedWallpaper()?.let { wallpaperEntity ->
                if (wallpaperEntity.downloaded) {
                    viewModel.savedWallpaper.value = wallpaperEntity
                }
                viewModel.updateButtonState(wallpaperEntity)
            }

        }


    }

    /**
     * The button is disabled only while the state is DOWNLOAD; every other download state enables
     * it again.
     */
    private fun listerDownloadState() {
        viewModel.downloadStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
            binding.adapter.constraintRoot.isEnabled = state != DownloadState.DOWNLOAD
        }
    }

    private fun listerButtonSaveState() {
        // DOWNLOADED gets the grey save styling; every other button state gets the theme color.
        viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
            if (state == ButtonSaveBackgroundState.DOWNLOADED) {
                showDownloadedButton()
            } else {
                applyThemeColor()
            }
        }
    }

    private fun downloadAction(fragment: BackgroundChatFragment) {
        when (fragment.viewModel.buttonStateFlow.value) {
            ButtonSaveBackgroundState.DEFAULT -> {
                // Without a network the download is not started and the network sheet is shown
                // instead; the same check guards the unlock branch.
                if (context?.isCheckNetwork() == true) {
                    pushActionEvent(
                        "click",
                        "btn_download_wallpaper_" + viewModel.selectedWallpaperState.value?.wallpaperId
                    )
                    viewModel.downloadState.value = DownloadState.DOWNLOAD
                } else {
                    showNetworkSheet()
                }
            }

            ButtonSaveBackgroundState.UNLOCK_REWARD -> {
                if (context?.isCheckNetwork() == true) {
                    pushActionEvent(
                        "click",
                        "btn_unlock_wallpaper_" + viewModel.selectedWallpaperState.value?.wallpaperId
                    )
                    // The download state is reset before the ad is shown, so the button is enabled
                    // during the ad flow.
                    viewModel.downloadState.value = DownloadState.DEFAULT
                    activity?.let { act ->
                        interAdService.showAdReward(act, "background_screen", "enable_reward", {
                            // On the first callback the button goes back to DEFAULT, so the next
                            // click starts a download, and the view model marks the wallpaper as
                            // unlocked; the second callback does nothing.
                            fragment.viewModel.buttonState.value = ButtonSaveBackgroundState.DEFAULT
                            fragment.viewModel.updateWallpaperUnlock()
                        }, {
                        })
                    }
                } else {
                    showNetworkSheet()
                }

            }

            ButtonSaveBackgroundState.DOWNLOADED -> {
                // The event name uses the adapter's selection, while the returned entity comes
                // from the view model's selection.
                val selectedWallpaper = fragment.backgroundAdapter.getSelectedWallpaper()
                pushActionEvent(
                    "click",
                    "btn_save_wallpaper_" + selectedWallpaper?.wallpaperId
                )


                val entity =
                    fragment.viewModel.selectedWallpaperState.value?.copy(downloaded = true)

                // With no selection nothing is returned and the sheet stays open.
                entity?.let {
                    val bundle = bundleOf("bundle_key_wallpaper" to entity)
                    setFragmentResult(
                        "request_key_custom_wallpaper_CHAT",
                        bundle
                    )
                    dismiss()
                }


            }

            else -> {
            }
        }
    }

    /**
     * Shows the save state: the progress and download icon are hidden, the label reads "save", and
     * the background and text take neutral colors.
     */
    private fun BackgroundChatFragment.showDownloadedButton() {
        binding.adapter.constraintRoot.isEnabled = true
        binding.adapter.downloadProgress.beGone()
        binding.adapter.icDownload.beGone()
        (binding.adapter.quaternaryView as TextView).text = getString(StringIds.save)
        binding.adapter.constraintRoot.background.apply {
            applyColorFilter(
                resources.getColor(
                    ColorRes.neutral800,
                    null
                )
            )
        }
        (binding.adapter.quaternaryView as TextView).setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    ColorRes.neutral600,
                    null
                )
            )
        )
    }

    override fun onNetworkSettingsClick() {
        // Opens the device network settings when the no-network sheet reports a click.
        context?.openNetwork()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles a crop result delivered through the older callback with request code 69; data!!
        // throws if RESULT_OK arrives without an intent.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            val resultUri: Uri? = data!!.getParcelableExtra("com.yalantis.ucrop.OutputUri")
            resultUri?.let {
                val setWallpaper = WallpaperEntity.makeWallpaperFromGallery(uri = it.toString())

                val bundle = bundleOf("bundle_key_wallpaper" to setWallpaper)
                setFragmentResult(
                    "request_key_custom_wallpaper_CHAT",
                    bundle
                )
                dismiss()
            }

        }
    }

    private fun BackgroundChatFragment.updateIcon(color: String?, drawable: Drawable) {
        // A null color string, or one that toColor cannot turn into a value, leaves the drawable
        // untinted.
        color?.toColor()?.let {
            drawable.apply {
                applyColorFilter(it.toInt())
            }
        }
    }

    /**
     * Does nothing while the fragment has no context, so no event is pushed after detach.
     */
    fun pushActionEvent(type: String?, action: String) {
        context?.let {
            EventFactory.newActionEvent().screen(
                "background_screen",
            ).type(type).name(action).push(it)
        }
    }

    /**
     * Restores the theme-colored background and white label after the save styling.
     */
    private fun BackgroundChatFragment.applyThemeColor() {
        binding.adapter.constraintRoot.background.apply {
            applyColorFilter(colorTheme)
        }
        (binding.adapter.quaternaryView as TextView).setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    ColorRes.white,
                    null
                )
            )
        )
    }

    private fun BackgroundChatFragment.showNetworkSheet() {
        val sheet = BottomSheetNetwork()
        // Passes the current theme color so the network sheet matches this sheet's accent.
        sheet.arguments = bundleOf("color_theme" to colorTheme)
        sheet.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// The sheet's views under the names the code reads them by.
private val ThemeListBinding.adapter get() = multiViewBinding
private val ThemeListBinding.rvBackground get() = recyclerView
/**
 * The clickable root of the download button, which gets enabled, disabled and tinted throughout
 * the fragment.
 */
private val DownloadButtonBinding.constraintRoot get() = primaryView
private val DownloadButtonBinding.downloadProgress get() = secondaryView
private val DownloadButtonBinding.icDownload get() = tertiaryView
