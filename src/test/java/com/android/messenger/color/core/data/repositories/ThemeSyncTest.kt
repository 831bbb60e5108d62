/*
 * Robolectric tests of ThemeRepository syncing the theme catalogue served by ThemeContentServer
 * into Room, and of switching the active theme. setUp starts the server and builds a repository
 * over the DAOs of the shared MessagesDatabase with new API and download clients; tearDown stops
 * the server. The tests cover three cases: a resync keeps the user's downloaded and active flags
 * and moves a custom theme off a catalogue id; a downloaded theme at an older version gets its new
 * wallpaper; and ThemeAppModel follows setActiveTheme.
 */
package com.android.messenger.color.core.data.repositories

import android.app.Application
import android.os.Looper
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.models.ThemeAppModel
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import themeserver.ThemeContentServer

/**
 * The sync of the theme catalogue into Room and the active-theme switch, against the stand-in
 * theme server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeSyncTest {
    private val server = ThemeContentServer()
    private lateinit var db: MessagesDatabase
    private lateinit var themes: ThemeRepository

    @Before
    fun setUp() {
        server.start()
        db = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication())
        val api = ApiService.create()
        themes = ThemeRepository(db.ThemeDao(), db.WallpaperDao(), db.BubbleDao(), api, DownloadService.create())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun resyncKeepsWhatTheUserDidAndMovesCustomThemesAside() = runBlocking(Dispatchers.IO) {
        // syncDataItem returns the number of items synced and a last-update value; the first sync
        // of the catalogue gives 6 themes.
        val (count, lastUpdate) = themes.syncDataItem(0L)
        assertEquals(6, count)
        assertTrue(lastUpdate > 0)
        val dao = db.ThemeDao()
        // the user downloaded and applied theme 103, and saved a custom theme under id 105
        dao.updateDownloaded(103L, true, 1L)
        // Arguments are theme, bubble, wallpaper and a fourth id, in that order, as the
        // active-theme test below shows with 102, 402, 202 and 302.
        themes.setActiveTheme(103L, 403L, 203L, 303L)
        // Same id 105 as a catalogue theme, so the custom copy takes that row's place before the
        // resync.
        dao.insertTheme(dao.getAll().first { it.themeId == 105L }.copy(entityType = "CUSTOM", name = "Mine"))

        themes.syncDataItem(0L)

        val all = dao.getAll()
        // 7 rows: the six catalogue themes, with 105 restored to the catalogue's "Purple", plus
        // "Mine" under a new id.
        assertEquals(7, all.size)
        val kept = all.first { it.themeId == 103L }
        assertTrue(kept.downloaded)
        assertTrue(kept.isActive)
        assertEquals("Purple", all.first { it.themeId == 105L }.name)
        assertTrue(all.any { it.name == "Mine" && it.themeId != 105L })
    }

    @Test
    fun aNewerVersionOfADownloadedThemeFetchesItsNewParts() = runBlocking(Dispatchers.IO) {
        syncCatalogue(db)
        // the user downloaded theme 103 at an older version, whose wallpaper was 201
        val dao = db.ThemeDao()
        // Version 0 makes the server's copy newer, and wallpaper 201 is the part the old version
        // used.
        dao.insertTheme(dao.getAll().first { it.themeId == 103L }.copy(version = 0, downloaded = true, wallpaperId = 201L))

        themes.syncDataItem(0L)

        // The newer version uses wallpaper 203, which the resync has to fetch because the theme
        // was downloaded.
        assertTrue(db.WallpaperDao().getAll().first { it.wallpaperId == 203L }.downloaded)
    }

    @Test
    fun applyingAnotherThemeLeavesOnlyThatOneActive() {
        runBlocking(Dispatchers.IO) {
            val api = ApiService.create()
            // Wallpapers and bubbles are synced first, so the active theme found later can carry
            // its wallpaper and bubble.
            WallpaperRepository(db.WallpaperDao(), api, DownloadService.create()).syncDataItem(0L)
            BubbleRepository(db.BubbleDao(), api, DownloadService.create()).syncDataItem(0L)
            themes.syncDataItem(0L)
        }
        // Built after the sync; its state is updated through the main looper, which awaitMain
        // pumps.
        val model = ThemeAppModel(RuntimeEnvironment.getApplication(), themes)
        runBlocking(Dispatchers.IO) { themes.setActiveTheme(101L, 401L, 201L, 301L) }
        awaitMain { model.activeTheme.value.data?.theme?.themeId == 101L }
        runBlocking(Dispatchers.IO) { themes.setActiveTheme(102L, 402L, 202L, 302L) }
        awaitMain { model.activeTheme.value.data?.theme?.themeId == 102L }

        val active = model.activeTheme.value.data!!
        // Theme 102 was applied with wallpaper 202 and bubble 402, and the model must report
        // those.
        assertEquals(202L, active.wallpaper!!.wallpaperId)
        assertEquals(402L, active.bubble!!.bubbleId)
        assertEquals(0xFF1E88E5.toInt(), model.primaryColor.value)
        // Checked in the table itself, not the model: applying 102 must have cleared 101's active
        // flag.
        assertFalse(runBlocking(Dispatchers.IO) { db.ThemeDao().getAll() }.first { it.themeId == 101L }.isActive)
    }

    /**
     * Repository work runs on IO threads while the model updates on the main looper, so each poll
     * idles the looper and sleeps 20 ms; after 30 seconds it fails with "timed out".
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
