/*
 * Tests the recycle bin screen against a fake phone store of two conversations, one of which has a
 * message moved to the bin. Each test opens the screen, long-presses its single row, picks restore
 * or delete from the selection menu and answers the confirmation dialog, then checks both the
 * screen and the stores.
 */
package com.android.messenger.color.app.activities

import android.content.DialogInterface
import android.provider.Telephony
import android.view.View
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.background
import com.android.messenger.color.app.Screens.rows
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.app.extensions.moveMessageToRecycleBin
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The recycle bin: the conversations with deleted messages, restored or deleted for good. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinConversationsActivityTest {
    /**
     * Used as the thread id of the conversation with a binned message, both in getMessages and in
     * the bin query.
     */
    private var binned = 0L

    @Before
    fun setUp() {
        DeviceStores.install()
        // Nothing of this conversation is binned, so it must stay off the bin list and survive the
        // deletion.
        DeviceStores.addSms(app, "+15550101", "nothing deleted here", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        binned = DeviceStores.addSms(app, "5550177", "keep", 30, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        DeviceStores.addSms(app, "5550177", "bin me", 20, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        Screens.cacheConversations()
        background {
            // The thread's messages are copied into the app database before one is binned, since
            // the bin works on that database's rows; the binned one is the last that getMessages
            // lists.
            val messages = app.getMessages(binned, false)
            app.messagesDB.insertMessages(*messages.toTypedArray())
            app.moveMessageToRecycleBin(messages.last().id)
        }
    }

    @After
    fun tearDown() = resetAppState()

    private fun open(): Pair<RecycleBinConversationsActivity, MyRecyclerView> {
        val activity = Robolectric.buildActivity(RecycleBinConversationsActivity::class.java).setup().get()
        val list = activity.findViewById<MyRecyclerView>(ResourceIds.conversations_list)
        // Only the thread with a binned message is listed; the wait covers the screen's background
        // load.
        waitFor { rows(list).size == 1 }
        return activity to list
    }

    @Test
    fun restoringTakesTheMessagesOutOfTheBin() {
        val (activity, list) = open()
        assertEquals(1, rows(list).size)

        Screens.select(rows(list)[0], list.adapter!!, ResourceIds.cab_restore)
        Screens.press()
        // An empty bin hides the list and shows the placeholder, which the assertions below rely
        // on.
        waitFor { list.visibility == View.GONE }

        assertTrue(activity.findViewById<View>(ResourceIds.no_conversations_placeholder).isShown)
        assertTrue(background { app.messagesDB.getThreadMessagesFromRecycleBin(binned) }.isEmpty())
        assertEquals(listOf("keep", "bin me"), background { app.getMessages(binned, false) }.map { it.body })
    }

    @Test
    fun deletingAsksFirstThenDeletesTheConversationForGood() {
        val (_, list) = open()

        Screens.select(rows(list)[0], list.adapter!!, ResourceIds.cab_delete)
        // Cancelling the dialog must leave both conversations on the phone.
        Screens.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, app.getConversations().size)

        Screens.select(rows(list)[0], list.adapter!!, ResourceIds.cab_delete)
        Screens.press()
        waitFor { list.visibility == View.GONE }

        // The whole thread goes, not just its binned message, so only the untouched number is
        // left.
        assertEquals(listOf("+15550101"), app.getConversations().map { it.phoneNumber })
    }
}
