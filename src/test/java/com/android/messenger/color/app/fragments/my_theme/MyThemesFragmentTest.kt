/*
 * Fills the database through syncCatalogue, marks one theme downloaded and active, then opens
 * MainActivity with the home navigation graph restarted at the my-themes destination. Each tab's
 * list is found by the MyListThemeFragment whose "my_theme_tab" argument matches a MyThemTab name,
 * so lists are looked up again after every idle rather than held. The test checks the pager's
 * first page and the downloaded count, then switches to the used tab, taps the first card's
 * set-default button, confirms the dialog and waits until the DAO reports no active theme.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.core.database.messages.MessagesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import themeserver.ThemeContentServer

/**
 * My themes, opened from the main screen's navigation graph, over a catalogue synced from the
 * stand-in theme server in which the user downloaded and applied one theme.
 */
@RunWith(RobolectricTestRunner::class)
class MyThemesFragmentTest {
    private val server = ThemeContentServer()
    private lateinit var db: MessagesDatabase

    @Before
    fun setUp() {
        resetAppState()
        // Firebase as the application sets it up (the main screen reads remote config)
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        server.start()
        db = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication())
        // Database work runs on Dispatchers.IO inside runBlocking, so the rows exist before any
        // activity is built and no query runs on the main thread.
        runBlocking(Dispatchers.IO) {
            val themes = syncCatalogue(db)
            // With this one theme downloaded, the downloaded tab is expected to hold exactly one
            // card, as asserted below; the ids are used as they stand from the synced catalogue.
            db.ThemeDao().updateDownloaded(103L, true, 1L)
            themes.setActiveTheme(103L, 403L, 203L, 303L)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    @Test
    fun listsTheDownloadedThemeAndGoesBackToTheDefaultTheme() {
        val activity = openMyThemes()
        val pager = activity.findViewById<ViewPager2>(ResourceIds.viewPager)
        // with no page stored, the downloaded tab opens
        assertEquals(1, pager.currentItem)
        // The assertEquals after the wait checks the count again, so a wait that ends without
        // reaching 1 still fails here.
        idleUntil { list(activity, MyThemTab.DOWNLOAD)?.adapter?.itemCount == 1 }
        assertEquals(1, list(activity, MyThemTab.DOWNLOAD)!!.adapter!!.itemCount)

        // Passing false for smoothScroll switches pages at once, with no scroll animation to idle
        // through before the used tab's list is read.
        pager.setCurrentItem(0, false)
        // the used tab: the default theme's card first, then the applied theme
        idleUntil { (list(activity, MyThemTab.USED)?.adapter?.itemCount ?: 0) >= 2 }
        val used = list(activity, MyThemTab.USED)!!
        // Position 0 is the default theme's card; its set-default button opens a confirmation
        // dialog instead of acting at once.
        used.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(ResourceIds.btn_set_default).performClick()
        idle(500)
        // getLatestDialog returns the most recently shown dialog; the cast fails if that is not an
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reset shows up only in the database, so the wait polls getThemeActiveData on the IO
        // dispatcher until it returns null.
        idleUntil { runBlocking(Dispatchers.IO) { db.ThemeDao().getThemeActiveData() } == null }
        assertNull(runBlocking(Dispatchers.IO) { db.ThemeDao().getThemeActiveData() })
    }

    private fun openMyThemes(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val nav = navHost.navController
        // Setting a graph whose start is myThemeFragment makes the controller navigate there
        // directly, with no start arguments.
        nav.graph = nav.navInflater.inflate(res.R.xml.nav_home).apply { setStartDestination(ResourceIds.myThemeFragment) }
        idle()
        return activity
    }

    /**
     * Returns null until that tab's fragment exists and has a view; the pages are told apart only
     * by their "my_theme_tab" argument, which holds the enum constant's name.
     */
    private fun list(activity: MainActivity, tab: MyThemTab): RecyclerView? =
        activity.supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
            .firstOrNull { it.arguments?.getString("my_theme_tab") == tab.name }?.view
            ?.findViewById(ResourceIds.rv_theme)
}
