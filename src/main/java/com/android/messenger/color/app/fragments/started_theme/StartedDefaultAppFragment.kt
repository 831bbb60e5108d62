/*
 * Runs the onboarding step where the user accepts the terms and makes the app the default SMS
 * handler, then moves on to MainActivity. A checkbox gates the button, and the button calls
 * requestDefaultSms. If the app is not yet the SMS handler, requestDefaultSms opens the system
 * role or change-default screen, and onActivityResult continues from there. If it already is, it
 * asks for permissions in a chain. Both paths end in runWithAds and then goToMain. The view model
 * supplies the theme preview and native ad state, which are collected only while the view
 * lifecycle is active.
 */
package com.android.messenger.color.app.fragments.started_theme

import themepreview.ThemePreviewAdapter
import app.theme.DefaultAppClickListener
import app.ads.AdManager2
import onboarding.OnboardingAdListener
import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.WebViewActivity
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.activities.BaseAppActivity
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.extensions.populateAds
import com.android.messenger.color.core.ui.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.startActivityAndFinish
import com.android.messenger.color.core.utility.isQPlus
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.StartedDefaultAppBinding
import com.android.messenger.color.core.ui.fragments.dialog.listener.OnActionInDialogListener
import app.resources2.Layout
import app.resources2.StringIds

@AndroidEntryPoint
class StartedDefaultAppFragment : Hilt_StartedDefaultAppFragment<StartedDefaultAppBinding>(), OnActionInDialogListener {

    val viewModel: StartedDefaultAppViewModel by viewModels()
    /**
     * The role request and the pre-Q change-default request share this code, and onActivityResult
     * does not tell them apart.
     */
    private val roleRequestCode = 1

    /**
     * Passed as the screen argument to showInterstitial in runWithAds.
     */
    override val screen: String
        get() = "started_default_app_screen"
    override val layoutRes: Int get() = Layout.fragment_started_default_app

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StartedDefaultAppBinding {
        // Stored in the base class binding property before returning, because initView and
        // observeAds read binding rather than the return value.
        binding = StartedDefaultAppBinding.inflate(
            inflater,
            container,
        )
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The remote-config key gates the load and is also the identifier passed to loadNative.
        if (AdsUtil.getBooleanConfigs("enable_native_start_default_page")) {
            viewModel.loadNative("enable_native_start_default_page")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeAds collects with viewLifecycleOwner, so it can only start once the view exists.
        observeAds()
        observeAds()
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            //check box
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                btnSetDefault.alpha = if (isChecked) 1f else 0.5f
                // Unchecked leaves the button disabled at half opacity, so the default request
                // cannot start until the terms box is ticked.
                btnSetDefault.isEnabled = isChecked
            }

            //link terms of use and privacy
            tvTermOfServiceAndPolice.makeLinks(
                Pair(
                    getString(StringIds.terms_of_service),
                    DefaultAppClickListener(this@StartedDefaultAppFragment, 0)
                ),
                Pair(
                    getString(StringIds.privacy_policies),
                    DefaultAppClickListener(this@StartedDefaultAppFragment, 1)
                ),

                )

            //go to set default
            btnSetDefault.setDebouncedClickListener {
                pushActionEvent("click", "btn_set_default")
                requestDefaultSms()
            }

            // Assigning isChecked below runs the listener above whenever the state changes; the
            // explicit alpha and enabled values cover the case where it does not.
            if (isDefaultSMSApp(context)) {
                btnSetDefault.alpha = 1f
                checkBox.isChecked = true
                btnSetDefault.isEnabled = true
            } else {
                btnSetDefault.alpha = 0.5f
                checkBox.isChecked = false
                btnSetDefault.isEnabled = false
            }

            val previewAdapter = ThemePreviewAdapter()
            themePreview.adapter = previewAdapter

            // observe theme
            viewModel.themeStateFlow.collectWhenActive(viewLifecycleOwner) {
                // A null theme gives an empty preview list and, on the next line, isThemeLocal
                // false.
                val previewTheme = it?.thumbPreviewList() ?: emptyList()
                previewAdapter.submitList(previewTheme)
                previewAdapter.isThemeLocal = it != null && it.isThemeLocal()
                // Changing only the isThemeLocal flag leaves the list unchanged, so the full
                // refresh redraws the rows with the new flag.
                previewAdapter.notifyDataSetChanged()
            }

            // Applies only when the saved state marks a configuration change and the view model
            // still holds a theme.
            if (savedInstanceState?.getBoolean("isChangingConfigurations") == true && viewModel.themeStateFlow.value != null) {
                val theme = viewModel.themeStateFlow.value?.theme
                if (theme != null && theme.themeId == -1L) {
                    // After a configuration change, a theme with id -1 is replaced by the local default theme
                    viewModel.themeStateFlow.value = ThemeDetail.localDefaultTheme()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flow continues to the main screen whatever result or request code comes back, with
        // an interstitial first when the configs enable it.
        runWithAds {
            goToMain()
        }
    }

    fun requestDefaultSms() {
        // A host that is not a BaseAppActivity skips the whole request and goes straight to the
        // main screen.
        val baseActivity = activity as? BaseAppActivity ?: return goToMain()
        if (isQPlus()) {
            // If the role service is missing or the SMS role is unavailable, the method returns
            // without navigating, so the user stays on this screen.
            val roleManager = baseActivity.getSystemService(RoleManager::class.java) ?: return
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                // Already holding the role: permissions 13 and 14 must each be granted to go on,
                // while the result of 5 is ignored before navigating. A denial stops the chain
                // silently.
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    (activity as? BaseSimpleActivity)?.let { simpleActivity ->
                        simpleActivity.handlePermission(13) {
                            if (it) {
                                simpleActivity.handlePermission(14) {
                                    if (it) {
                                        simpleActivity.handlePermission(5) {
                                            runWithAds {
                                                goToMain()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The system role dialog reports back through onActivityResult.
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                    startActivityForResult(intent, roleRequestCode)
                }
            }
        } else {
            // Before Q there is no RoleManager, so the default handler is found by comparing
            // package names. The branch below runs the same permission chain as the role path.
            val defaultPackage =
                Telephony.Sms.getDefaultSmsPackage(context)
            if (defaultPackage == baseActivity.packageName) {
                (activity as? BaseSimpleActivity)?.let { simpleActivity ->
                    simpleActivity.handlePermission(13) {
                        if (it) {
                            simpleActivity.handlePermission(14) {
                                if (it) {
                                    simpleActivity.handlePermission(5) {
                                        runWithAds {
                                            goToMain()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The legacy change-default dialog names this package as the candidate and also
                // returns through onActivityResult.
                val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, baseActivity.packageName)
                startActivityForResult(intent, roleRequestCode)
            }
        }

    }

    /**
     * Opens WebViewActivity with "title" and "url" extras. Nothing happens if the fragment is
     * detached.
     */
    fun openTermsOfService() {
        activity?.let { activity ->
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", context?.getString(StringIds.terms_of_service))
            intent.putExtra("url", "https://legal.example/terms-of-use")
            startActivity(intent)
        }
    }

    /**
     * Same as openTermsOfService, but with the privacy title and address.
     */
    fun openPrivacyPolicy() {
        activity?.let { activity ->
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", context?.getString(StringIds.privacy_policies))
            intent.putExtra("url", "https://legal.example/privacy-policy")
            startActivity(intent)
        }
    }

    fun goToMain() {
        // The start-screen preference flag is written before navigation, so it is stored even
        // though this activity then finishes.
        AppPref.shared().set("key_started_screen", true)
        startActivityAndFinish(Intent(context, MainActivity::class.java))
        // Runs after the navigation call. context? makes it a no-op if the fragment no longer has
        // a context.
        context?.setUserProperty("first_user_state", "first_default")
    }

    // Shows the start interstitial before the action when it is enabled in the configs
    fun runWithAds(nextAction: () -> Unit) {
        // With no activity, nextAction runs directly.
        activity?.let { activity ->
            if (AdsUtil.getBooleanConfigs("load_inter_start_in_screen")) {
                val action = { nextAction() }
                if (!AdsUtil.getBooleanConfigs("inter_start_page")) {
                    action()
                } else {
                    // The action runs from the listener callback, so navigation waits for the ad
                    // flow to report back.
                    AdManager2.getInstance().showInterstitial(activity, null, screen, OnboardingAdListener(2) { action() })
                }
            } else {
                val action = { nextAction() }
                if (!AdsUtil.getBooleanConfigs("inter_start_page")) {
                    action()
                } else {
                    action()
                }
            }
        } ?: nextAction()
    }

    /**
     * uiState shows or hides the whole native ad container. uiStateFlow switches between the
     * shimmer placeholder and the loaded ad.
     */
    fun observeAds() {
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
            binding.nativeContainerSmall.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.uiStateFlow.collectWhenActive(viewLifecycleOwner) {
            val adsView = binding.nativeContainerSmall
            when (it.state) {
                State.LOADING -> {
                    adsView.nativeView.beGone()
                    adsView.shimmerContainer.beVisible()
                }

                State.LOAD_SUCCESS -> {
                    adsView.nativeView.beVisible()
                    adsView.shimmerContainer.beGone()
                    // The cast assumes that LOAD_SUCCESS always carries a NativeAd. Any other data
                    // type throws here.
                    adsView.nativeView.populateAds(it.data as NativeAd)
                }

                else -> {
                    // Every other state hides the container root, shimmer included.
                    adsView.root.beGone()
                }
            }
        }
    }
}
