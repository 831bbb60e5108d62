package com.android.messenger.color.core.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.window.layout.d_2

import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.models.ThemeAppModel
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.actionBack
import com.android.messenger.color.core.utility.extensions.goBack
import com.quaravex.eventlog.lib.common.EventScreen
import com.quaravex.eventlog.lib.data.EventFactory

import e.r_2

import javax.inject.Inject

import q0.k2_2
import q0.q0_2

import u2.a_2
import u2.b_2

import app.window.j_2
import app.window.l_2

abstract class BaseAppActivity : Hilt_BaseAppActivity(), EventScreen {

    open val progressView: View?
        get() = null

    @Inject
    lateinit var themeAppModel: ThemeAppModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any stored option other than Dark or Light follows the system night mode.
        when (AppPref.shared().themeOption()) {
            "Dark" -> changeThemeInApp(2)
            "Light" -> changeThemeInApp(1)
            else -> changeThemeInApp(-1)
        }

        trackingImp(savedInstanceState)
        computeWindowSizeClasses()
    }

    open fun callBackHandlerOnActivePage(): Boolean {
        return goBack(this)
    }

    private fun doDuringOnKeyDown(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> callBackHandlerOnActivePage()
            else -> false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only when the active page handles it; otherwise default key handling
        // runs.
        return doDuringOnKeyDown(keyCode) || super.onKeyDown(keyCode, event)
    }

    internal fun doOnBackPress(): Boolean {
        return callBackHandlerOnActivePage()
    }

    open fun handleBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // actionBack runs only when the active page did not handle back.
                if (!doOnBackPress()) actionBack(this@BaseAppActivity)
            }
        })
    }

    open fun trackingImp(savedInstanceState: Bundle?) {
        // A recreation after a configuration change, such as rotation, logs no new impression; a
        // first launch has no bundle and reads false.
        val isChangingConfigurations = savedInstanceState?.getBoolean("isChangingConfigurations") ?: false
        if (isChangingConfigurations) return
        EventFactory.newImpressionEvent()
            .screen(screen)
            .push(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by trackingImp when the activity is recreated.
        outState.putBoolean("isChangingConfigurations", isChangingConfigurations)
    }

    override val context: Context
        get() = this

    override val screen: String
        get() = ""

    fun changeThemeInApp(mode: Int) {
        // With -1, currentMode comes from the system night flag as 2 or 1, so r_2.q(-1) is always
        // called.
        val currentMode = if (mode == -1) {
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                2
            } else {
                1
            }
        } else {
            r_2.p
        }
        if (mode != currentMode) {
            r_2.q(mode)
        }
    }

    private fun computeWindowSizeClasses() {
        val windowMetrics: j_2 = (d_2.a() as l_2).a(this)

        val metrics: Rect = windowMetrics.a()
        // Pixels over density give dp: 1080 px at density 2.625 is about 411 dp, under the 600
        // breakpoint.
        val width = metrics.width() / resources.displayMetrics.density
        val height = metrics.height() / resources.displayMetrics.density

        // A non-positive size throws IllegalArgumentException from onCreate.
        require(width > 0f) { "Width must be positive, received $width" }
        val widthWindowSizeClass = when {
            width < 600f -> b_2.b
            width < 840f -> b_2.c
            else -> b_2.d
        }

        require(height > 0f) { "Height must be positive, received $height" }
        val heightWindowSizeClass = when {
            height < 480f -> a_2.b
            height < 900f -> a_2.c
            else -> a_2.d
        }

        AppLog.i("computeWindowSizeClasses: -- widthWindowSizeClass: $widthWindowSizeClass --- heightWindowSizeClass: $heightWindowSizeClass")
    }


    fun applyWindowInsets(
        root: View, isApplyPadding: Boolean = true
    ) {
        q0_2.u(root) { viewRoot: View, insets: k2_2 ->
            val systemWindows = if (insets.g(1)) insets.a(1) else null
            val ime = if (insets.g(2)) insets.a(2) else null

            // Left and right padding stay; top and bottom are replaced, with 0 when an inset is
            // absent.
            if (isApplyPadding) {
                viewRoot.setPadding(
                    viewRoot.paddingLeft,
                    systemWindows?.b ?: 0,
                    viewRoot.paddingRight,
                    ime?.d ?: 0,
                )
            } else {
                // Throws ClassCastException unless the parent gives margin layout params.
                val lp = viewRoot.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = systemWindows?.b ?: 0
                lp.bottomMargin = ime?.d ?: 0
                viewRoot.layoutParams = lp
            }

            k2_2.b
        }
    }


}
