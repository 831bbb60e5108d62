/*
 * Builds a two-person group thread in which one participant is a saved contact, stores one message
 * in it, caches the conversations, and then opens the details screen for that thread. The test
 * checks that participants show by contact name or by number. It then renames the conversation
 * through its dialog and waits for the new title to reach Room with the custom-title flag set.
 */
package com.android.messenger.color.app.fragments.conversations_detail

import com.android.messenger.color.app.activities.resetAppState
import android.content.ContentValues
import android.content.Intent
import android.provider.Telephony
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.background
import com.android.messenger.color.app.Screens.rows
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.app.activities.ConversationDetailsActivity
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The details of a conversation: its name, which can be changed, and its participants. */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsFragmentTest {
    private var threadId = 0L

    @Before
    fun setUp() {
        DeviceStores.install()
        DeviceStores.addContact(app, "Mira Castell", "+15550101")
        // getThreadId finds or creates the group's thread, off the main thread through
        // Screens.background.
        threadId = background { app.getThreadId(setOf("+15550101", "5550177")) }
        // Inserting with THREAD_ID set places the message in the group thread found above.
        app.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms.THREAD_ID, threadId)
            put(Telephony.Sms.ADDRESS, "+15550101")
            put(Telephony.Sms.BODY, "trail run on Saturday?")
            put(Telephony.Sms.DATE, System.currentTimeMillis())
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX)
        })
        // Caching after the insert lets the screen find the conversation in Room.
        Screens.cacheConversations()
    }

    @After
    fun tearDown() = resetAppState()

    @Test
    fun theDetailsShowTheParticipantsAndRenameTheConversation() {
        val intent = Intent(app, ConversationDetailsActivity::class.java).putExtra("thread_id", threadId)
        val activity = Robolectric.buildActivity(ConversationDetailsActivity::class.java, intent).setup().get()
        val participants = activity.findViewById<MyRecyclerView>(ResourceIds.participants_recyclerview)
        waitFor { rows(participants).size == 2 }

        val names = rows(participants).map { it.findViewById<MyTextView>(ResourceIds.item_contact_name).text.toString() }
        // Compared as sets because the row order is not asserted; the contact shows by name and
        // the unsaved number as itself.
        assertEquals(setOf("Mira Castell", "5550177"), names.toSet())
        val title = activity.findViewById<MyTextView>(ResourceIds.conversation_name)
        assertTrue(title.text.contains("Mira Castell"))

        // Tapping the name opens the rename prompt, which Screens.type fills and Screens.press
        // confirms.
        title.performClick()
        Screens.type(ResourceIds.rename_conversation, "Trail crew")
        Screens.press()
        waitFor { background { app.conversationsDB.getConversationWithThreadId(threadId) }?.title == "Trail crew" }

        assertEquals("Trail crew", title.text.toString())
        // A renamed conversation is flagged as using a custom title.
        assertTrue(background { app.conversationsDB.getConversationWithThreadId(threadId) }!!.usesCustomTitle)
    }
}
