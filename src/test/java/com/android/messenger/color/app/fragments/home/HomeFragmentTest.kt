package com.android.messenger.color.app.fragments.home

import android.content.Intent
import android.view.View
import com.android.messenger.color.app.activities.SettingsActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.main.contact.ContactFragment
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment
import com.android.messenger.color.app.fragments.main.more.MoreFragment
import com.android.messenger.color.core.utility.extensions.activePage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.R

/** The main screen: its four tabs, the bottom bar and back, and the shortcut routes it takes. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @After
    fun tearDown() = resetAppState()

    @Test
    fun bottomBarSwitchesTabs() {
        val activity = openMainScreen()
        val home = activity.activePage() as HomeFragment
        assertTrue(home.currentChildFragment is ConversationFragment)

        val navView = home.binding.navView
        navView.findViewById<View>(R.id.contactFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is ContactFragment)
        navView.findViewById<View>(R.id.themeExploreFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is NewThemeExploreFragment)
        navView.findViewById<View>(R.id.moreFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is MoreFragment)
    }

    @Test
    fun homeShortcutOpensItsTab() {
        val activity = openMainScreen(Intent().putExtra("open_screen", "home_screen").putExtra("home_tab", "3"))
        val home = activity.activePage() as HomeFragment
        assertTrue(home.currentChildFragment is MoreFragment)
        assertEquals(R.id.moreFragment, home.binding.navView.selectedItemId)
        // the route is taken once: it is cleared from the intent
        assertEquals(null, activity.intent.getStringExtra("open_screen"))
    }

    @Test
    fun settingsShortcutOpensAdvancedSettings() {
        val activity = openMainScreen(Intent().putExtra("open_screen", "more_advance_screen"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
