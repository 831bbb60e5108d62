/*
 * Exercises the app's Context extensions against Robolectric device stores (SMS, contacts, blocked
 * numbers) and the Room message cache. Each test seeds the device stores through DeviceStores
 * after setUp installs them, then calls the extensions and checks what the phone store and the
 * cache end up holding. Calls that can reach Room go through background, because Room rejects the
 * main thread. tearDown closes and discards the process-wide database so no cached row carries
 * into the next test.
 */
package com.android.messenger.color.app.extensions

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.provider.Telephony
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.telephony.SmsManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextTest {
    /**
     * A getter, so it always returns the application of the test that is running now.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test so the seeding calls below have device stores to write into.
        DeviceStores.install()
    }

    @After
    fun tearDown() {
        // the database is a process-wide instance: each test starts with its own
        MessagesDatabase.getInstance(context).close()
        // Nulling the private static instance field by reflection makes the next getInstance build
        // a fresh database; closing first releases the old one.
        MessagesDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Room refuses the main thread, as the app's callers do too. */
    private fun <T> background(block: () -> T): T {
        // Stays null only until the worker thread finishes; runCatching captures a thrown
        // exception, so getOrThrow rethrows it on the test thread and the test fails with the real
        // cause.
        var result: Result<T>? = null
        // join blocks until the block is done, so the result is always set by the time it is read
        // below.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    private fun threadRead(threadId: Long): Boolean {
        // Reads the read flag of one thread from the simple conversations view; the !! fails the
        // test if the provider returns no cursor.
        context.contentResolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), arrayOf("read"), "_id = $threadId", null, null)!!.use {
            it.moveToFirst()
            // True only for a stored value of 1; any other value counts as unread.
            return it.getInt(0) == 1
        }
    }

    @Test
    fun conversationsAreThePhoneThreadsNewestFirstWithContactNamesAndUnreadState() {
        DeviceStores.addContact(context, "Mira Castell", "+15550101")
        // Three inbox threads: an unread one from a saved contact, a read one from an unsaved
        // number, and one from a number that is then added to the blocked list.
        DeviceStores.addSms(context, "+15550101", "old", 60, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        DeviceStores.addSms(context, "5550177", "newer", 30, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        DeviceStores.addSms(context, "5550188", "spam", 10, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        context.contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "5550188") })

        val conversations = context.getConversations()

        // The blocked number's thread is dropped; the unsaved number is titled by its number and
        // the contact's thread by the contact name, with the unsaved one first.
        assertEquals(listOf("5550177", "Mira Castell"), conversations.map { it.title })
        assertEquals(listOf(true, false), conversations.map { it.read })
        assertEquals("old", conversations[1].snippet)
        // The title becomes the contact name, while phoneNumber keeps the number the message was
        // stored with.
        assertEquals("+15550101", conversations[1].phoneNumber)
    }

    @Test
    fun theSameRecipientsGetTheSameThreadAndAGroupItsOwn() {
        val single = context.getThreadId(setOf("+15550101"))
        // Asking again for the same single recipient must reuse the thread rather than create
        // another.
        assertEquals(single, context.getThreadId(setOf("+15550101")))
        val group = context.getThreadId(setOf("+15550101", "+15550102"))
        assertNotEquals(single, group)
        // The order of recipients within the set makes no difference to the group's thread.
        assertEquals(group, context.getThreadId(setOf("+15550102", "+15550101")))
    }

    @Test
    fun markingAThreadReadAndUnreadReachesThePhoneStore() {
        val threadId = DeviceStores.addSms(context, "+15550101", "hi", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        // Run off the main thread like the other calls here that can reach the Room cache; the
        // flag is then read straight from the phone store.
        background { context.markThreadMessagesRead(threadId) }
        assertTrue(threadRead(threadId))
        background { context.markThreadMessagesUnread(threadId) }
        assertFalse(threadRead(threadId))
    }

    @Test
    fun theListShowsTheUsersOwnLatestMessageAsYouAndLeavesOutArchived() {
        // One thread whose only message was sent by the user, and one inbox thread that is
        // archived below.
        val mine = DeviceStores.addSms(context, "+15550101", "see you", 5, Telephony.Sms.MESSAGE_TYPE_SENT, true)
        val archived = DeviceStores.addSms(context, "+15550102", "old news", 50, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        val listed = background {
            // Caching comes first so getNonArchived has rows to return and the archive step has a
            // row to flag.
            context.getConversations().forEach { context.insertOrUpdateConversation(it) }
            // The sent thread's messages are cached as well; the assertion below expects its
            // snippet to carry the "You: " prefix for an outgoing latest message.
            context.messagesDB.insertMessages(*context.getMessages(mine, false).toTypedArray())
            context.updateConversationArchivedStatus(archived, true)
            context.conversationsDB.getNonArchived(context)
        }
        assertEquals(listOf(mine), listed.map { it.threadId })
        assertEquals("You: see you", listed[0].snippet)
    }

    @Test
    fun deletingAConversationRemovesTheThreadAndItsCache() {
        // The conversation is cached first, so the test shows deleteConversation clears the Room
        // row as well as the device thread.
        val threadId = DeviceStores.addSms(context, "+15550101", "bye", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        background {
            context.insertOrUpdateConversation(context.getConversations(threadId).first())
            context.deleteConversation(threadId)
        }
        assertTrue(context.getConversations().isEmpty())
        assertNull(background { context.conversationsDB.getConversationWithThreadId(threadId) })
    }

    @Test
    fun aMessageInTheRecycleBinIsHiddenUntilRestored() {
        // Two messages in one thread; the read-back below lists "keep" before "bin me", so
        // messages.last() is the one moved to the bin.
        val threadId = DeviceStores.addSms(context, "+15550101", "keep", 10, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        DeviceStores.addSms(context, "+15550101", "bin me", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        val bodies = background {
            val messages = context.getMessages(threadId, false)
            context.messagesDB.insertMessages(*messages.toTypedArray())
            context.moveMessageToRecycleBin(messages.last().id)
            // getMessages with false leaves out binned messages, so this read shows only "keep"
            // until the restore.
            val hidden = context.getMessages(threadId, false).map(Message::body)
            context.restoreAllMessagesFromRecycleBinForConversation(threadId)
            hidden to context.getMessages(threadId, false).map(Message::body)
        }
        assertEquals(listOf("keep"), bodies.first)
        assertEquals(listOf("keep", "bin me"), bodies.second)
    }

    @Test
    fun aSentSmsGoesThroughSmsManagerAndIsStoredAsSentInItsThread() {
        // Sends on subscription 1 with no attachments; the Robolectric SmsManager shadow for that
        // subscription records the multipart send.
        background { context.sendMessageCompat("on my way", listOf("+15550101"), 1, emptyList()) }

        assertEquals("+15550101", shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).lastSentMultipartTextMessageParams.destinationAddress)
        // The recipient's thread is looked up afterwards; single() fails unless exactly one
        // message was stored there.
        val threadId = context.getThreadId(setOf("+15550101"))
        val sent = background { context.getMessages(threadId, false) }.single()
        assertEquals("on my way", sent.body)
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, sent.type)
    }

    @Test
    fun aThreadKeepsOneDraftWhichIsNotItsSnippet() {
        val threadId = DeviceStores.addSms(context, "+15550101", "hello", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        // Saving twice keeps one draft per thread, with the later text replacing the earlier one.
        context.saveSmsDraft("first", threadId)
        context.saveSmsDraft("second", threadId)
        assertEquals("second", context.getSmsDraft(threadId))
        // The snippet still comes from the received message, not from the draft.
        assertEquals("hello", context.getConversations(threadId).single().snippet)
        context.deleteSmsDraft(threadId)
        // After deletion no draft is returned for the thread.
        assertNull(context.getSmsDraft(threadId))
    }
}
