/*
 * Exercises the theme editor reached from my themes' custom tab, against a local
 * ThemeContentServer whose catalogue is synced into the messages database. setUp gives the active
 * network the internet capability, downloads theme 103 and makes it active. Tests then open the
 * editor in one of two ways: through the preview of an existing custom copy, or from the custom
 * tab's empty-state create button. Private helpers look up the tab's page and list afresh on each
 * call, tap debounced views, change the chat text colour through its sheet and find the save
 * sheet. Each test then checks the CUSTOM rows left in the database.
 */
package com.android.messenger.color.app.fragments.edit_theme

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.app.fragments.color_text.ColorTextFragment
import com.android.messenger.color.app.fragments.edit_preview.EditPreviewThemeFragment
import com.android.messenger.color.app.fragments.my_theme.MyListThemeFragment
import com.android.messenger.color.app.fragments.my_theme.MyThemTab
import com.android.messenger.color.app.fragments.my_theme.MyThemesFragment
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import themeserver.ThemeContentServer

/**
 * The theme editor opened from my themes over the stand-in theme server's catalogue: a changed
 * text colour is saved into the edited theme, saved as a new theme, or discarded.
 */
@RunWith(RobolectricTestRunner::class)
class EditThemeFragmentTest {
    private val server = ThemeContentServer()
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = MessagesDatabase.getInstance(app)
    /**
     * Set inside setUp's runBlocking; the first test also uses it to save a custom copy.
     */
    private lateinit var themes: ThemeRepository

    @Before
    fun setUp() {
        resetAppState()
        com.google.firebase.FirebaseApp.initializeApp(app)
        // Through Robolectric's shadows, gives the active network the internet capability, so code
        // reading its capabilities sees a connected device.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        server.start()
        runBlocking(Dispatchers.IO) {
            themes = syncCatalogue(db)
            // the theme in use: a downloaded one from the catalogue
            themes.downloadTheme(db.ThemeDao().getItemThemeDetail(103L), TypeQuery.IS_DOWNLOAD)
            // Makes the downloaded theme the one in use, which the editor opened from the create
            // button starts from.
            themes.setActiveTheme(103L, 403L, 203L, 303L)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    /**
     * Takes only the first emission of the CUSTOM flow, giving a snapshot of the user's themes at
     * the time of the call.
     */
    private fun customThemes(): List<ThemeDetail> =
        runBlocking(Dispatchers.IO) { db.ThemeDao().getListThemesDetailsByType("CUSTOM").first() }

    /**
     * Returns null until the pager has created the custom tab's fragment and its view. Matching on
     * the my_theme_tab argument rather than on position finds that tab whichever other tab
     * fragments exist.
     */
    private fun customPage(controller: ActivityController<MainActivity>): View? =
        controller.get().supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
            .firstOrNull { it.arguments?.getString("my_theme_tab") == MyThemTab.CUSTOM.name }?.view

    private fun customList(controller: ActivityController<MainActivity>): RecyclerView? =
        customPage(controller)?.findViewById(ResourceIds.rv_theme)

    // My themes' custom tab: with no theme of the user's own it offers to create one from the
    // theme in use; otherwise the first card does, and the user's themes follow it.
    private fun openCustomTab(): ActivityController<MainActivity> {
        val controller = openNavPage(ResourceIds.myThemeFragment)
        controller.get().findViewById<ViewPager2>(ResourceIds.viewPager).setCurrentItem(MyThemTab.CUSTOM.ordinal, false)
        // Waits only for the page; the list inside it may still be filling.
        idleUntil { customPage(controller) != null }
        return controller
    }

    /**
     * Sleeping 1100 ms before every tap means each tap is accepted, but each one also costs a real
     * second.
     */
    private fun tap(view: View) {
        // debounced views take a tap a second after the last one
        Thread.sleep(1100)
        view.performClick()
    }

    private fun openEditorFromCreateButton(controller: ActivityController<MainActivity>): EditThemeFragment {
        // The empty state shows only while there is no custom theme, so these tests must start
        // with none.
        idleUntil { customPage(controller)!!.findViewById<View>(ResourceIds.empty_theme).visibility == View.VISIBLE }
        tap(customPage(controller)!!.findViewById(ResourceIds.btn_explore_custom))
        // Waits with 30_000 passed to idleUntil, the longer wait used wherever a new page opens.
        idleUntil(30_000) { controller.page() is EditThemeFragment }
        return controller.page() as EditThemeFragment
    }

    // Picks a colour in the chat text colour sheet and hands it to the editor.
    private fun changeTextColour(editor: EditThemeFragment) {
        tap(editor.requireView().findViewById(ResourceIds.item_text_font))
        // The sheet is a child of the editor; waiting for its view keeps the colour list from
        // being read before it is inflated.
        idleUntil { editor.childFragmentManager.fragments.any { it is ColorTextFragment && it.view != null } }
        val sheet = editor.childFragmentManager.fragments.first { it is ColorTextFragment }
        val colours = sheet.requireView().findViewById<RecyclerView>(ResourceIds.rv_colour)
        // The chosen colour at position 2 must differ from the edited theme's text colour, as the
        // first test asserts.
        idleUntil { colours.findViewHolderForAdapterPosition(2) != null }
        tap(colours.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(sheet.requireView().findViewById(ResourceIds.btn_save))
        // canSaveState turning true shows the editor took the new colour before the save taps that
        // follow.
        idleUntil { editor.viewModel.canSaveState.value }
    }

    private fun saveSheet(editor: EditThemeFragment): Fragment {
        idleUntil { editor.childFragmentManager.fragments.any { it is SaveBottomSheetFragment && it.view != null } }
        return editor.childFragmentManager.fragments.first { it is SaveBottomSheetFragment }
    }

    @Test
    fun saveStoresTheChangedColourInTheEditedTheme() {
        val base = runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(104L)!! }
        val custom = runBlocking(Dispatchers.IO) {
            // The theme this test edits: a copy of theme 104 with no id and type CUSTOM, saved
            // with IS_SAVE.
            themes.downloadTheme(base.copy(theme = base.theme.copy(themeId = 0, entityType = "CUSTOM")), TypeQuery.IS_SAVE)!!
        }
        val controller = openCustomTab()
        // Position 1 is the custom copy, after the create card at 0.
        idleUntil { customList(controller)?.findViewHolderForAdapterPosition(1) != null }
        tap(customList(controller)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        idleUntil(30_000) { controller.page() is EditPreviewThemeFragment }
        // From the preview, btn_changed opens the editor on this theme.
        tap(controller.page().requireView().findViewById(ResourceIds.btn_changed))
        idleUntil(30_000) { controller.page() is EditThemeFragment }
        val editor = controller.page() as EditThemeFragment

        changeTextColour(editor)
        tap(editor.requireView().findViewById(ResourceIds.tv_save))
        // Save current writes back into the theme being edited.
        tap(saveSheet(editor).requireView().findViewById(ResourceIds.btn_save_current))
        idleUntil(30_000) { controller.page() is EditPreviewThemeFragment }

        // single() fails if a row was added instead of updated. The same id with a different text
        // colour shows the change was saved in place.
        val saved = customThemes().single()
        assertEquals(custom.theme.themeId, saved.theme.themeId)
        assertNotEquals(custom.theme.textContentColor, saved.theme.textContentColor)
    }

    @Test
    fun saveAsAddsANewThemeUnderMyThemes() {
        val controller = openCustomTab()
        val editor = openEditorFromCreateButton(controller)
        changeTextColour(editor)
        tap(editor.requireView().findViewById(ResourceIds.tv_save))
        val sheet = saveSheet(editor)
        // the theme in use is the catalogue's, so it can only be saved as a new one
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(ResourceIds.btn_save_current).visibility)
        // Save as is the only way left to keep the changes.
        tap(sheet.requireView().findViewById(ResourceIds.btn_save_as))
        idleUntil(30_000) { controller.page() is MyThemesFragment }

        assertEquals(1, customThemes().size)
        // One CUSTOM row whose id is not 103, so save as made a new row instead of converting the
        // downloaded theme.
        assertNotEquals(103L, customThemes().single().theme.themeId)
        // The list then holds the create card plus the new theme, two items in all.
        idleUntil { customList(controller)?.adapter?.itemCount == 2 }
        assertEquals(2, customList(controller)!!.adapter!!.itemCount)
    }

    @Test
    fun discardLeavesWithoutStoringAnything() {
        val controller = openCustomTab()
        val editor = openEditorFromCreateButton(controller)
        changeTextColour(editor)
        val toolbar = editor.requireView().findViewById<android.view.ViewGroup>(ResourceIds.preview_toolbar)
        // The back arrow has no id of its own, so it is found as the toolbar's first ImageButton
        // child. With unsaved changes, tapping it brings up the save sheet.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        tap(saveSheet(editor).requireView().findViewById(ResourceIds.btn_discard))
        idleUntil(30_000) { controller.page() is MyThemesFragment }

        assertTrue(controller.page() is MyThemesFragment)
        // No CUSTOM row exists, because discard leaves before anything is saved.
        assertTrue(customThemes().isEmpty())
    }
}
