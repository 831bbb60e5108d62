/*
 * Shows a bottom sheet where the user picks a wallpaper from a horizontal list or from the device
 * gallery, then downloads it, unlocks it through a rewarded ad, or saves it. Every finished choice
 * is sent to the parent as a WallpaperEntity under "request_key_custom_wallpaper_home", and the
 * sheet is then dismissed. The view model holds the wallpaper list, the selection, the button
 * state and the download state. Flow collectors set up in onViewCreated turn these into the action
 * button's label, colour and enabled state. Taps on that button go through downloadAction, which
 * branches on the current button state.
 */
package com.android.messenger.color.app.fragments.background

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import androidx.activity.result.contract.ActivityResultContracts

import android.widget.TextView
import com.android.messenger.color.core.common.State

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
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import background.MyBackgroundModel

import themepreview.NetworkSettingsListener

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.ui.binding.MultiViewBinding
import app.ui.binding.ThemeListBinding

import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2

import java.util.Objects

@AndroidEntryPoint
class BackgroundHomeFragment : Hilt_BackgroundHomeFragment(), NetworkSettingsListener {
  private lateinit var binding: ThemeListBinding
  private val viewModel: BackgroundHomeViewModel by viewModels()
  private lateinit var backgroundAdapter: BackgroundAdapter
  private var colorTheme = Color.parseColor("#4C67F6")

  @Inject
  lateinit var interAdService: InterAdService

  private var themeDetail: ThemeDetail? = null

  /**
   * Opens the device network settings only while the fragment is attached, because context is null
   * otherwise.
   */
  override fun onNetworkSettingsClick() {
    context?.openNetwork()
  }

  /**
   * Assigned in onViewCreated before the adapter is built, so the adapter's gallery click always
   * finds it initialized.
   */
  private lateinit var activityResultLauncher: ActivityResultLauncher<String>

  /**
   * Other request codes and non-OK results do nothing beyond the super call.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 69 is the request code of the image crop screen
    if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
      // The non-null assertion on data throws if an OK result comes back without an intent.
      val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
      if (resultUri != null) {
        val wallpaperEntity = WallpaperEntity.makeWallpaperFromGallery(
          uri = Objects.requireNonNull<Uri?>(resultUri).toString()
        )
        // Uses the same request and bundle keys as the gallery and save paths, so the parent
        // handles all three alike.
        wallpaperEntity.let { result ->
          this.setFragmentResult(
            "request_key_custom_wallpaper_home",
            bundleOf("bundle_key_wallpaper" to result)
          )
        }
        // Dismisses only after the result is set, and only when a Uri was returned.
        dismiss()
      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state wins so a recreated sheet keeps its colour, then the arguments, then the theme's
    // primary colour. The containsKey checks are needed because getInt returns 0 for a missing
    // key, and 0 would otherwise be taken as a colour.
    colorTheme = savedInstanceState?.takeIf { it.containsKey("color_theme") }?.getInt("color_theme")
      ?: arguments?.takeIf { it.containsKey("color_theme") }?.getInt("color_theme") ?: resources.getColorPrimary()
    // Uses the same saved-state-then-arguments order as the colour; the field stays null when
    // neither bundle holds it.
    themeDetail =
        savedInstanceState?.let { BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) }
          ?: arguments?.let { BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) }
    // Preloads the rewarded ad that the UNLOCK_REWARD branch shows later; this is skipped when
    // there is no activity.
    activity?.let { interAdService.loadAdReward(it, "background_screen", "enable_reward") }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // setStyle runs before super.onCreateDialog so the style applies to the dialog being created.
    setStyle(
      DialogFragment.STYLE_NO_FRAME,
      Style2.AppBottomSheetDialogTheme
    )
    return super.onCreateDialog(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(Layout.fragment_background_home, container, false)
    // Binds the required child views and fails with the id of the first missing one
    var id = ResourceIds.btn_download
    val downloadView = ViewBindings.findChildViewById<View>(view, id)
    if (downloadView != null) {
      val downloadBinding = MultiViewBinding.bindDownloadItem(downloadView)
      id = ResourceIds.rv_background
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
      if (recyclerView != null) {
        id = ResourceIds.tv_title
        if (ViewBindings.findChildViewById<MyTextView>(view, id) != null) {
          val root = view as ConstraintLayout
          binding = ThemeListBinding(root, downloadBinding, recyclerView, 1)
          return root
        }
      }
    }
    // tv_title is only checked for presence; the binding keeps the download item and the list.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("color_theme", colorTheme)
    outState.putParcelable("themeDetail", themeDetail)
    // onViewCreated reads this flag to choose between rebuilding the button state from the list
    // and taking it from the adapter's selection.
    outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations ?: false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    dialog?.window?.setWindowAnimations(Style2.BottomSheetDialogAnimation)
    (dialog as? BottomSheetDialog)?.behavior?.apply {
      isDraggable = false
      state = 3
    }
    // If the user backs out of the picker, the Uri is null and the sheet stays open.
    activityResultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
      if (uri != null) {
        val wallpaperEntity = WallpaperEntity.makeWallpaperFromGallery(uri = uri.toString())
        wallpaperEntity.let { entity ->
          this.setFragmentResult(
            "request_key_custom_wallpaper_home",
            bundleOf("bundle_key_wallpaper" to entity)
          )
        }
        dismiss()
      }
    }


    // The adapter gets a snapshot of the current selection, not the flow itself. Every item tap
    // refreshes the button state, but only a downloaded item becomes currentWallpaper.
    backgroundAdapter =
      BackgroundAdapter(viewModel.selectedWallpaperFlow.value, colorTheme, onGalleryClick = {
        activityResultLauncher.launch("image/*")
      }) { _, model ->
        if (model.downloaded) {
          viewModel.currentWallpaper.value = model
        }
        viewModel.updateButtonState(model)
      }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = backgroundAdapter
    }
    viewModel.wallpapers.collectWhenActive(viewLifecycleOwner) { items ->
      backgroundAdapter.submitList(items)
    }

    // The tint comes from the view model's themeDetail, not this fragment's field, and is applied
    // only when every step of the chain is non-null.
    viewModel.themeDetail?.theme?.color?.toColor()?.let { colorResId ->
      binding.adapter.constraintRoot.background.applyColorFilter(colorResId)
    }

    // DOWNLOAD disables the button so repeat taps are ignored, and DEFAULT changes nothing. Any
    // other value, such as the DOWNLOAD_FAIL set below, turns the button into the neutral save
    // look.
    viewModel.downloadState.collectWhenActive(viewLifecycleOwner) { state ->
      when (state) {
        DownloadState.DOWNLOAD -> binding.adapter.constraintRoot.isEnabled = false
        DownloadState.DEFAULT -> Unit
        else -> showSaveState()
      }
    }

    // A finished download leaves the wallpaper ready to save.
    viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
      if (it.state == State.LOAD_SUCCESS) {
        // A data value of true gives DOWNLOADED, while false or null gives DEFAULT. The
        // DOWNLOAD_FAIL that follows reaches the else branch of the downloadState collector, which
        // calls showSaveState.
        viewModel.buttonState.value = if (it.data == true) ButtonSaveBackgroundState.DOWNLOADED else ButtonSaveBackgroundState.DEFAULT
        viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
      }
    }

    binding.adapter.constraintRoot.setOnClickListener {
      downloadAction()
    }

    // Each state change sets the label again and reapplies the theme colour with white text,
    // replacing the neutral colours that showSaveState set.
    viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
      (binding.adapter.quaternaryView as TextView).text = getString(
        when (state) {
          ButtonSaveBackgroundState.DEFAULT -> StringIds.download
          ButtonSaveBackgroundState.DOWNLOADED -> StringIds.save
          ButtonSaveBackgroundState.UNLOCK_REWARD -> StringIds.unlock
          else -> StringIds.save
        }
      )
      applyButtonColor()
    }

    // After a configuration change, the list item whose id matches the selection refreshes the
    // button state. The map's result is thrown away, so only that side effect matters.
    if (savedInstanceState?.getBoolean("isChangingConfigurations") == true) {
      viewModel.wallpapers.value.map { model ->
        if (model is MyBackgroundModel) {
          if (model.wallpaper.wallpaperId == viewModel.selectedWallpaperFlow.value?.wallpaperId) {
            viewModel.updateButtonState(model.wallpaper)
          }
        }
      }
    } else {
      // On a fresh open the adapter's selection seeds the view model, following the same
      // downloaded rule as an item tap.
      val currentWallpaper = backgroundAdapter.getSelectedWallpaper()
      currentWallpaper?.let { wallpaper ->
        viewModel.apply {
          if (wallpaper.downloaded) {
            this.currentWallpaper.value = wallpaper
          }
          updateButtonState(wallpaper)
        }
      }
    }

  }

  private fun downloadAction() {
    // States other than the three handled here make the tap do nothing.
    when (viewModel.buttonStateFlow.value) {
      ButtonSaveBackgroundState.DEFAULT -> {
        // Without a network connection, the network sheet is shown instead of starting a download.
        if (context?.isCheckNetwork() == true) {
          pushActionEvent("click", "btn_download_wallpaper_${viewModel.selectedWallpaperFlow.value?.wallpaperId}")
          // This value makes the downloadState collector disable the button.
          viewModel.downloadState.value = DownloadState.DOWNLOAD
        } else {
          showNetworkSheet()
        }
      }

      ButtonSaveBackgroundState.UNLOCK_REWARD -> {
        if (context?.isCheckNetwork() == true) {
          pushActionEvent("click", "btn_unlock_wallpaper_${viewModel.selectedWallpaperFlow.value?.wallpaperId}")
          // The download state is reset before the ad is shown.
          viewModel.downloadState.value = DownloadState.DEFAULT
          activity?.let {
            // On reward, the button returns to DEFAULT so the next tap downloads, and the unlock
            // is saved in viewModelScope so it runs past the fragment's lifecycle. The second
            // callback is empty, so nothing changes when the reward is not earned.
            interAdService.showAdReward(it, "background_screen", "enable_reward",
              {
                viewModel.apply {
                  buttonState.value = ButtonSaveBackgroundState.DEFAULT
                  viewModel.selectedWallpaperFlow.value?.let { wallpaper ->
                    viewModelScope.launch {
                      viewModel.updateWallpaperUnlock(wallpaper)
                    }
                  }
                }
              }, {})
          }
        } else {
          showNetworkSheet()
        }
      }

      ButtonSaveBackgroundState.DOWNLOADED -> {
        // The event is tagged with the adapter's selection id, while the result below uses the
        // view model's selection.
        val selectedWallpaper = backgroundAdapter.getSelectedWallpaper()
        pushActionEvent("click", "btn_save_wallpaper_${selectedWallpaper?.wallpaperId}")
        // Sends a copy marked as downloaded. With no selection the method returns early, and the
        // sheet is not dismissed.
        val wallpaper = viewModel.selectedWallpaperFlow.value?.copy(downloaded = true)
        wallpaper?.let { result ->
          setFragmentResult(
            "request_key_custom_wallpaper_home",
            bundleOf("bundle_key_wallpaper" to result)
          )
        } ?: return
        dismiss()
      }

      else -> Unit
    }
  }

  /**
   * Hides the progress view and the download icon and switches the button to neutral colours with
   * the save label; the button stays enabled.
   */
  fun showSaveState() {
    binding.adapter.constraintRoot.isEnabled = true
    binding.adapter.downloadProgress.beGone()
    binding.adapter.icDownload.beGone()
    (binding.adapter.quaternaryView as TextView).text = getString(StringIds.save)
    binding.adapter.constraintRoot.background.applyColorFilter(resources.getColor(ColorRes.neutral800, null))
    (binding.adapter.quaternaryView as TextView).setTextColor(
      ColorStateList.valueOf(resources.getColor(ColorRes.neutral600, null))
    )
  }

  /**
   * Uses the same screen name as the ad placement. Nothing is sent while the fragment is detached.
   */
  fun pushActionEvent(type: String, action: String) {
    context?.let {
      EventFactory.newActionEvent()
        .screen("background_screen")
        .type(type)
        .name(action)
        .push(it)
    }
  }

  /**
   * Sets the button's fill to the sheet's theme colour and its text to white.
   */
  fun applyButtonColor() {
    binding.adapter.constraintRoot.background.applyColorFilter(colorTheme)
    (binding.adapter.quaternaryView as TextView).setTextColor(
      ColorStateList.valueOf(
        resources.getColor(
          ColorRes.white,
          null
        )
      )
    )
  }


  fun showNetworkSheet() {
    // Passes the theme colour so the network sheet is tinted to match.
    val bundle = bundleOf("color_theme" to colorTheme)
    BottomSheetNetwork().apply {
      arguments = bundle
    }.show(childFragmentManager, "NetworkBottomSheetFragment")
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

}

// The sheet's views under the names the code reads them by.
private val ThemeListBinding.adapter get() = multiViewBinding
/**
 * This is the view that receives the clicks, the enabled state and the tint.
 */
private val MultiViewBinding.constraintRoot get() = primaryView
private val MultiViewBinding.downloadProgress get() = secondaryView
private val MultiViewBinding.icDownload get() = tertiaryView
