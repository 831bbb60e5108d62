/*
 * Drives the my-themes screen under Robolectric against a local ThemeContentServer. It checks that
 * applying a user-saved theme from its preview stores that theme as the active one, and that the
 * two done buttons lead back to my themes. setUp resets app state, starts Firebase and the server,
 * syncs the catalogue into the messages database and saves a custom copy of theme 103, keeping the
 * copy's id in customId. The test then walks from the custom tab to the preview, the success
 * dialog, the success page and back, waiting for each page with idleUntil. tearDown stops the
 * server and resets state again.
 */
package com.android.messenger.color.app.fragments.edit_preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment
import com.android.messenger.color.app.fragments.my_theme.MyThemTab
import com.android.messenger.color.app.fragments.my_theme.MyThemesFragment
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import com.android.messenger.color.app.fragments.preview_download.ApplyThemeSuccessDialog
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import themeserver.ThemeContentServer

/**
 * The preview of a theme the user made, opened from my themes: applying it makes it the active
 * theme, and the success page leads back to my themes.
 */
@RunWith(RobolectricTestRunner::class)
class EditPreviewThemeFragmentTest {
    private val server = ThemeContentServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access asks MessagesDatabase.getInstance afresh rather than holding an
     * instance captured when the test object was built.
     */
    private val db get() = MessagesDatabase.getInstance(app)
    /**
     * Id the save in setUp returned for the custom copy; the test compares the active theme's id
     * against it.
     */
    private var customId = 0L

    @Before
    fun setUp() {
        resetAppState()
        com.google.firebase.FirebaseApp.initializeApp(app)
        server.start()
        // runBlocking on Dispatchers.IO makes setUp wait for the database work, so the custom
        // theme exists before the test opens the list.
        customId = runBlocking(Dispatchers.IO) {
            val themes = syncCatalogue(db)
            // a theme the user saved from the editor
            val base = db.ThemeDao().getItemThemeDetail(103L)!!
            // The copy has themeId 0 and type CUSTOM, so it is saved as a theme of the user's own,
            // and the id read back comes from the save result. The !! make setUp fail at once if
            // theme 103 is missing or the save returns null.
            themes.downloadTheme(base.copy(theme = base.theme.copy(themeId = 0, entityType = "CUSTOM")), TypeQuery.IS_SAVE)!!.theme.themeId
        }
    }

    @After
    fun tearDown() {
        // Runs after a failed test as well, so the server is stopped on every run.
        server.stop()
        resetAppState()
    }

    @Test
    fun applyingTheEditedThemeMakesItActiveAndLeadsToMyThemes() {
        val controller = openNavPage(ResourceIds.myThemeFragment)
        val activity = controller.get()
        // Selects the custom tab by its ordinal in MyThemTab, without animation, so that enum's
        // order must match the pager's pages.
        activity.findViewById<ViewPager2>(ResourceIds.viewPager).setCurrentItem(MyThemTab.CUSTOM.ordinal, false)
        // A lambda rather than a value, because the pager creates the page later. Each call looks
        // up the MyListThemeFragment whose my_theme_tab argument is CUSTOM and returns its list,
        // or null while that fragment has no view.
        val list = {
            activity.supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
                .firstOrNull { it.arguments?.getString("my_theme_tab") == MyThemTab.CUSTOM.name }?.view
                ?.findViewById<RecyclerView>(ResourceIds.rv_theme)
        }
        // the first card creates a new theme; the saved theme follows it
        idleUntil { list()?.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the saved copy, since position 0 is the create card.
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { controller.page() is EditPreviewThemeFragment }
        val preview = controller.page() as EditPreviewThemeFragment

        // the debounced button takes a tap a second after the last one
        Thread.sleep(1100)
        preview.requireView().findViewById<View>(ResourceIds.tv_apply_theme).performClick()
        // The success dialog is a child of the preview, so the wait looks in the preview's
        // childFragmentManager, not the activity's.
        idleUntil { preview.childFragmentManager.fragments.any { it is ApplyThemeSuccessDialog } }
        // By the time the dialog is showing, the active theme row must already be the custom copy.
        assertEquals(customId, runBlocking(Dispatchers.IO) { db.ThemeDao().getThemeActiveData() }!!.theme.themeId)

        val dialog = preview.childFragmentManager.fragments.first { it is ApplyThemeSuccessDialog }
        dialog.requireView().findViewById<View>(ResourceIds.btn_done).performClick()
        // no interstitial fills, so the success page follows at once
        idleUntil { controller.page() is ApplySuccessFragment }
        val success = controller.page() as ApplySuccessFragment
        // The same wait of just over a second before the next debounced button.
        Thread.sleep(1100)
        success.requireView().findViewById<View>(ResourceIds.btn_done).performClick()
        idleUntil { controller.page() is MyThemesFragment }
        // Asserted on its own, so the final page is the test's stated outcome whatever idleUntil
        // does when it stops waiting.
        assertTrue(controller.page() is MyThemesFragment)
    }
}
