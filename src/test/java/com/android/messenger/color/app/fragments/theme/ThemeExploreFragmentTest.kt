/*
 * Tests the theme category pages against a ThemeContentServer started fresh for each test. setUp
 * resets app state, starts the server, sets up remote config, turns the key.tour.tool.tip
 * preference off and marks the device online, all before any screen opens. tearDown stops the
 * server and then resets state. The test opens the main screen, taps the explore entry, picks the
 * row whose text includes "Category", and waits for a ThemeExploreFragment with four tabs. It then
 * checks the tab titles and that tab 2's paged list fills once the synced themes are in Room.
 * Every wait goes through await, which idles the looper for up to 20 seconds.
 */
package com.android.messenger.color.app.fragments.theme

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.activities.setOnline
import com.android.messenger.color.app.fragments.home.openMainScreen
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.datastore.AppPref
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import themeserver.ThemeContentServer

/**
 * The category pages against the stand-in theme server: the explore tab's category entry opens
 * them, they sync the catalogue when nothing is stored and show one tab and page per category.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeExploreFragmentTest {
    /**
     * Owned by this test instance: started in setUp and stopped in tearDown, so no two tests share
     * one server.
     */
    private val server = ThemeContentServer()
    private val app = Screens.app

    @Before
    fun setUp() {
        resetAppState()
        server.start()
        setUpRemoteConfig()
        // Written before any screen opens, so the screens read false from the start.
        AppPref.shared().set("key.tour.tool.tip", false)
        setOnline()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment

    /**
     * idleUntil gets a 20_000 limit; the condition is then asserted once more, so a wait that ends
     * with it still false fails the test here.
     */
    private fun await(condition: () -> Boolean) {
        idleUntil(20_000, condition)
        assertTrue(condition())
    }

    /** Home, explore tab, its "Category" entry: the category pages, with the catalogue synced. */
    private fun openCategoryPages(activity: MainActivity): ThemeExploreFragment {
        // The last child fragment of the nav host is taken as the current home page.
        val home = navHost(activity).childFragmentManager.fragments.last()
        home.requireView().findViewById<View>(ResourceIds.themeExploreFragment).performClick()
        lateinit var categories: RecyclerView
        await {
            // The list can be missing until the explore content inflates; the lambda then returns
            // false so the wait goes on. The lateinit is assigned inside the lambda and used after
            // await returns.
            categories = home.requireView().findViewById(ResourceIds.rv_category) ?: return@await false
            Screens.rows(categories).any { row -> texts(row).contains("Category") }
        }
        Screens.rows(categories).first { texts(it).contains("Category") }.performClick()
        await { navHost(activity).childFragmentManager.primaryNavigationFragment is ThemeExploreFragment }
        val page = navHost(activity).childFragmentManager.primaryNavigationFragment as ThemeExploreFragment
        // The wait ends only when all four category tabs exist, so the title check that follows
        // sees every tab.
        await { page.view?.findViewById<TabLayout>(ResourceIds.tab_layout)?.tabCount == 4 }
        return page
    }

    @Test
    fun exploreCategoryEntryOpensOnePagePerCategory() {
        val activity = openMainScreen() as MainActivity
        val page = openCategoryPages(activity)
        val tabs = page.requireView().findViewById<TabLayout>(ResourceIds.tab_layout)
        assertEquals(listOf("⭐ New", "Classic", "Bright", "Calm"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(ResourceIds.titles).text.toString() })

        // The sync stores categories before themes; a page first loaded in between may miss
        // Room's invalidation while that load runs, so the tab is chosen once the themes are in.
        await { runBlocking(Dispatchers.IO) { MessagesDatabase.getInstance(app).ThemeDao().getMaxThemeInCategory() } > 0 }
        tabs.getTabAt(2)!!.select()
        // ViewPager2 can keep several list pages alive at once, so the wait looks for the resumed
        // one whose category_id argument is 2.
        await { page.childFragmentManager.fragments.filterIsInstance<ThemeExploreListFragment>().any { it.isResumed && it.requireArguments().getLong("category_id") == 2L } }
        val list = page.childFragmentManager.fragments.filterIsInstance<ThemeExploreListFragment>().first { it.isResumed && it.requireArguments().getLong("category_id") == 2L }
        // the page's paged grid lists the category's themes
        await { list.adapter.itemCount > 0 }
    }

    /**
     * Collects TextView texts depth-first: a TextView's own text comes first, then its children's.
     * For example, a layout holding TextViews "A" and "B" gives ["A", "B"].
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}
