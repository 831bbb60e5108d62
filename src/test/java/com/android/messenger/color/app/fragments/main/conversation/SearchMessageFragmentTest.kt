/*
 * Robolectric tests of SearchMessageFragment over the app's message database. setUp applies the
 * remote-config defaults and writes four messages across two threads. It writes them on a joined
 * background thread, because Room rejects main-thread access. open adds the fragment to
 * MainActivity's nav host. The tests type into the toolbar and poll with waitFor until the results
 * list shows what background loading found. They cover newest-first results, the intent of a
 * tapped result, zero ad slots, and the two placeholders for no match and for text that is too
 * short.
 */
package com.android.messenger.color.app.fragments.main.conversation

import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.Xml
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.extensions.getMessagesDB
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.SimpleContact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The message search over the app's message store: typed text (2 characters or more) lists the
 * messages holding it, newest first, and a tap opens the thread at that message; text that is
 * too short or found nowhere shows no results.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMessageFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Mira and Tobias are the senders of threads 3 and 4 respectively.
     */
    private val mira = SimpleContact(1, 1, "Mira Castell", "", arrayListOf(), arrayListOf(), arrayListOf())
    private val tobias = SimpleContact(2, 2, "Tobias Renn", "", arrayListOf(), arrayListOf(), arrayListOf())

    /**
     * Dates are in seconds: now / 1000 − minutesAgo × 60. With minutesAgo 170, the message is
     * 10,200 s older than now.
     */
    private fun message(id: Long, body: String, threadId: Long, minutesAgo: Int, sender: SimpleContact) = Message(
        id, body, Telephony.Sms.MESSAGE_TYPE_INBOX, 0, arrayListOf(sender),
        ((System.currentTimeMillis() / 1000) - minutesAgo * 60).toInt(), true, threadId, false, null, "", sender.name, "", 1
    )

    @Before
    fun setUp() {
        // the remote-config defaults the app sets at start (ad slots between results)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Xml.app_default_map)
        // Waits until the defaults are applied, which is seen as the ad-slot maximum reading 3.
        waitFor { FirebaseRemoteConfig.getInstance().getLong("max_list_item_native_message") == 3L }
        // as the thread screen leaves them cached
        background {
            context.getMessagesDB().insertOrUpdate(message(11, "Meet at the north gate at 8.", 3, 170, mira))
            context.getMessagesDB().insertOrUpdate(message(12, "Great, I'll bring the map.", 3, 5, mira))
            context.getMessagesDB().insertOrUpdate(message(21, "Thanks, I made the bubbles a bit rounder.", 4, 45, tobias))
            context.getMessagesDB().insertOrUpdate(message(22, "The gate code changed.", 4, 30, tobias))
        }
    }

    @After
    fun tearDown() = resetAppState()

    /** Room refuses the main thread, as the app's callers do too. */
    private fun background(block: () -> Unit) {
        // join() makes the block finish before background returns, so the inserts are in place
        // when a test starts.
        Thread(block).apply { start(); join() }
    }

    /**
     * Lazy, so the activity is built only after setUp has written the messages.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun open(): SearchMessageFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val fragment = SearchMessageFragment()
        // commitNow adds the view at once. No idling happens here, and the tests idle through
        // waitFor.
        navHost.childFragmentManager.beginTransaction().add(ResourceIds.navHost, fragment).commitNow()
        return fragment
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 30 seconds and returns even on timeout, leaving the assertions that
        // follow to fail.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownTexts(fragment: SearchMessageFragment): List<String> {
        val list = fragment.binding.searchResultsList
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ResourceIds.search_result_snippet).text.toString() }
    }

    @Test
    fun searchListsTheMessagesHoldingTheTextAndATapOpensTheirThread() {
        val fragment = open()

        fragment.binding.topToolbarSearch.setText("gate")
        // "gate" is in messages 11 and 22 only.
        waitFor { fragment.binding.searchResultsList.childCount == 2 }

        // Message 22 (30 minutes old) comes before message 11 (170 minutes old), so results run
        // newest first.
        assertEquals(listOf("The gate code changed.", "Meet at the north gate at 8."), shownTexts(fragment))
        val list = fragment.binding.searchResultsList
        // Row 1 is message 11, so the intent names thread 3, message id 11, and Mira as the title.
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals(3L, started.getLongExtra("thread_id", -1))
        assertEquals(11L, started.getLongExtra("searched_message_id", -1))
        assertEquals("Mira Castell", started.getStringExtra("thread_title"))
    }

    @Test
    fun searchWorksWithNoAdSlotsConfigured() {
        // Sets the ad-slot maximum to 0 and waits until that is read back, so the search runs with
        // no ad slots.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("max_list_item_native_message" to 0L))
        waitFor { FirebaseRemoteConfig.getInstance().getLong("max_list_item_native_message") == 0L }
        val fragment = open()

        fragment.binding.topToolbarSearch.setText("gate")
        waitFor { fragment.binding.searchResultsList.childCount == 2 }

        assertEquals(listOf("The gate code changed.", "Meet at the north gate at 8."), shownTexts(fragment))
    }

    @Test
    fun textFoundNowhereOrTooShortShowsNoResults() {
        val fragment = open()

        fragment.binding.topToolbarSearch.setText("gate")
        waitFor { fragment.binding.searchResultsList.childCount == 2 }
        // No message holds "harbour", so the results list hides and the search placeholder shows.
        fragment.binding.topToolbarSearch.setText("harbour")
        waitFor { fragment.binding.searchResultsList.visibility == View.GONE }
        assertEquals(View.GONE, fragment.binding.searchResultsList.visibility)
        assertEquals(View.VISIBLE, fragment.binding.searchPlaceholder.visibility)

        // A single character is below the 2-character minimum. One idle is enough for the list to
        // hide and the second placeholder to show.
        fragment.binding.topToolbarSearch.setText("g")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.binding.searchResultsList.visibility)
        assertEquals(View.VISIBLE, fragment.binding.searchPlaceholder2.visibility)
    }
}
