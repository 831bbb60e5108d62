/*
 * Shows a bottom-sheet dialog listing bubble styles, tinted with the theme's color. The user picks
 * one, then downloads it or unlocks it through a rewarded ad, and the picked bubble is handed back
 * to the parent as a fragment result. All shared state lives in BelviViaViewModel. bubbleListState
 * feeds the adapter, and downloadUiState is turned into buttonSaveState, whose flow redraws the
 * button and decides what a click on it does. onCreateView must build the binding before
 * onViewCreated reads it, and the adapter exists only once onViewCreated has run.
 */
package com.android.messenger.color.app.fragments.bubble_chat

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import belvivia.BubbleAdapter
import belvivia.ScrollToSelectedRunnable
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2
import app.ui.binding.MultiViewBinding
import app.ui.binding.ThemeListBinding
import com.android.messenger.color.app.fragments.edit_preview.BottomSheetNetwork
import com.android.messenger.color.app.fragments.preview_download.DownloadState
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.showErrorToast
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.toColor
import com.quaravex.eventlog.lib.data.EventFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import themepreview.NetworkSettingsListener

/**
 * Hilt injects interAdService into this fragment. The view model comes from viewModels, so it
 * outlives configuration changes while the views do not.
 */
@AndroidEntryPoint
class BelviViaFragment : Hilt_BelviViaFragment(), NetworkSettingsListener {

    /**
     * Assigned in onCreateView and read by every later callback, so touching it before
     * onCreateView throws.
     */
    lateinit var binding: ThemeListBinding
    val viewModel by viewModels<BelviViaViewModel>()
    /**
     * Created in onViewCreated, so it is uninitialized before the view exists and is rebuilt on
     * every new view.
     */
    lateinit var belviViaAdapter: BubbleAdapter

    @Inject
    lateinit var interAdService: InterAdService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the rewarded ad early so the unlock click can show it. The load is skipped when
        // the fragment has no activity, and the keys match the later showAdReward call.
        activity?.let { interAdService.loadAdReward(it, KEY_SCREEN, KEY_REWARD) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because the dialog is built with
        // whatever style is set at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, Style2.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(Layout.fragment_bubble_chat, container, false)

        // Each required view is looked up by id, and a missing one throws with the resource name
        // instead of failing later on a null.
        val bindTopBar = rootView.findViewById<View>(ResourceIds.btn_download)?.let {
            MultiViewBinding.bindDownloadItem(it)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(ResourceIds.btn_download)}"
        )

        val recyclerView = rootView.findViewById<RecyclerView>(ResourceIds.rv_background)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        ResourceIds.rv_background
                    )
                }"
            )

        // The title is only checked for presence and is not passed into the binding.
        rootView.findViewById<MyTextView>(ResourceIds.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        ResourceIds.tv_title
                    )
                }"
            )

        binding = ThemeListBinding(
            rootView as ConstraintLayout,
            bindTopBar,
            recyclerView,
            2
        )

        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records whether the activity is being recreated for a configuration change, and
        // onViewCreated reads it to choose how to restore the selection.
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(Style2.BottomSheetDialogAnimation)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The tint is the theme's color when the theme detail carries one, and otherwise the
        // resource primary color. applyButtonColors and showNetworkBottomSheet use the same
        // fallback.
        belviViaAdapter = BubbleAdapter(
            viewModel.themeDetail?.theme?.color?.toColor() ?: resources.getColorPrimary()
        )
        binding.recyclerView.adapter = belviViaAdapter

        // Every emission of the list state is submitted again together with a
        // ScrollToSelectedRunnable built from that state and this fragment.
        viewModel.bubbleListState.collectWhenActive(viewLifecycleOwner) {
            belviViaAdapter.submitList(it.data, ScrollToSelectedRunnable(it, this@BelviViaFragment))
        }

        belviViaAdapter.setItemClick { _, item ->
            if (viewModel.selectedBubbleFlow.value?.bubbleId == item.bubbleEntity.bubbleId) return@setItemClick
            pushActionEvent("select", "select_bubble_bubble_${item.bubbleEntity.bubbleId}")
            viewModel.onBubbleSelected(item.bubbleEntity)
        }

        // The sheet background is tinted only when the theme has a color, and there is no
        // primary-color fallback here.
        viewModel.themeDetail?.theme?.color?.toColor()?.let {
            val bgDrawable = (binding.adapter.constraintRoot as ConstraintLayout).background
            bgDrawable.applyColorFilter(it)
        }

        // Turns each download result into a button state, which the buttonSaveStateFlow collector
        // below then draws.
        viewModel.downloadUiState.collectWhenActive(viewLifecycleOwner) {
            when (it.state) {
                State.LOAD_SUCCESS -> {
                    pushActionEvent(
                        "click",
                        "download_done_bubble_${viewModel.selectedBubbleFlow.value?.bubbleId}"
                    )
                    viewModel.buttonSaveState.value = ButtonSaveState.DOWNLOADED
                    // The success toast appears only while isFirstLoad is true, and the flag is
                    // cleared after showing it. Later successes stay silent unless something sets
                    // it back.
                    if (viewModel.isFirstLoad) {
                        context?.toast(getString(StringIds.download_success))
                        viewModel.isFirstLoad = false
                    }
                    viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
                }
                State.LOADING -> viewModel.buttonSaveState.value = ButtonSaveState.LOADING
                State.LOAD_FAILED -> {
                    pushActionEvent(
                        "click",
                        "download_error_bubble_${viewModel.selectedBubbleFlow.value?.bubbleId}"
                    )
                    // The failure toast works the same way with isInitialized: it shows once and
                    // then stays quiet until the flag is true again.
                    if (viewModel.isInitialized) {
                        context?.showErrorToast(getString(StringIds.download_fail))
                        viewModel.isInitialized = false
                    }

                    viewModel.buttonSaveState.value = ButtonSaveState.DEFAULT
                    viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
                }
                else -> Unit
            }
        }

        binding.adapter.root.setOnClickListener {
            // The click action depends on the current button state. LOADING, INIT and any
            // other state ignore clicks.
            when (viewModel.buttonSaveStateFlow.value) {
                ButtonSaveState.DEFAULT -> {
                    // Offline, the click opens the network sheet and does not start a download.
                    if (context?.isCheckNetwork() == true) {
                        pushActionEvent(
                            "click", "btn_download_bubble_${viewModel.selectedBubbleFlow.value?.bubbleId}"
                        )
                        // This click writes only downloadState. The LOADING, DOWNLOADED and
                        // DEFAULT button states come from the downloadUiState collector.
                        viewModel.downloadState.value = DownloadState.DOWNLOAD
                    }
                    else {
                        showNetworkBottomSheet()
                    }
                }

                ButtonSaveState.UNLOCK_REWARD -> {
                    if (context?.isCheckNetwork() == true) {
                        // Resets downloadState before the ad is shown.
                        viewModel.downloadState.value = DownloadState.DEFAULT
                        pushActionEvent(
                            "click", "btn_unlock_bubble_${viewModel.selectedBubbleFlow.value?.bubbleId}"
                        )
                        activity?.let {
                            // Of the two callbacks, only the first does anything. It returns the
                            // button to DEFAULT and passes the selected bubble, if there is one,
                            // to updateBubbleUnlock.
                            interAdService.showAdReward(
                                it, KEY_SCREEN, KEY_REWARD,
                                {
                                    viewModel.buttonSaveState.value = ButtonSaveState.DEFAULT
                                    viewModel.selectedBubbleFlow.value?.let { viewModel.updateBubbleUnlock(it) }
                                },
                                {
                                }
                            )
                        }
                    }
                    else {
                        showNetworkBottomSheet()
                    }
                }

                ButtonSaveState.DOWNLOADED -> {
                    pushActionEvent(
                        "click", "btn_save_bubble_${viewModel.selectedBubbleFlow.value?.bubbleId}"
                    )
                    // Sends the selected bubble with downloaded set to true to whoever listens on
                    // this request key, and then closes the sheet. The bundle value is null when
                    // nothing is selected.
                    setFragmentResult(
                        "request_key_custom_bubble", bundleOf(
                            "bundle_key_bubble" to viewModel.selectedBubbleFlow.value?.copy(downloaded = true)
                        )
                    )
                    dismiss()
                }

                else -> Unit
            }
        }

        // Keeps the button's progress bar, icon, label and colors in step with the current state.
        // In LOADING only the progress bar, icon and label change, and the colors and enabled flag
        // stay as they were.
        viewModel.buttonSaveStateFlow.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                ButtonSaveState.LOADING -> {
                    (binding.adapter.downloadProgress as ProgressBar).beVisible()
                    (binding.adapter.icDownload as AppCompatImageView).beGone()
                    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.downloading)
                }

                ButtonSaveState.DOWNLOADED -> {
                    // DOWNLOADED and INIT are the only branches here that set the button enabled.
                    binding.adapter.root.isEnabled = true
                    (binding.adapter.downloadProgress as ProgressBar).beGone()
                    (binding.adapter.icDownload as AppCompatImageView).beGone()
                    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.save)
                    applyButtonColors()
                }

                ButtonSaveState.DEFAULT -> {
                    (binding.adapter.downloadProgress as ProgressBar).beGone()
                    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.download)
                    (binding.adapter.icDownload as AppCompatImageView).beVisible()
                    (binding.adapter.icDownload as AppCompatImageView).setImageResource(DrawableIds.download)
                    applyButtonColors()
                }

                ButtonSaveState.UNLOCK_REWARD -> {
                    (binding.adapter.downloadProgress as ProgressBar).beGone()
                    (binding.adapter.icDownload as AppCompatImageView).beVisible()
                    (binding.adapter.icDownload as AppCompatImageView).setImageResource(DrawableIds.ic_reward)
                    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.unlock)
                    applyButtonColors()
                }

                ButtonSaveState.INIT -> {
                    // INIT uses neutral colors instead of applyButtonColors.
                    binding.adapter.root.isEnabled = true
                    (binding.adapter.downloadProgress as ProgressBar).beGone()
                    (binding.adapter.icDownload as AppCompatImageView).beGone()
                    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.save)
                    binding.adapter.root.background.applyColorFilter(
                        resources.getColor(
                            ColorRes.neutral800, null
                        )
                    )
                    (binding.adapter.quaternaryView as TextView).setTextColor(
                        ColorStateList.valueOf(
                            resources.getColor(
                                ColorRes.neutral600, null
                            )
                        )
                    )
                }

                else -> Unit
            }
        }

        if (savedInstanceState?.getBoolean("isChangingConfigurations") == true) {
            // After a configuration change, the bubble whose id matches the stored selection is
            // selected again. Every other item is skipped, so this works out to at most one call
            // when ids are unique.
            viewModel.bubbleListState.value.data?.forEach { selectModel ->
                if (viewModel.selectedBubbleFlow.value?.bubbleId != selectModel.bubbleEntity.bubbleId) return@forEach
                viewModel.onBubbleSelected(selectModel.bubbleEntity)
            }
        }
        else {
            // On a fresh open the theme's own bubble is selected. If that bubble is already
            // downloaded, it is first stored in downloadingBubble.
            viewModel.themeDetail?.bubble?.let {
                if (it.downloaded) viewModel.downloadingBubble.value = it
                viewModel.onBubbleSelected(it)
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. Every event is logged under "bubble_screen", the
     * same value as KEY_SCREEN.
     */
    fun pushActionEvent(type: String, name: String) {
        if (context == null) return
        EventFactory.newActionEvent()
            .screen("bubble_screen")
            .type(type)
            .name(name)
            .push(context)
    }

    /**
     * Tints the button background with the theme color, or the primary color as a fallback, and
     * makes the label white. The DOWNLOADED, DEFAULT and UNLOCK_REWARD branches all call it.
     */
    fun applyButtonColors() {
        val bgDrawable = binding.adapter.root.background
        bgDrawable.applyColorFilter(
            viewModel.themeDetail?.theme?.color?.toColor() ?: resources.getColorPrimary()
        )
        (binding.adapter.quaternaryView as TextView).setTextColor(
            ColorStateList.valueOf(resources.getColor(ColorRes.white, null))
        )
    }

    fun showNetworkBottomSheet() {
        // The sheet's tint is passed as an int argument under "color_theme", so the network prompt
        // matches this sheet's color.
        val bundle = Bundle().apply {
            putInt(
                "color_theme", viewModel.themeDetail?.theme?.color?.toColor()
                    ?: resources.getColorPrimary()
            )
        }
        // The sheet is shown through childFragmentManager, so it belongs to this fragment rather
        // than to the activity.
        BottomSheetNetwork().apply {
            arguments = bundle
        }.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    /**
     * Called back as the NetworkSettingsListener, and it opens the network settings only while a
     * context exists.
     */
    override fun onNetworkSettingsClick() {
        context?.openNetwork()
    }

    companion object {
        /**
         * Both keys are passed to loadAdReward and to showAdReward, so the load and the show use
         * the same pair.
         */
        const val KEY_SCREEN = "bubble_screen"
        const val KEY_REWARD = "enable_reward"
    }
}

// The sheet's download button under the name the code reads it by.
private val ThemeListBinding.adapter get() = multiViewBinding
/**
 * Gives the multi-view slots the names this fragment reads them by. constraintRoot is cast to
 * ConstraintLayout for the background tint, downloadProgress to ProgressBar, and icDownload to
 * AppCompatImageView.
 */
private val MultiViewBinding.constraintRoot get() = primaryView
private val MultiViewBinding.downloadProgress get() = secondaryView
private val MultiViewBinding.icDownload get() = tertiaryView
