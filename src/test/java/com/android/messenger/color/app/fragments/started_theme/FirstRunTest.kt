/*
 * Walks the first-run flow from a launcher start to the main screen: language list, starter-theme
 * pager, then the default-app page with its terms check box and SMS role request. resetAppState
 * runs before and after the test, so it starts from clean preferences and database and leaves none
 * behind. Each step taps a view and idles, then checks which page activePage() reports. The role
 * grant is simulated through the RoleManager shadow: the role is made available before the
 * request, and marked held before the RESULT_OK answer is delivered. At the end the test checks
 * the stored language, the started-screen flag and the active theme in Room.
 */
package com.android.messenger.color.app.fragments.started_theme

import android.app.Activity
import android.app.role.RoleManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.follow
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.startFromLauncher
import com.android.messenger.color.app.fragments.language.LanguageNewFragment
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.utility.extensions.activePage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * Clicks the view with this id on the activity, then idles so the click's posted navigation
     * runs before the next check.
     */
    private fun FragmentActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun firstStartTapsThroughToTheMainScreenWithTheChosenLanguageAndTheme() {
        val activity = startFromLauncher() as FragmentActivity
        assertTrue(activity.activePage() is LanguageNewFragment)

        // language: pick the third row (French) and go on
        val languages = activity.findViewById<RecyclerView>(ResourceIds.rv_language_list)
        // Row 2 has to be laid out already: findViewHolderForAdapterPosition returns null for an
        // unbound row, and the !! would then throw.
        languages.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.tap(ResourceIds.iv_next)
        assertTrue(activity.activePage() is StartedChooseThemeFragment)

        // starter theme: swipe to the page after the default theme (the first intro theme) and go on
        val pager = activity.findViewById<ViewPager2>(ResourceIds.view_page)
        // Passing false for smoothScroll switches the page at once, with no animation that would
        // need more frames.
        pager.setCurrentItem(2, false)
        idle()
        // Index 2 of readOnlyThemes is taken to match pager page 2; its themeId is compared at the
        // end with the theme the database reports as active.
        val chosen = (activity.activePage() as StartedChooseThemeFragment).viewModel.readOnlyThemes.value[2]
        activity.tap(ResourceIds.iv_next)
        // One idle is not enough for the move to the default-app page, so the test polls until
        // that page is active.
        idleUntil { activity.activePage() is StartedDefaultAppFragment }
        assertTrue(activity.activePage() is StartedDefaultAppFragment)

        // set as default: accept the terms, ask for the SMS role, the system grants it
        val roleManager = activity.getSystemService(RoleManager::class.java)
        // The role must be available before the button is tapped, so the fragment has a role to
        // request.
        shadowOf(roleManager).addAvailableRole(RoleManager.ROLE_SMS)
        activity.tap(ResourceIds.check_box)
        activity.tap(ResourceIds.btn_set_default)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        // The role is marked held before the result comes in, so any check of the role after
        // RESULT_OK sees it as granted.
        shadowOf(roleManager).addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()

        assertEquals(MainActivity::class.java, follow(activity)!!.javaClass)
        // The default of "" makes a missing key.language entry fail the comparison instead of
        // throwing.
        assertEquals("fr_FR", AppPref.shared().preferences.getString("key.language", ""))
        assertTrue(AppPref.shared().preferences.getBoolean("key_started_screen", false))
        // first() takes the flow's current emission, and runBlocking waits for it on the test
        // thread.
        val active = runBlocking {
            MessagesDatabase.getInstance(RuntimeEnvironment.getApplication()).ThemeDao().getThemeActive().first()
        }
        assertEquals(chosen.theme.themeId, active!!.theme.themeId)
    }
}
