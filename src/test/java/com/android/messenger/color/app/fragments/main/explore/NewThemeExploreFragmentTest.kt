package com.android.messenger.color.app.fragments.main.explore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.activities.setOnline
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import themeserver.ThemeContentServer

/**
 * The explore tab against the stand-in theme server: with nothing stored yet it starts the sync,
 * then lists the shortcut categories and the synced themes in their sections.
 */
@RunWith(RobolectricTestRunner::class)
class NewThemeExploreFragmentTest {
    private val server = ThemeContentServer()

    @Before
    fun setUp() {
        resetAppState()
        server.start()
        setUpRemoteConfig()
        setOnline()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    @Test
    fun listsCategoriesAndSyncedThemes() {
        val root = openExploreTab()
        // the sync's themes fill the section rows
        awaitMain { texts(root).containsAll(listOf("Recommendations", "Most downloaded")) }
        val categories = root.findViewById<RecyclerView>(ResourceIds.rv_category)
        assertTrue(texts(categories).containsAll(listOf("Category", "New theme", "DIY theme")))

        // The sync stores categories before themes; a grid first loaded in between may miss
        // Room's invalidation while that load runs, so the grid is read as the tab opens again
        // once the sync is done.
        val sync = WorkManager.getInstance(root.context).getWorkInfosForUniqueWork("SyncData")
        awaitMain { sync.get().all { it.state.isFinished } }
        lastRoot = openExploreTab()
        val themes = lastRoot!!.findViewById<RecyclerView>(ResourceIds.rv_topic_theme)
        // the section rows, then one card per synced theme below them
        awaitMain { themes.adapter!!.itemCount >= 12 }
    }

    private fun openExploreTab(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val fragment = NewThemeExploreFragment()
        navHost.childFragmentManager.beginTransaction().add(ResourceIds.navHost, fragment).commitNow()
        return fragment.requireView()
    }

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out; screen shows ${texts(null)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    private var lastRoot: View? = null

    private fun texts(view: View?): List<String> {
        val v = view ?: lastRoot ?: return emptyList()
        if (view != null && lastRoot == null) lastRoot = view
        val own = if (v is TextView && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()
        return own + if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    }
}
