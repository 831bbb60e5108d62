package com.android.messenger.color.sync.workers

import android.Manifest
import android.app.NotificationManager
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setOnline
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.datastore.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncScheduler
import themeserver.ThemeContentServer

/**
 * The "SyncData" work, started the way the theme screens start it, pulls the stand-in server's
 * catalogue into Room through the app's worker factory, then alerts about the new themes.
 */
@RunWith(RobolectricTestRunner::class)
class SyncRemoteDataWorkerTest {
    private val server = ThemeContentServer()

    @Before
    fun setUp() {
        // earlier tests may leave a catalogue behind; the app's Firebase stays (remote config)
        resetAppState()
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    @Test
    fun syncFillsCategoriesThemesWallpapersAndBubblesThenAlertsNewThemes() {
        val app = RuntimeEnvironment.getApplication()
        // not the first run, and notifications allowed: the new-theme alert is posted
        app.getConfig().appRunCount = 1
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the work waits for a validated internet connection
        setOnline()
        SyncScheduler.schedule(app)
        val db = MessagesDatabase.getInstance(app)
        idleUntil(30_000) { AppPref.shared().getVersionData() != null }
        assertNotNull("sync did not finish", AppPref.shared().getVersionData())
        runBlocking(Dispatchers.IO) {
            assertEquals(3, db.CategoryDao().getAll().size)
            assertEquals(6, db.ThemeDao().getAll().size)
            assertEquals(12, db.WallpaperDao().getAll().size)
            assertEquals(6, db.BubbleDao().getAll().size)
        }
        assertTrue(AppPref.shared().getLastSyncTime("theme") > 0)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the alert follows once remote config's delay has passed
        idleUntil(30_000) { notifications.getNotification(1003) != null }
        val alert = notifications.getNotification(1003)
        assertNotNull("no new-theme alert", alert)
        assertEquals("6 new themes are ready to try.", shadowOf(alert).contentText)
        val open = shadowOf(alert.contentIntent).savedIntent
        assertEquals("explore_screen", open.getStringExtra("open_screen"))
    }
}
