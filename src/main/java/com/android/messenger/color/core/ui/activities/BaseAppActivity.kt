/*
 * Base activity that applies the saved theme choice, records a screen impression once per real
 * creation and measures the window size class during creation. Back presses from both the key
 * event and the back dispatcher go through callBackHandlerOnActivePage, which subclasses override.
 * When it returns false, the dispatcher path falls back to actionBack and the key path falls back
 * to the default handling. onSaveInstanceState stores the configuration-change flag, and
 * trackingImp reads it on the next creation to skip a repeated impression. Subclasses also get
 * helpers that fit a root view to the system bar insets and log actions under their screen name.
 */
package com.android.messenger.color.core.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator

import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.ThemeAppModel
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.actionBack
import com.android.messenger.color.core.utility.extensions.goBack
import com.quaravex.eventlog.lib.common.EventScreen
import com.quaravex.eventlog.lib.data.EventFactory

import javax.inject.Inject


abstract class BaseAppActivity : Hilt_BaseAppActivity(), EventScreen {

    open val progressView: View?
        get() = null

    /**
     * Set by Hilt injection during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var themeAppModel: ThemeAppModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Maps the stored option to AppCompat night modes: 2 is always dark, 1 is always light,
        // and -1, used for any other value, follows the system.
        when (AppPref.shared().themeOption()) {
            "Dark" -> changeThemeInApp(2)
            "Light" -> changeThemeInApp(1)
            else -> changeThemeInApp(-1)
        }

        trackingImp(savedInstanceState)
        computeWindowSizeClasses()
        onUpdateStatusAndNavigation()
    }

    /** Colours the window, status bar and navigation bar for the screen; the screens that have a look of their own override it. */
    open fun onUpdateStatusAndNavigation() {
    }

    open fun callBackHandlerOnActivePage(): Boolean {
        return goBack()
    }

    private fun doDuringOnKeyDown(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> callBackHandlerOnActivePage()
            else -> false
        }
    }

    /**
     * A back key handled by callBackHandlerOnActivePage is consumed here; any other key, or a back
     * press it does not handle, goes to the default onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return doDuringOnKeyDown(keyCode) || super.onKeyDown(keyCode, event)
    }

    internal fun doOnBackPress(): Boolean {
        return callBackHandlerOnActivePage()
    }

    open fun handleBackPressedDispatcher() {
        // The activity is the lifecycle owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!doOnBackPress()) this@BaseAppActivity.actionBack()
            }
        })
    }

    open fun trackingImp(savedInstanceState: Bundle?) {
        // A missing bundle or key reads as false, so a first launch records an impression, while a
        // recreation after rotation finds true and skips it.
        val isChangingConfigurations = savedInstanceState?.getBoolean("isChangingConfigurations") ?: false
        if (isChangingConfigurations) return
        EventFactory.newImpressionEvent()
            .screen(screen)
            .push(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isChangingConfigurations", isChangingConfigurations)
    }

    val context: Context
        get() = this

    override val screen: String
        get() = ""

    fun changeThemeInApp(mode: Int) {
        // With -1, currentMode comes from the system night flag as 2 or 1, so setDefaultNightMode(-1) is always
        // called.
        val currentMode = if (mode == -1) {
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                2
            } else {
                1
            }
        } else {
            AppCompatDelegate.getDefaultNightMode()
        }
        // For 1 or 2, the mode is set only when it differs from the current default, so repeated
        // onCreate calls leave it unchanged.
        if (mode != currentMode) {
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    private fun computeWindowSizeClasses() {
        val windowMetrics: WindowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

        val metrics: Rect = windowMetrics.bounds
        // Converts pixels to dp: a 1080 x 2340 px window at density 2.625 is about 411 x 891 dp,
        // which gives a COMPACT width and a MEDIUM height.
        val width = metrics.width() / resources.displayMetrics.density
        val height = metrics.height() / resources.displayMetrics.density

        // A zero-size window makes require throw IllegalArgumentException, which fails onCreate.
        require(width > 0f) { "Width must be positive, received $width" }
        val widthWindowSizeClass = when {
            width < 600f -> WindowWidthSizeClass.COMPACT
            width < 840f -> WindowWidthSizeClass.MEDIUM
            else -> WindowWidthSizeClass.EXPANDED
        }

        require(height > 0f) { "Height must be positive, received $height" }
        val heightWindowSizeClass = when {
            height < 480f -> WindowHeightSizeClass.COMPACT
            height < 900f -> WindowHeightSizeClass.MEDIUM
            else -> WindowHeightSizeClass.EXPANDED
        }

        // The size classes are only logged; nothing else in this class keeps them.
        AppLog.i("computeWindowSizeClasses: -- widthWindowSizeClass: $widthWindowSizeClass --- heightWindowSizeClass: $heightWindowSizeClass")
    }


    fun applyWindowInsets(
        root: View, isApplyPadding: Boolean = true
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { viewRoot: View, insets: WindowInsetsCompat ->
            val statusBars = if (insets.isVisible(WindowInsetsCompat.Type.statusBars())) insets.getInsets(WindowInsetsCompat.Type.statusBars()) else null
            // An open keyboard replaces the navigation bar inset at the bottom.
            val bottomInsets = if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime())
                else if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) insets.getInsets(WindowInsetsCompat.Type.navigationBars()) else null

            // Padding keeps the existing left and right values and replaces top and bottom; a
            // hidden bar counts as 0.
            if (isApplyPadding) {
                viewRoot.setPadding(
                    viewRoot.paddingLeft,
                    statusBars?.top ?: 0,
                    viewRoot.paddingRight,
                    bottomInsets?.bottom ?: 0,
                )
            } else {
                // This branch needs the root's layout params to be MarginLayoutParams; any other
                // type throws ClassCastException.
                val lp = viewRoot.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = statusBars?.top ?: 0
                lp.bottomMargin = bottomInsets?.bottom ?: 0
                viewRoot.layoutParams = lp
            }

            // Returning CONSUMED stops these insets from reaching child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Logs a user action (for example "click", "btn_policy") under this screen's name.
     */
    open fun pushActionEvent(type: String?, action: String) {
        // A null type is passed through unchanged, and this activity serves as the context for the
        // push.
        EventFactory.newActionEvent()
            .screen(screen)
            .type(type)
            .name(action)
            .push(this)
    }
}
