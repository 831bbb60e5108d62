/*
 * Robolectric tests that start HeadlessSmsSendService with ACTION_RESPOND_VIA_MESSAGE. Each intent
 * carries the percent-encoded number in its data URI and the reply text in EXTRA_TEXT. Each test
 * then reads what the default SIM's SmsManager shadow recorded and what the SMS store holds. setUp
 * registers a proxy ISms under "isms" that reports subscription 1 as preferred; tearDown discards
 * the database singleton as the receiver tests do.
 */
package com.android.messenger.color.app.services

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.provider.Telephony
import android.telephony.TelephonyManager
import com.android.internal.telephony.ISms
import com.android.messenger.color.app.messaging.SmsManagerKt
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.providers.DeviceStores
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSmsManager

/** Respond via message: the phone app's quick reply to a caller is sent as an SMS to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadlessSmsSendServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DeviceStores.install()
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setIsSmsCapable(true)
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        // the phone's SMS service, which the default SIM's manager asks for its subscription (the
        // one SIM); Robolectric registers none
        val service = Proxy.newProxyInstance(ISms::class.java.classLoader, arrayOf(ISms::class.java)) { _, method, _ ->
            when (method.name) {
                "asBinder" -> Binder()
                "getPreferredSmsSubscription" -> 1
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as ISms
        // Registered under the name "isms", so any lookup of that service reaches the proxy.
        ShadowServiceManager.addBinderService("isms", ISms::class.java, service)
    }

    @After
    fun tearDown() {
        MessagesDatabase.getInstance(context).close()
        MessagesDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun respond(data: String, text: String?) {
        // Data such as "smsto:%2B15550101" encodes the leading plus as %2B; the tests expect it
        // decoded, giving destination +15550101.
        val intent = Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse(data)).putExtra(Intent.EXTRA_TEXT, text)
        // The tests assert straight after this returns, with no looper idling, so the send and the
        // store have to complete inside onStartCommand.
        Robolectric.buildService(HeadlessSmsSendService::class.java, intent).create().startCommand(0, 1)
    }

    /** What went to the manager of the default SIM (-1), which the app keeps for the process. */
    private fun lastSent() = shadowOf(SmsManagerKt.getSmsManager(-1)).lastSentMultipartTextMessageParams

    private fun storedBodies(type: Int): List<String> =
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.BODY), "${Telephony.Sms.TYPE} = ?",
            arrayOf(type.toString()), null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun quickReplyIsSentToTheCallerAndStored() {
        // One reply must give both a multipart send to the caller and a single row in the sent
        // box.
        respond("smsto:%2B15550101", "Can't talk now, call you later")

        assertEquals("+15550101", lastSent().destinationAddress)
        assertEquals("Can't talk now, call you later", lastSent().parts.joinToString(""))
        assertEquals(listOf("Can't talk now, call you later"), storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT))
    }

    @Test
    fun mmsSchemesNameTheCallerToo() {
        // The mms and mmsto schemes must yield the number the same way as smsto; each call
        // overwrites the shadow's last send.
        respond("mms:%2B15550102", "In a meeting")
        assertEquals("+15550102", lastSent().destinationAddress)

        respond("mmsto:%2B15550103", "On my way")
        assertEquals("+15550103", lastSent().destinationAddress)
    }

    @Test
    fun emptyReplySendsNothing() {
        // An empty reply must leave both the outbox and the sent box empty.
        respond("sms:%2B15550101", "")
        assertEquals(emptyList<String>(), storedBodies(Telephony.Sms.MESSAGE_TYPE_OUTBOX) + storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT))
    }
}
