/*
 * Syncs the catalogue into the database, then opens ThemePreviewDownloadFragment in MainActivity's
 * nav host with one theme's stored detail row as its "themeDetail" argument. Each test sets
 * connectivity through the ConnectivityManager shadow, and the SMS role where it is needed, waits
 * for the view model to load, then drives the download_theme button. The checks read back both the
 * screen (button label and child fragments such as sheets and dialogs) and the stored rows through
 * ThemeDao on the IO dispatcher. The three cases are a download then apply, an offline tap, and a
 * reward theme left locked.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.app.role.RoleManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.app.fragments.edit_preview.BottomSheetNetwork
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ModelHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import themeserver.ThemeContentServer

/**
 * The preview page of a theme from the stand-in server: the button downloads the theme's files,
 * then applies it; offline it offers the network settings instead.
 */
@RunWith(RobolectricTestRunner::class)
class ThemePreviewDownloadFragmentTest {
    private val server = ThemeContentServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks MessagesDatabase.getInstance again instead of keeping one
     * instance in a field.
     */
    private val db get() = MessagesDatabase.getInstance(app)

    @Before
    fun setUp() {
        resetAppState()
        setUpRemoteConfig()
        server.start()
        runBlocking(Dispatchers.IO) {
            syncCatalogue(db)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    /**
     * Gives the active network a fresh capability set that carries NET_CAPABILITY_INTERNET only
     * when online, so offline means a network is present but reports no internet.
     */
    private fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun open(themeId: Long): ThemePreviewDownloadFragment {
        // The detail is read before the activity is built; the !! fails the test at once if the
        // synced catalogue has no row for that id.
        val detail = runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(themeId) }!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val fragment = ThemePreviewDownloadFragment().apply { arguments = bundleOf("themeDetail" to detail) }
        // commitNow lets the caller read the view and view model straight away.
        navHost.childFragmentManager.beginTransaction().add(ResourceIds.navHost, fragment).commitNow()
        return fragment
    }

    // The page has read the theme's stored row (the button downloads what that row names).
    private fun loaded(fragment: ThemePreviewDownloadFragment) =
        fragment.viewModel.themeDetailState.value.state == State.LOAD_SUCCESS

    /**
     * The label names what the next tap does, reading "Download" before the files are fetched and
     * "Apply" after.
     */
    private fun buttonText(fragment: ThemePreviewDownloadFragment) =
        fragment.requireView().findViewById<TextView>(ResourceIds.title_button).text.toString()

    /**
     * Waits up to 20 000 ms, then asserts, so a wait that ends without the condition holding fails
     * here.
     */
    private fun awaitMain(condition: () -> Boolean) {
        idleUntil(20_000, condition)
        assertTrue(condition())
    }

    @Test
    fun downloadThenApplyMakesTheThemeActive() {
        network(true)
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        // The SMS role is both available and held, so it already belongs to the app when Apply is
        // tapped.
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
        val fragment = open(103L)
        awaitMain { loaded(fragment) && buttonText(fragment) == "Download" }

        fragment.requireView().findViewById<android.view.View>(ResourceIds.download_theme).performClick()
        awaitMain { buttonText(fragment) == "Apply" }
        // Once the label reads Apply, the stored theme and its wallpaper are both marked
        // downloaded and the wallpaper file is non-empty.
        val stored = runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(103L) }!!
        assertTrue(stored.theme.downloaded)
        val wallpaper = stored.wallpaper!!
        assertTrue(wallpaper.downloaded)
        assertTrue(ModelHelper.getWallpaperDownloadFile(wallpaper.wallpaperId, wallpaper.wallpaperFileName)!!.length() > 0)

        // the button ignores a second tap within a second of the first, by the wall clock
        Thread.sleep(1100)
        fragment.requireView().findViewById<android.view.View>(ResourceIds.download_theme).performClick()
        // Success shows as an ApplyThemeSuccessDialog among the page's children; the active row
        // then names theme 103 with the wallpaper and bubble ids from the catalogue.
        awaitMain { fragment.childFragmentManager.fragments.any { it is ApplyThemeSuccessDialog } }
        val active = runBlocking(Dispatchers.IO) { db.ThemeDao().getThemeActiveData() }!!
        assertEquals(103L, active.theme.themeId)
        assertEquals(203L, active.wallpaper!!.wallpaperId)
        assertEquals(403L, active.bubble!!.bubbleId)
    }

    @Test
    fun offlineDownloadOffersTheNetworkSettings() {
        network(false)
        val fragment = open(104L)
        awaitMain { loaded(fragment) && buttonText(fragment) == "Download" }

        fragment.requireView().findViewById<android.view.View>(ResourceIds.download_theme).performClick()
        awaitMain { fragment.childFragmentManager.fragments.any { it is BottomSheetNetwork } }
        // The row for 104 is still not downloaded, so the offline tap stored nothing.
        assertTrue(!runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(104L) }!!.theme.downloaded)
    }

    @Test
    fun paidThemeStaysLockedWithNoAdAndNoPayment() {
        network(true)
        // Theme 105 becomes a reward theme by saving a copy of its stored row with isReward set,
        // before the page reads that row.
        runBlocking(Dispatchers.IO) {
            val theme = db.ThemeDao().getItemThemeDetail(105L)!!.theme
            db.ThemeDao().update(theme.copy(isReward = true))
        }
        val fragment = open(105L)
        // UNLOCK_BY_REWARD is awaited together with the load, because the button state is read
        // from the loaded row.
        awaitMain { loaded(fragment) && fragment.viewModel.buttonState.value == ButtonState.UNLOCK_BY_REWARD }

        fragment.requireView().findViewById<android.view.View>(ResourceIds.download_theme).performClick()
        // A tap on a reward-locked theme opens the sheet tagged "theme_unlock" rather than
        // starting a download.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("theme_unlock") != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("theme_unlock")!!
        // no rewarded ad ever fills, so the unlock-with-ad row stays disabled
        assertTrue(!sheet.requireView().findViewById<android.view.View>(ResourceIds.ll_unlock_with_ad).isEnabled)
        sheet.requireView().findViewById<android.view.View>(ResourceIds.tv_maybe_later).performClick()
        // Maybe later dismisses the sheet; the wait ends once the tag no longer finds it.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("theme_unlock") == null }

        assertEquals(ButtonState.UNLOCK_BY_REWARD, fragment.viewModel.buttonState.value)
        val stored = runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(105L) }!!.theme
        // Neither unlock nor downloaded is set, so closing the sheet changed nothing stored and
        // the button keeps its locked state.
        assertTrue(!stored.unlock && !stored.downloaded)
    }
}
