/*
 * Drives the More tab from the real main screen: it selects the tab through the home page's view
 * model, then taps each row in turn and checks where that tap lands. The advanced row is checked
 * through Robolectric's record of started activities, while appearance and language are checked as
 * the activity's active page. Because those two open over the home page, a back press between them
 * has to bring the home page back before the language row can be tapped.
 */
package com.android.messenger.color.app.fragments.main.more

import android.view.View
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.SettingsActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.appearance.AppearanceFragment
import com.android.messenger.color.app.fragments.home.HomeFragment
import com.android.messenger.color.app.fragments.home.openMainScreen
import com.android.messenger.color.app.fragments.language.LanguageSettingFragment
import com.android.messenger.color.core.utility.extensions.activePage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab's rows open their pages: advanced settings, appearance and language. */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    @After
    fun tearDown() = resetAppState()

    @Test
    fun rowsOpenTheirPages() {
        val activity = openMainScreen()
        val home = activity.activePage() as HomeFragment
        // Index 3 is the tab whose child is cast to MoreFragment below; any other index fails that
        // cast.
        home.viewModel.selectTab(3)
        idle()
        val more = home.currentChildFragment as MoreFragment

        // the rows wait for the interstitial, which never fills here
        more.requireView().findViewById<View>(ResourceIds.advance_setting).performClick()
        idle()
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so it is read
        // once only.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        more.requireView().findViewById<View>(ResourceIds.appearance).performClick()
        idle()
        assertTrue(activity.activePage() is AppearanceFragment)

        // Back pops the appearance page so the home page is active again; its current child is
        // then read afresh from it for the language row.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (activity.activePage() as HomeFragment).currentChildFragment!!.requireView().findViewById<View>(ResourceIds.language_setting).performClick()
        idle()
        assertTrue(activity.activePage() is LanguageSettingFragment)
    }
}
