/*
 * Runs the "more" settings screen: it shows the stored user profile (avatar, name, phone), wires
 * the setting rows to MoreClickListener with integer codes 0 through 9, and drives a native ad
 * placeholder from the view model's uiState. onCreate decides whether a native ad request is
 * needed, and onViewCreated preloads an interstitial that actionWithAds later shows before running
 * deferred work. The fragment registers itself with the default EventBus in onViewCreated and
 * unregisters in onDestroyView, so refreshFontSize only touches binding while a view exists.
 * onResume re-reads badge flags from AppPref each time the screen returns.
 */
package com.android.messenger.color.app.fragments.main.more

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import billing.AdConfig
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.InterAdService
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.UserEntity
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.android.messenger.color.core.utility.helpers.loadAvatarCrop
import com.android.messenger.color.core.utility.helpers.loadImageCenterCrop
import com.android.messenger.color.core.utility.helpers.resultCropImage
import com.android.messenger.color.core.utility.helpers.resultImage
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMoreBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.R

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>() {
  /**
   * The view model is scoped to the parent fragment, so its uiState outlives this fragment's view
   * and is shared with other fragments using the same parent as owner.
   */
  private val viewModel: MoreViewModel by viewModels(ownerProducer = {
    requireParentFragment()
  })

  /**
   * Filled in onViewCreated; it opens the image picker whose result is passed on to the crop step.
   */
  var resultImageLauncher: ActivityResultLauncher<Intent?>? = null
  /**
   * Starts as the user saved in AppPref; stays null when nothing is saved, which skips the profile
   * section.
   */
  var userEntity: UserEntity? = null
  var eventBus: EventBus? = null

  @Inject
  lateinit var interAdService: InterAdService
  private val handler = Handler(Looper.getMainLooper())
  override val layoutRes: Int get() {
    return R.layout.fragment_more
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMoreBinding {
    val layoutInflated = inflater.inflate(layoutRes, parent, false)
    binding = FragmentMoreBinding.bind(layoutInflated)
    return binding
  }

  override val screen: String get() {
    return "more_screen"
  }

  /**
   * Decides the native ad state before any view exists. With the remote flag off, the state is
   * forced to LOAD_FAILED so the collector hides the container. Otherwise a load starts only if
   * the shared state is neither LOADING nor LOAD_SUCCESS, so returning to this screen after a
   * success reuses the ad, while a previous LOAD_FAILED triggers a new request.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!AdConfig.getInstance().isPurchased()) {
      val enableNative = AdsUtil.getBooleanConfigs("enable_native_setting")
      val nativeState = viewModel.uiState
      if (!enableNative) {
        nativeState.value = UiState(State.LOAD_FAILED)
      } else if (nativeState.value.state != State.LOADING
        && nativeState.value.state != State.LOAD_SUCCESS
      ) {
        viewModel.loadNative(screen)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (!AdConfig.getInstance().isPurchased()) {
      // Preloads the interstitial that actionWithAds shows, using the same screen and placement
      // keys.
      interAdService.loadInterAd(
        requireContext(),
        screen,
        "inter_edit_theme",
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
      )
    }
    if (AdConfig.getInstance().isPurchased()) {
      binding.nativeContainer.nativeView.beGone()
    }
    // Registering here pairs with the unregister in onDestroyView.
    eventBus = EventBus.getDefault()
    try {
      eventBus!!.register(this)
    } catch (e: Exception) {
      // Registration failures are ignored
    }

    // Keeps the field unchanged when no user is stored.
    AppPref.shared().getUserEntity()?.let { userEntity = it }
    // The crop callback shows the new avatar and saves a new UserEntity that copies name, last
    // name and phone from the current field. When the field is null, those three are saved as
    // null.
    val resultCropImage = resultCropImage(
      this
    ) { urlAvatar: String ->
      loadImageCenterCrop(urlAvatar, binding.avatar)
      val entity = UserEntity(
        urlAvatar,
        userEntity?.name,
        userEntity?.lastName,
        userEntity?.phoneNumber
      )
      AppPref.shared().saveUserEntity(entity)
    }
    // Chains the picker to the crop launcher: a picked image goes to cropping, and the cropped URL
    // reaches the callback above.
    resultImageLauncher = resultImage(this, resultCropImage)
    binding.changePhoto.setOnClickListener(
      MoreClickListener(
        this,
        0
      )
    )
    binding.languageSetting.setOnClickListener(
      MoreClickListener(
        this,
        1
      )
    )
    binding.advanceSetting.setOnClickListener(
      MoreClickListener(
        this,
        2
      )
    )
    binding.removeAds.root.setOnClickListener(
      MoreClickListener(
        this,
        3
      )
    )
    binding.myTheme.setOnClickListener(
      MoreClickListener(
        this,
        4
      )
    )
    if (userEntity != null) {
      // A null or empty avatar falls back to the default drawable. Otherwise the stored URL is
      // loaded.
      if (userEntity!!.avatar.isNullOrEmpty()) {
        loadAvatarCrop(
          context?.let {
            ContextCompat.getDrawable(
              it, R.drawable.ic_avatar_default
            )
          },
          binding.avatar
        )
      } else loadImageCenterCrop(userEntity!!.avatar!!, binding.avatar)
      if (userEntity != null) {
        // The full name is shown only when both parts are non-null. For example, name "Ann" with a
        // null last name shows the app name instead.
        if (userEntity!!.name != null && userEntity!!.lastName != null) {
          val nameUser = userEntity!!.name + " " + userEntity!!.lastName
          binding.nameUser.text = nameUser
        } else {
          binding.nameUser.text = context?.getString(R.string.app_name)
        }
      }

      binding.phoneNumber.text = userEntity!!.phoneNumber
    }

    // Clearing this flag hides the edit badge on the next onResume and counts toward clearing the
    // overall "more" badge.
    binding.tvEdit.setDebouncedClickListener {
      AppPref.shared().set("key.badge.more.edit", false)
      pushActionEvent("click", "btn_edit")
      findNavController().safeNavigateId(R.id.action_homeFragment_to_editProfileFragment)
    }
    binding.termOfUse.setOnClickListener(
      MoreClickListener(
        this,
        5
      )
    )
    binding.privacyPolicies.setOnClickListener(
      MoreClickListener(
        this,
        6
      )
    )
    binding.appearance.setOnClickListener(
      MoreClickListener(
        this,
        7
      )
    )
    binding.rating.setOnClickListener(
      MoreClickListener(
        this,
        8
      )
    )
    if (AdConfig.getInstance().isPurchased()) {
      binding.nativeContainer.root.beGone()
    } else {
      // This collector makes the container visible on every emission. The second collector then
      // decides its contents or hides it again for any state other than LOADING or LOAD_SUCCESS.
      viewModel.uiState.collectWhenActive(
        viewLifecycleOwner
      ) {
        binding.nativeContainer.root.visibility = View.VISIBLE
      }
      viewModel.uiState.collectWhenActive(viewLifecycleOwner) { u -> // Handle loading and error states
        when (u.state) {
          State.LOADING -> {
            // Hide native ad and show shimmer
            binding.nativeContainer.nativeView.beGone()
            binding.nativeContainer.shimmerContainer.beVisible()
          }

          State.LOAD_SUCCESS -> {
            // Hide shimmer and show native ad
            binding.nativeContainer.nativeView.beVisible()
            binding.nativeContainer.shimmerContainer.beGone()

            // Populate the native ad
            binding.nativeContainer.nativeView.populateAds(u.data)
          }

          else -> {
            // Hide the whole native container
            binding.nativeContainer.root.beGone()
          }
        }
      }
    }

    // This only ever hides the phone view, when there is no user or the number is null or empty.
    updatePhoneNumberVisibility()
    if (AdConfig.getInstance().isPurchased()) {
      binding.removeAds.root.beGone()
    }
    // The gradient runs from x 0 to the measured text width and from y 0 to the text size. With
    // CLAMP, any pixels past that range keep the end colour.
    val textWidth = binding.removeAds.tvMessageNoAds.paint.measureText(
      binding.removeAds.tvMessageNoAds.text.toString()
    )
    val shader = LinearGradient(
      0f, 0f, textWidth, binding.removeAds.tvMessageNoAds.textSize.toFloat(), intArrayOf(
        Color.parseColor("#FFFFFF"), // Colore iniziale
        Color.parseColor("#00FFB2")  // Colore finale
      ), null, Shader.TileMode.CLAMP
    )

    // Assegna lo Shader al TextPaint
    binding.removeAds.tvMessageNoAds.paint.shader = shader
    binding.securitySetting.setOnClickListener(
      MoreClickListener(
        this,
        9
      )
    )
  }

  /**
   * The top margin follows the status bar inset, or 0 when it is absent. The bottom margin is
   * pinned to 0, so nav bar and keyboard insets are ignored.
   */
  override fun onUpdateWindowInsets(
    rootView: View, statusBarInitHeight: Insets?, navBarInsets: Insets?, keyboardInsets: Insets
  ) {
    (rootView.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
      params.topMargin = statusBarInitHeight?.top ?: 0
      params.bottomMargin = 0
    }.let(rootView::setLayoutParams)
  }

  /**
   * Delivered on the main thread because it resizes views. The name is set to 24, the secondary
   * labels to 14, and each setting row refreshes its own text.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshFontSize(event: Events.RefreshFontSize) {
    AppLog.i(event.toString())

    binding.nameUser.updateTextSize(24)
    arrayOf(
      binding.tvGeneral,
      binding.tvAboutUs,
      binding.tvEdit,
      binding.changePhoto,
      binding.phoneNumber
    ).forEach {
      it.updateTextSize(14)
    }
    arrayOf(
      binding.myTheme,
      binding.languageSetting,
      binding.advanceSetting,
      binding.privacyPolicies,
      binding.termOfUse,
      binding.appearance,
      binding.securitySetting,
      binding.rating
    ).forEach {
      it.updateTextView()
    }
  }

  /**
   * The work runs in the interstitial's completion callback. Without an attached activity, it runs
   * at once with no ad.
   */
  fun actionWithAds(doWork: () -> Unit) {
    activity?.let { context ->
      interAdService.showInter(
        context,
        screen,
        "inter_edit_theme",
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
      ) {
        doWork()
      }
    } ?: doWork()
  }


  override fun onResume() {
    super.onResume()
    updatePhoneNumberVisibility()
    // Both badge keys default to true, so badges stay visible until their flag is explicitly
    // stored as false.
    binding.ivBadge.beVisibleIf(
      AppPref.shared().preferences.getBoolean("key.badge.more.edit", true)
    )
    binding.myTheme.setIsBadge(
      AppPref.shared().preferences.getBoolean("key.badge.more.my.theme", true)
    )

    // The overall "more" badge is cleared only once both the edit and my-theme flags are false.
    if (!AppPref.shared().preferences
        .getBoolean("key.badge.more.edit", true)
      && !AppPref.shared().preferences.getBoolean("key.badge.more.my.theme", true)
    ) {
      AppPref.shared().set("key.badge.more", false)
      themeAppModel?.stateMoreBadge?.value = true
    }

  }

  /**
   * The check is true when userEntity is null, when the phone is null, or when the phone is empty.
   */
  fun updatePhoneNumberVisibility() {
    if (userEntity?.phoneNumber?.isEmpty() != false || userEntity?.phoneNumber == null) {
      binding.phoneNumber.visibility = View.GONE
    }
  }

  /**
   * Stops event delivery before the binding is gone, so refreshFontSize cannot reach a destroyed
   * view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    eventBus?.unregister(this)
  }

  companion object {
    const val DEFAULT_VALUE: Int = 0
  }
}
