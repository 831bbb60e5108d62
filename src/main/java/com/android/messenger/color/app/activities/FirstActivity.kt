/*
 * Runs the first launch screen. onCreate draws edge-to-edge, colors the status bar from the theme,
 * hides the system bars and makes back finish the activity, and then initPage chooses the first
 * page. With no saved language, LanguageFragment is shown and a native ad may be preloaded through
 * LanguageViewModel. Otherwise an interstitial is preloaded through StartedNewViewModel and
 * StartedNewFragment is shown. Both view models are created lazily by viewModels() on first use
 * and are scoped to this activity, so they survive configuration changes.
 */
package com.android.messenger.color.app.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.resources2.Layout
import com.android.messenger.color.app.fragments.language.LanguageFragment
import com.android.messenger.color.app.fragments.language.LanguageViewModel
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment
import com.android.messenger.color.app.fragments.started_new.StartedNewViewModel
import com.android.messenger.color.app.theme.getBackground
import com.android.messenger.color.app.theme.isDarkTheme
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.utility.getCurrentLanguage
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.replacePage
import com.android.messenger.color.core.utility.extensions.updateStatusBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstActivity : Hilt_FirstActivity() {
    private val languageViewModel:LanguageViewModel by viewModels()
    private val startedNewViewModel: StartedNewViewModel by viewModels()

    override val screen: String get() ="first_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_first)
        // The status bar takes the theme background color; the appearance flag is true exactly
        // when the theme is not dark.
        this.updateStatusBarColor(getBackground())
        this.updateStatusBarAppearanceColor(!resources.isDarkTheme())
        hideSystemUI()
        handlerBackPress()
        initPage()
        // Requested after the first page is placed; the callback is empty, so nothing further runs
        // on the result.
        handleNotificationPermission { }
    }

    /**
     * Registered with this activity as lifecycle owner and enabled from the start, so back presses
     * finish the activity instead of popping fragments, unless a callback added later handles them
     * first.
     */
    private fun handlerBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    private fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If insetsController is null, nothing here changes and the bars stay visible.
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.navigationBarColor = Color.TRANSPARENT
                hide(WindowInsets.Type.systemBars())
            }
        } else {
            // Before API 30, the deprecated visibility flags give an immersive layout: content
            // extends under both bars, and the bars are hidden.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun initPage() {
        if (activePage() == null) {
            if (getCurrentLanguage() == null) {
                loadNativeLanguageStart()
                val fragment: Fragment = LanguageFragment()
                fragment.arguments = Bundle()
                replacePage(fragment, addToBackStack = false)
            } else {
                loadInterAds()
                val fragment: Fragment = StartedNewFragment()
                fragment.arguments = Bundle()
                replacePage(fragment, addToBackStack = false)
            }
        }
    }

    private fun loadNativeLanguageStart() {
        // When this config is true, the native ad is not preloaded here; otherwise it is loaded
        // only when the language and started screens are enabled by config.
        if (AdsUtil.getBooleanConfigs("load_native_in_screen")) return
        if (AdsUtil.getBooleanConfigs("enable_show_language_and_started_screen")) {
            languageViewModel.loadNative(
                "enable_native_language_page",
                "language_start_screen",
                null
            )
        }
    }

    private fun loadInterAds() {
        // Same pattern for the interstitial: a true config skips the preload here.
        if (AdsUtil.getBooleanConfigs("load_inter_start_in_screen")) return
        startedNewViewModel.loadInterstitial(this)
    }

}
