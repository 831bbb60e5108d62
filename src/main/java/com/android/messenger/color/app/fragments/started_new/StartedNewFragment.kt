/*
 * Runs the onboarding start screen, which asks the user to make the app the default SMS handler
 * and then moves on to MainActivity. onCreate starts native and interstitial ad loads on the view
 * model shared with the host activity. onViewCreated observes isShowAd and nativeAdState to switch
 * between the large and small native containers and their shimmer placeholders. The set-default
 * button works only while the checkbox is ticked: it either proceeds at once when the app already
 * holds the role, or it launches the system request and lets onActivityResult resume the flow.
 * Every exit sets key_started_screen in AppPref, and most exits go through runWithAds, which may
 * show an interstitial first.
 */
package com.android.messenger.color.app.fragments.started_new

import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.activities.BaseAppActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.startActivityAndFinish
import com.android.messenger.color.core.utility.isQPlus
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdManager2
import onboarding.OnboardingAdListener
import databinding.FragmentStartedNewBinding
import links.LinkAction
import resources.R

@AndroidEntryPoint
class StartedNewFragment : Hilt_StartedNewFragment<FragmentStartedNewBinding>() {

    /**
     * Set on each button press so that onActivityResult continues only after this screen has
     * launched a request. Nothing resets it to false afterwards.
     */
    private var awaitingRoleResult: Boolean = false
    /**
     * Scoped to the activity, so an ad already loaded there is reused, and the check in onCreate
     * can skip a reload when nativeAdState already holds data.
     */
    private val viewModel by activityViewModels<StartedNewViewModel>()
    /**
     * Passed to both startActivityForResult calls. onActivityResult does not compare against it.
     */
    private val requestCode = 1

    override val layoutRes: Int get() = R.layout.fragment_started_new
    override val screen: String get() = "onboarding_screen_new"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStartedNewBinding {
        binding = FragmentStartedNewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues whatever resultCode the system returns, so declining the role still leads to
        // the main screen.
        if (awaitingRoleResult) {
            // Posting on the main looper with a 300 ms delay runs the transition after this
            // callback has returned.
            Handler(Looper.getMainLooper()).postDelayed({
                runWithAds { openMainAndFinish() }
            }, 300)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads when the in-screen flag is on or when there is no cached ad. For example, with the
        // flag false and an ad already present, no request is made and the cached ad is shown.
        if (AdsUtil.getBooleanConfigs("load_native_in_screen") || viewModel.nativeAdState.value.data == null) {
            // The large-layout flag picks the config key. The small variant also passes a fixed ad
            // unit id, while the large one passes null.
            when (AdsUtil.getBooleanConfigs("enable_native_start_page")) {
                true -> viewModel.loadNative("enable_native_start_page", null)
                false -> viewModel.loadNative("enable_small_native_start_page", "ca-app-pub-0000000000000000/0000000000")
            }
        }
        // The same flag is read again in runWithAds to choose between showInterstitial and the
        // loaded-check path with forceShowInterstitial.
        if (AdsUtil.getBooleanConfigs("load_inter_start_in_screen")) {
            context?.let {
                viewModel.loadInterstitial(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container matching the flag becomes visible whatever the emitted value is. The value
        // only decides whether extra top padding is applied.
        viewModel.isShowAd.collectWhenActive(viewLifecycleOwner) {
            when (AdsUtil.getBooleanConfigs("enable_native_start_page")) {
                true -> {
                    binding.nativeContainerSmall.root.beGone()
                    binding.nativeContainer.root.beVisible()
                    // Large layout uses 12 top padding, and the small layout below uses 64.
                    if (it) binding.container.updatePadding(top = 12)
                }

                false -> {
                    binding.nativeContainer.root.beGone()
                    binding.nativeContainerSmall.root.beVisible()
                    if (it) binding.container.updatePadding(top = 64)
                }
            }
        }
        // Every state besides LOADING and LOAD_SUCCESS hides both containers, so no ad space
        // remains after a failure.
        viewModel.nativeAdState.collectWhenActive(viewLifecycleOwner) {
            when (it.state) {
                State.LOADING -> {
                    when (AdsUtil.getBooleanConfigs("enable_native_start_page")) {
                        true -> {
                            binding.nativeContainer.nativeView.beGone()
                            binding.nativeContainer.shimmerContainer.beVisible()
                        }

                        false -> {
                            binding.nativeContainerSmall.nativeView.beGone()
                            binding.nativeContainerSmall.shimmerContainer.beVisible()
                        }
                    }
                }

                // The flag is read again here, so each state update targets the same container
                // that the isShowAd collector made visible.
                State.LOAD_SUCCESS -> {
                    when (AdsUtil.getBooleanConfigs("enable_native_start_page")) {
                        true -> {
                            binding.nativeContainer.nativeView.beVisible()
                            binding.nativeContainer.shimmerContainer.beGone()
                            binding.nativeContainer.nativeView.populateAds(it.data)
                        }

                        false -> {
                            binding.nativeContainerSmall.nativeView.beVisible()
                            binding.nativeContainerSmall.shimmerContainer.beGone()
                            binding.nativeContainerSmall.nativeView.populateAds(it.data)
                        }
                    }
                }

                else -> {
                    binding.nativeContainer.root.beGone()
                    binding.nativeContainerSmall.root.beGone()
                }
            }
        }
        // An unchecked box dims the button to half alpha and disables it, so the role request can
        // only start after the box is ticked.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSetDefault.alpha = if (isChecked) 1f else 0.5f
            binding.btnSetDefault.isEnabled = isChecked
        }
        // The indices 0 and 1 passed to LinkAction tell the terms link apart from the privacy
        // link.
        binding.tvTermOfServiceAndPolice.makeLinks(
            Pair(getString(R.string.terms_of_service), LinkAction(this, 0)),
            Pair(getString(R.string.privacy_policies), LinkAction(this, 1)),
        )
        binding.btnSetDefault.setDebouncedClickListener {
            pushActionEvent("click", "btn_set_default")
            awaitingRoleResult = true
            // When the app is already the default, onboarding is marked done and MainActivity
            // opens after any interstitial.
            if (requireContext().isDefaultSMSApp()) {
                AppPref.shared().set("key_started_screen", true)
                runWithAds { startActivityAndFinish(Intent(requireContext(), MainActivity::class.java)) }
            } else {
                val activity = activity as? BaseAppActivity
                // Without a BaseAppActivity host, the flow skips both the ad and the role request.
                if (activity == null) {
                    openMainAndFinish()
                    return@setDebouncedClickListener
                }
                // Android Q and later use RoleManager. If the manager is null or ROLE_SMS is
                // unavailable, the press does nothing further.
                if (isQPlus()) {
                    val roleManager = activity.getSystemService(RoleManager::class.java)
                    if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                        // The role can already be held even though isDefaultSMSApp returned false,
                        // so this case proceeds directly.
                        if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                            runWithAds { openMainAndFinish() }
                        } else {
                            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                            startActivityForResult(intent, requestCode)
                        }
                    }
                } else {
                    // Before Q, the system default package is compared with this app's package.
                    // Only a mismatch launches the change-default intent, which carries the
                    // package extra.
                    val defaultSms = Telephony.Sms.getDefaultSmsPackage(context)
                    if (defaultSms != activity.packageName) {
                        val intent = Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT")
                        intent.putExtra("package", activity.packageName)
                        startActivityForResult(intent, requestCode)
                    } else {
                        runWithAds { openMainAndFinish() }
                    }
                }
            }
        }

        // The initial checkbox and button state mirror whether the app is currently the default
        // SMS app.
        if (requireContext().isDefaultSMSApp()) {
            binding.btnSetDefault.alpha = 1f
            binding.checkBox.isChecked = true
            binding.btnSetDefault.isEnabled = true
        } else {
            binding.btnSetDefault.alpha = .5f
            binding.checkBox.isChecked = false
            binding.btnSetDefault.isEnabled = false
        }
    }

    // Shows the start interstitial when enabled, then runs onFinish; runs it directly without an activity.
    private fun runWithAds(onFinish: () -> Unit) {
        // With no attached activity, the elvis branch runs onFinish directly without any ad.
        activity?.let { currentActivity ->
            if (AdsUtil.getBooleanConfigs("load_inter_start_in_screen")) {
                val model = viewModel
                val onFinished: () -> Unit = { onFinish() }
                // When inter_start_page is off, both branches skip the ad and continue
                // immediately.
                if (!AdsUtil.getBooleanConfigs("inter_start_page")) {
                    onFinished()
                } else {
                    AdManager2.getInstance().showInterstitial(
                        currentActivity,
                        model.interstitialAd,
                        "onboarding_screen_new",
                        OnboardingAdListener(2, onFinished)
                    )
                }
            } else {
                val model = viewModel
                val onFinished: () -> Unit = { onFinish() }
                if (!AdsUtil.getBooleanConfigs("inter_start_page")) {
                    onFinished()
                } else {
                    val interstitialAd = model.interstitialAd
                    // In this path the ad is shown only if it is already loaded. A null or
                    // unloaded ad continues at once.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        AdManager2.getInstance().forceShowInterstitial(
                            currentActivity,
                            model.interstitialAd,
                            "onboarding_screen_new",
                            OnboardingAdListener(1, onFinished),
                            false
                        )
                    } else {
                        onFinished()
                    }
                }
            }
        } ?: onFinish()
    }

    private fun openMainAndFinish() {
        // The flag is stored before MainActivity starts, so it is set by the time this fragment's
        // activity finishes.
        AppPref.shared().set("key_started_screen", true)
        startActivityAndFinish(Intent(requireContext(), MainActivity::class.java))
    }
}
