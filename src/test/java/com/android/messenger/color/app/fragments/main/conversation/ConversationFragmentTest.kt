/*
 * Robolectric tests of the conversation list inside MainActivity, fed from the SMS and contacts
 * stores that DeviceStores installs. showList builds the activity and sets both unlock values of
 * HomeViewModel to true. It then shows a ConversationFragment over the content view and settles.
 * settle runs a fixed number of idle and sleep rounds, because loading happens on background
 * threads. rows forces a layout so the list's rows can be read. The tests cover ordering, unread
 * badges, pin marks, the empty state, tapping a row, and purging recycle-bin entries older than 30
 * days.
 */
package com.android.messenger.color.app.fragments.main.conversation

import android.net.Uri
import android.os.Looper
import android.provider.Telephony
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.core.database.messages.entities.RecycleBinMessage
import com.android.messenger.color.app.fragments.home.HomeViewModel
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.providers.DeviceStores
import app.resources2.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The messages tab: the conversation list of the phone's store, unlocked as the home screen does. */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        DeviceStores.install()
    }

    @After
    fun tearDown() = resetAppState()

    /** Loading runs on background threads: waits until the screen has settled. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun showList(): ConversationFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ViewModelProvider(activity)[HomeViewModel::class.java].apply {
            // Both unlock values are set before the fragment is added.
            unlockByAd.value = true
            unlockByPurchase.value = true
        }
        settle()
        val fragment = ConversationFragment()
        // Replaces the activity's content view with the fragment and commits at once, so settle
        // can then load the list.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    private fun rows(fragment: ConversationFragment): List<View> {
        val list = fragment.binding.conversationsList
        // Measures and lays out the list at 1080 by 4000 px, so the RecyclerView attaches its rows
        // without being drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<MyTextView>(id).text.toString()

    @Test
    fun theListShowsThePhonesConversationsPinnedThenNewestFirstWithTheUnreadMarked() {
        // With a contact stored for the number, the row shows her name instead of the number.
        DeviceStores.addContact(app, "Mira Castell", "+15550101")
        DeviceStores.addSms(app, "+15550101", "see you at 8", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        // The last argument marks read state: the unread message (false) is the only row expected
        // to show a badge.
        DeviceStores.addSms(app, "5550177", "parcel ready", 30, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        val pinned = DeviceStores.addSms(app, "5550188", "old but pinned", 600, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        // Pinned conversations are stored as thread id strings. The oldest thread is expected
        // first because of the pin, and the others follow newest first.
        app.config.pinnedConversations = setOf(pinned.toString())

        val rows = rows(showList())

        assertEquals(listOf("5550188", "Mira Castell", "5550177"), rows.map { it.text(ResourceIds.conversation_address) })
        assertEquals("see you at 8", rows[1].text(ResourceIds.conversation_body_short))
        assertEquals(listOf(false, true, false), rows.map { it.findViewById<View>(ResourceIds.conversation_badge).visibility == View.VISIBLE })
        assertEquals(listOf(true, false, false), rows.map { it.findViewById<View>(ResourceIds.pin_indicator).visibility == View.VISIBLE })
    }

    @Test
    fun anEmptyStoreShowsTheEmptyState() {
        val fragment = showList()

        assertTrue(rows(fragment).isEmpty())
        // With no conversations, the fast scroller is hidden and the empty placeholder is shown.
        assertFalse(fragment.binding.conversationsFastscroller.isShown)
        assertTrue(fragment.binding.noConversationsPlaceholder2.isShown)
    }

    @Test
    fun aTapOnARowOpensItsThreadAndMarksItRead() {
        val threadId = DeviceStores.addSms(app, "+15550101", "unread news", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        val fragment = showList()

        rows(fragment).single().performClick()
        settle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals(threadId, started.getLongExtra("thread_id", 0))
        // Reads the thread's read column from the conversations provider. A value of 1 means
        // opening the row marked it read.
        app.contentResolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), arrayOf("read"), "_id = $threadId", null, null)!!.use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun openingTheListPurgesMessagesLeftInTheRecycleBinFor30Days() {
        // 60 × 24 × 40 = 57,600, the age value given for the older SMS.
        val threadId = DeviceStores.addSms(app, "5550177", "binned long ago", 60 * 24 * 40, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        DeviceStores.addSms(app, "5550177", "binned today", 60, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        app.config.useRecycleBin = true
        // One day in milliseconds: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        Screens.background {
            val messages = app.getMessages(threadId, false)
            app.messagesDB.insertMessages(*messages.toTypedArray())
            // One recycle-bin entry is dated 31 days ago, past the 30-day limit, and the other 1
            // day ago, within it.
            app.messagesDB.insertRecycleBinEntry(RecycleBinMessage(messages[0].id, System.currentTimeMillis() - 31 * day))
            app.messagesDB.insertRecycleBinEntry(RecycleBinMessage(messages[1].id, System.currentTimeMillis() - day))
        }

        showList()
        // Waits until the thread has exactly one recycle-bin entry left, which shows the older
        // entry was purged.
        Screens.waitFor { Screens.background { app.messagesDB.getThreadMessagesFromRecycleBin(threadId) }.size == 1 }

        // Collects the body of every row the URI returns.
        val bodies = { uri: Uri -> app.contentResolver.query(uri, arrayOf("body"), null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }
        // The purge also removed the older SMS from the phone's store, leaving only the newer one.
        assertEquals(listOf("binned today"), bodies(Telephony.Sms.CONTENT_URI))
    }
}
