/*
 * Robolectric tests that push SMS_DELIVER and WAP push broadcasts built by SmsPdus through the
 * app's receivers, then check the Telephony SMS and MMS stores and the posted notification. Each
 * test broadcasts, then pumps the main looper with idleUntil until a notification appears or a
 * condition holds. Notification actions are fired through their PendingIntents, as a tap would.
 * setUp makes the device SMS capable on subscription 1 and adds a contact for +15550101, the
 * sender most tests use. tearDown discards the database singleton so no test sees another's rows.
 */
package com.android.messenger.color.app.receivers

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.Telephony
import androidx.core.app.RemoteInput
import org.robolectric.RuntimeEnvironment
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.messaging.SmsManagerKt
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.providers.DeviceStores
import com.google.android.mms.pdu_alt.PduHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsReceiverTest {
    /**
     * The Robolectric application; every broadcast, provider query and system service below goes
     * through it.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        DeviceStores.install()
        // the phone sends SMS from its one SIM, subscription 1
        shadowOf(context.getSystemService(android.telephony.TelephonyManager::class.java)).setIsSmsCapable(true)
        // Subscription 1 matches the "subscription" extra SmsPdus puts on both intents and the id
        // the MMS test asks its SmsManager for.
        org.robolectric.shadows.ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        // The number matches the sender used by most tests, so the MMS notification can show this
        // contact's name as its title, as the MMS test asserts.
        DeviceStores.addContact(context, "Mira Castell", "+15550101")
    }

    /**
     * Broadcasts SMS_DELIVER as the system does and waits until the receiver's work is done: its
     * notification, or for a message that gets none, [timeoutMillis] of the receiver's work.
     */
    private fun receive(sender: String, body: String, timeoutMillis: Long = 30_000) {
        context.sendBroadcast(SmsPdus.deliverIntent(sender, body))
        // Only the first notification counts. A test that expects none sits here for the whole
        // timeout, and the blocked tests depend on this returning when the timeout passes, which
        // is why they pass 5_000.
        idleUntil(timeoutMillis) { notification() != null }
    }

    @After
    fun tearDown() {
        // the database is a process-wide instance: each test starts with its own
        MessagesDatabase.getInstance(context).close()
        // close() alone would leave the closed database cached in the static "instance" field;
        // nulling it makes getInstance build a new one in the next test.
        MessagesDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun smsBodies(type: Int): List<String> {
        val bodies = ArrayList<String>()
        // A null cursor is skipped by the safe call, so the result is then an empty list rather
        // than a crash.
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.BODY), "${Telephony.Sms.TYPE} = ?", arrayOf(type.toString()), null)?.use {
            while (it.moveToNext()) bodies.add(it.getString(0))
        }
        return bodies
    }

    private fun isRead(body: String): Boolean =
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.READ), "${Telephony.Sms.BODY} = ?", arrayOf(body), null)!!.use {
            it.moveToFirst() && it.getInt(0) == 1
        }

    /**
     * Assumes at most one notification is posted per test; with more, only the earliest listed is
     * checked.
     */
    private fun notification(): Notification? = shadowOf(notificationManager).allNotifications.firstOrNull()

    /**
     * first throws when no action has that title, which fails the test with a
     * NoSuchElementException.
     */
    private fun action(notification: Notification, title: String) = notification.actions.first { it.title == title }

    @Test
    fun receivedSmsIsStoredAndNotifiedWithReplyAndMarkAsRead() {
        receive("+15550101", "Running late, start without me")

        assertTrue(smsBodies(Telephony.Sms.MESSAGE_TYPE_INBOX).contains("Running late, start without me"))
        val notification = notification()
        assertNotNull(notification)
        assertEquals("simple_sms_messenger", notification!!.channelId)
        // A sender made of digits gets Reply before Mark as read; the letters test below expects a
        // different set.
        assertEquals(listOf("Reply", "Mark as read"), notification.actions.map { it.title.toString() })
        // The channel must be registered with the manager too, not just named on the notification.
        assertNotNull(notificationManager.getNotificationChannel("simple_sms_messenger"))
    }

    @Test
    fun receivedMmsIsDownloadedStoredAndNotified() {
        // The notice goes straight to PushReceiver; the test then acts as the system, waiting for
        // the library's download request, writing the retrieve-conf into the file it names and
        // reporting success.
        context.sendBroadcast(SmsPdus.mmsNoticeIntent(context, "+15550101", "http://mmsc.example/m/1"))
        // the MMS library asks the default SIM's SmsManager itself
        val manager = shadowOf(android.telephony.SmsManager.getSmsManagerForSubscriptionId(1))
        idleUntil { manager.lastDownloadedMultimediaMessageParams != null }
        // the system downloads the message into the library's file and reports it done
        val download = manager.lastDownloadedMultimediaMessageParams
        assertEquals("http://mmsc.example/m/1", download.locationUrl)
        context.contentResolver.openOutputStream(download.contentUri)!!.use {
            it.write(SmsPdus.retrieveConf(context, "+15550101", "+15550100", "Photos from the trail"))
        }
        // RESULT_OK tells the library the download finished, so it reads and stores the PDU just
        // written.
        download.downloadedIntent!!.send(context, Activity.RESULT_OK, null)
        idleUntil { notification() != null }

        val notification = notification()!!
        assertEquals("Mira Castell", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Photos from the trail", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the message is in the inbox, its notice gone
        context.contentResolver.query(Telephony.Mms.CONTENT_URI, arrayOf(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_TYPE), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(Telephony.Mms.MESSAGE_BOX_INBOX, it.getInt(0))
            assertEquals(PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF, it.getInt(1))
        }
    }

    @Test
    fun markAsReadActionReadsTheThreadAndRemovesTheNotification() {
        receive("+15550101", "Are you coming?")
        action(notification()!!, "Mark as read").actionIntent.send()
        // The action runs asynchronously, so the looper is pumped until the READ flag flips.
        idleUntil { isRead("Are you coming?") }

        assertTrue(isRead("Are you coming?"))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun replyActionSendsTheTypedText() {
        receive("+15550101", "Dinner at 7?")
        val reply = action(notification()!!, "Reply")
        val typed = Intent()
        // The results are stored under the RemoteInput key the receiver reads; with any other key
        // the reply would carry no text.
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder("com.android.messenger.color.app.action.reply").build()), typed,
            Bundle().apply { putCharSequence("com.android.messenger.color.app.action.reply", "Sounds good") }
        )
        reply.actionIntent.send(context, 0, typed)
        // Waits on both effects of a reply, the sent copy and the original marked read, since
        // either may land last.
        idleUntil { smsBodies(Telephony.Sms.MESSAGE_TYPE_SENT).contains("Sounds good") && isRead("Dinner at 7?") }

        val manager = SmsManagerKt.getSmsManager(android.telephony.SmsManager.getDefaultSmsSubscriptionId())
        // The shadow records the last multipart send; its parts are joined to compare against the
        // whole typed text.
        val sent = shadowOf(manager).lastSentMultipartTextMessageParams
        assertEquals("+15550101", sent.destinationAddress)
        assertEquals("Sounds good", sent.parts.joinToString(""))
        assertTrue(smsBodies(Telephony.Sms.MESSAGE_TYPE_SENT).contains("Sounds good"))
        assertTrue(isRead("Dinner at 7?"))
    }

    @Test
    fun senderIdWithLettersGetsDeleteActionThatDeletesTheMessage() {
        receive("BANKINFO", "Your code is 4821")
        val notification = notification()!!
        // A sender id with letters gets Delete in place of Reply.
        assertEquals(listOf("Mark as read", "Delete"), notification.actions.map { it.title.toString() })

        action(notification, "Delete").actionIntent.send()
        idleUntil { !smsBodies(Telephony.Sms.MESSAGE_TYPE_INBOX).contains("Your code is 4821") }

        assertFalse(smsBodies(Telephony.Sms.MESSAGE_TYPE_INBOX).contains("Your code is 4821"))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun blockedSenderIsNeitherStoredNorNotified() {
        // The number is blocked through the system's blocked-number provider before the message
        // arrives.
        context.contentResolver.insert(
            BlockedNumberContract.BlockedNumbers.CONTENT_URI,
            ContentValues().apply { put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "+15550177") }
        )
        receive("+15550177", "Buy now!", 5_000)

        assertFalse(smsBodies(Telephony.Sms.MESSAGE_TYPE_INBOX).contains("Buy now!"))
        assertNull(notification())
    }

    @Test
    fun messageWithBlockedKeywordIsNotNotified() {
        context.config.blockedKeywords = setOf("lottery")
        // Confirms the set was stored before the receiver is relied on to read it.
        assertEquals(setOf("lottery"), context.config.blockedKeywords)
        // The keyword is lower case and the text upper case, so the test expects the keyword match
        // to ignore case.
        receive("+15550101", "You won the LOTTERY, claim now", 5_000)

        assertNull(notification())
    }
}
