/*
 * Runs the alternate first launch screen, using the same window setup and back handling as
 * FirstActivity but choosing its page from two stored values. With no saved language it shows
 * LanguageNewFragment. Otherwise the boolean preference "key.choose_theme" selects
 * StartedChooseThemeFragment when false and StartedDefaultAppFragment when true. No ads are
 * preloaded here. The notification permission request depends on the outcome of initPage, so
 * initPage must run before it.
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
import androidx.fragment.app.Fragment
import app.resources2.Layout
import com.android.messenger.color.app.fragments.language.LanguageNewFragment
import com.android.messenger.color.app.fragments.started_theme.StartedChooseThemeFragment
import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppFragment
import com.android.messenger.color.app.theme.getBackground
import com.android.messenger.color.app.theme.isDarkTheme
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.utility.getCurrentLanguage
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.replacePage
import com.android.messenger.color.core.utility.extensions.updateStatusBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class FirstV2Activity : Hilt_FirstV2Activity() {

    override val screen: String get() {
        return "first_v2_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_first)
        this.updateStatusBarColor(getBackground())
        this.updateStatusBarAppearanceColor(!resources.isDarkTheme())
        hideSystemUI()
        handlerBackPress()
        initPage()
        // Checked after initPage, so the permission request is made only when activePage() still
        // reports no page after initPage has tried to place one.
        if (activePage() == null) {
            handleNotificationPermission { }
        }
    }


    /**
     * An enabled callback tied to this activity's lifecycle: back finishes the activity rather
     * than popping fragments, unless a callback added later takes the press.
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
            // On API 30 and above, the bars reappear temporarily on a swipe and the navigation bar
            // is made transparent; a null insetsController leaves the window unchanged.
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.navigationBarColor = Color.TRANSPARENT
                hide(WindowInsets.Type.systemBars())
            }
        } else {
            // Before API 30, immersive flags lay content out under the status and navigation bars,
            // hide both bars and add a translucent navigation bar.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun initPage() {
        if (activePage() == null) {
            // Both values are read up front, even though the theme flag is used only when a
            // language is saved.
            val currentLanguage = getCurrentLanguage()
            val pref = AppPref.shared()
            val defaultValue = false
            val valueClass: KClass<*> = Boolean::class
            // Typed preference read; only the Boolean branch applies to this key
            val isChooseTheme: Boolean = when (valueClass) {
                String::class -> pref.preferences.getString("key.choose_theme", defaultValue as String) as Boolean
                Int::class -> pref.preferences.getInt("key.choose_theme", (defaultValue as? Int) ?: 1) as Boolean
                // An absent key returns false, so a first run with a saved language, for example,
                // goes to StartedChooseThemeFragment.
                Boolean::class -> pref.preferences.getBoolean("key.choose_theme", defaultValue)
                Float::class -> pref.preferences.getFloat("key.choose_theme", (defaultValue as? Float) ?: -1.0f) as Boolean
                Long::class -> pref.preferences.getLong("key.choose_theme", (defaultValue as? Long) ?: -1L) as Boolean
                else -> throw Exception()
            }
            if (currentLanguage == null) {
                val fragment: Fragment = LanguageNewFragment()
                fragment.arguments = Bundle()
                replacePage(fragment, addToBackStack = false)
            } else {
                // The theme and default-app fragments are created without an arguments Bundle,
                // unlike the language page.
                if (!isChooseTheme) {
                    replacePage(StartedChooseThemeFragment(), addToBackStack = false)
                } else {
                    replacePage(StartedDefaultAppFragment(), addToBackStack = false)
                }
            }
        }
    }
}
