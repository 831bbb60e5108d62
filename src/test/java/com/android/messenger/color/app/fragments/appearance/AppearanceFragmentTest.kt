/*
 * Opens the appearance page in the main activity, picks dark, and checks that the choice is
 * stored, that the activity is recreated in night mode and that the dark radio is then checked.
 * setUp and tearDown clear AppCompat's remembered activities so only this screen is recreated, and
 * tearDown also restores the default night mode, locales and app state.
 */
package com.android.messenger.color.app.fragments.appearance

import android.content.res.Configuration
import android.view.View
import android.widget.RadioButton
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.forgetOtherActivities
import com.android.messenger.color.app.fragments.idleMain
import com.android.messenger.color.app.fragments.restoreThemeAndLocales
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import com.android.messenger.color.core.datastore.AppPref
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The appearance page: dark recreates the screen in the night palette and is stored. */
@RunWith(RobolectricTestRunner::class)
class AppearanceFragmentTest {

    @Before
    fun setUp() = forgetOtherActivities()

    @After
    fun tearDown() {
        restoreThemeAndLocales()
        resetAppState()
    }

    @Test
    fun darkRecreatesTheScreenDark() {
        val controller = openNavPage(ResourceIds.appearanceFragment)
        val before = controller.get()
        // Before any choice is made, the page starts on the automatic option.
        assertTrue(controller.page().requireView().findViewById<RadioButton>(ResourceIds.radio_auto).isChecked)

        controller.page().requireView().findViewById<View>(ResourceIds.ll_dark).performClick()
        // Idling lets the recreation set off by the night-mode change finish before the checks
        // run.
        idleMain()

        assertEquals("Dark", AppPref.shared().themeOption())
        val activity = controller.get()
        // controller.get() now returns the recreated activity, so a different instance proves the
        // screen was rebuilt.
        assertTrue(activity !== before)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(0xFF15171A.toInt(), activity.getColor(resources.R.color.background))
        assertTrue(controller.page().requireView().findViewById<RadioButton>(ResourceIds.radio_dark).isChecked)
    }
}
