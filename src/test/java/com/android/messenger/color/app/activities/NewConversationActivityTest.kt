/*
 * Exercises NewConversationActivity against the fake phone stores. setUp adds three contacts and
 * three SMS, keeps the id of Mira's thread and grants the contacts permission. Each test builds
 * the screen and then reads the activity starts it recorded and its views. The local waitFor idles
 * the main looper until a condition holds or 30 seconds pass. The helpers read names from laid-out
 * rows, the count from the adapter, or the suggestions holder. tearDown resets the shared app
 * state.
 */
package com.android.messenger.color.app.activities

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.resources2.ResourceIds
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.app.messaging.SmsManagerKt
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager

/**
 * The new-conversation screen: a typed number starts its thread, the typed text narrows the
 * contacts, the people of the latest conversations are suggested, and a message addressed from
 * outside (SENDTO smsto:) opens its thread at once.
 */
@RunWith(RobolectricTestRunner::class)
class NewConversationActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The id addSms returned for Mira's thread; tests compare the ids of the threads they open
     * against it.
     */
    private var miraThread = 0L

    @Before
    fun setUp() {
        DeviceStores.install()
        DeviceStores.addContact(context, "Mira Castell", "+15550101")
        DeviceStores.addContact(context, "Tobias Renn", "+15550102")
        DeviceStores.addContact(context, "Ines Varga", "+15550103")
        DeviceStores.addSms(context, "+15550102", "The colour theme you sent looks great.", 60, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        miraThread = DeviceStores.addSms(context, "+15550101", "Great, I'll bring the map.", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        // This sender has no contact, and the suggestion check expects only Mira and Tobias, so a
        // number with no contact is not suggested.
        DeviceStores.addSms(context, "5550199", "Your parcel is ready for pickup.", 2, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        // Granted here so the screen can load contacts at once; the permission test denies it
        // again before building the screen.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun tearDown() = resetAppState()

    /**
     * The condition is checked before any idling, so a condition that already holds returns after
     * a single idle pass.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only rows laid out at this moment are read, so the result can be shorter than listedCount.
     */
    private fun shownNames(activity: NewConversationActivity): List<String> {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.contacts_list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ResourceIds.item_contact_name).text.toString() }
    }

    /** The contacts in the list, laid out or not (a small screen shows two rows above the keyboard). */
    private fun listedCount(activity: NewConversationActivity) =
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.contacts_list).adapter?.itemCount

    private fun suggestedNames(activity: NewConversationActivity): List<String> {
        val holder = activity.findViewById<android.view.ViewGroup>(ResourceIds.suggestions_holder)
        return (0 until holder.childCount).map { holder.getChildAt(it).findViewById<TextView>(ResourceIds.suggested_contact_name).text.toString() }
    }

    @Test
    fun typedNumberStartsItsThread() {
        val activity = Robolectric.buildActivity(NewConversationActivity::class.java).setup().get()
        // Waiting for all three contacts makes sure the first load has finished before the address
        // is typed.
        waitFor { listedCount(activity) == 3 }

        activity.findViewById<TextView>(ResourceIds.new_conversation_address).text = "+15550177"
        activity.findViewById<View>(ResourceIds.new_conversation_confirm).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals("+15550177", started.getStringExtra("thread_number"))
        val threadId = started.getLongExtra("thread_id", 0)
        // The new number gets a thread id of its own, not Mira's.
        assertTrue(threadId > 0 && threadId != miraThread)
        // getThreadId returns the same id for that number, so the thread exists in the phone's
        // store and not only in the intent.
        assertEquals(threadId, context.getThreadId(setOf("+15550177")))
        assertTrue(activity.isFinishing)

        // the thread screen it opens writes to that number, into that thread
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setIsSmsCapable(true)
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        val thread = Robolectric.buildActivity(ThreadActivity::class.java, started).setup()
        val fragment = thread.get().supportFragmentManager.fragments.first { it is ThreadFragment } as ThreadFragment
        fragment.binding.messageHolder.threadTypeMessage.setText("Hello from the new screen")
        // Runs the main-loop work the text change posted before the send tap.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        val sentThread = {
            context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.THREAD_ID), "${Telephony.Sms.BODY} = ?", arrayOf("Hello from the new screen"), null)
                ?.use { if (it.moveToFirst()) it.getLong(0) else null }
        }
        // the message is stored before it goes to SmsManager, on the sending thread
        val lastSent = { shadowOf(SmsManagerKt.getSmsManager(SmsManager.getDefaultSmsSubscriptionId())).lastSentMultipartTextMessageParams }
        // The stored row and the SmsManager call appear at different times, so one condition waits
        // for both.
        waitFor { sentThread() != null && lastSent()?.destinationAddress == "+15550177" }
        // The stored message sits in the thread the new-conversation screen handed over, so
        // sending did not make another thread.
        assertEquals(threadId, sentThread())
        assertEquals("+15550177", lastSent().destinationAddress)
        // The thread screen is taken down before tearDown resets the shared state.
        thread.pause().stop().destroy()
    }

    @Test
    fun typedTextNarrowsTheContactsAndLatestConversationsAreSuggested() {
        val activity = Robolectric.buildActivity(NewConversationActivity::class.java).setup().get()
        waitFor { listedCount(activity) == 3 }
        // the people of one-to-one conversations with a contact, newest first
        assertEquals(listOf("Mira Castell", "Tobias Renn"), suggestedNames(activity))

        // "var" matches inside "Varga" whatever the case, and no other name or number contains it.
        activity.findViewById<TextView>(ResourceIds.new_conversation_address).text = "var"
        // The wait is on laid-out names, not on the adapter count, because the assertion is about
        // the rows shown.
        waitFor { shownNames(activity) == listOf("Ines Varga") }
        assertEquals(listOf("Ines Varga"), shownNames(activity))

        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.contacts_list)
        // Tapping the contact's row opens its thread, with the contact's number and its name as
        // the title.
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("+15550103", started.getStringExtra("thread_number"))
        assertEquals("Ines Varga", started.getStringExtra("thread_title"))
    }

    @Test
    fun numberPickedInTheSystemPickerGetsItsThread() {
        val activity = Robolectric.buildActivity(NewConversationActivity::class.java).setup().get()
        activity.findViewById<View>(ResourceIds.pick_contact).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // the picker answers with the phone row of the number chosen
        val phoneRow = context.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.Data._ID),
            "${ContactsContract.CommonDataKinds.Phone.NUMBER} = ?", arrayOf("+15550103"), null)!!.use { it.moveToFirst(); it.getLong(0) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, phoneRow)))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals("+15550103", started.getStringExtra("thread_number"))
        assertEquals("Ines Varga", started.getStringExtra("thread_title"))
    }

    @Test
    fun messageAddressedFromOutsideOpensItsThreadAtOnce() {
        // %2B is an encoded plus sign, so the address is +15550101, Mira's number; sms_body
        // carries the text the thread should open with.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:%2B15550101")).putExtra("sms_body", "See you there")
        val activity = Robolectric.buildActivity(NewConversationActivity::class.java, intent).setup().get()

        // Nothing is awaited: the SENDTO intent is handled during setup, so the thread start is
        // already recorded.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        // An address that already has a conversation reuses its thread.
        assertEquals(miraThread, started.getLongExtra("thread_id", -1))
        assertEquals("See you there", started.getStringExtra("thread_text"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTheContactsPermissionTheScreenSaysSo() {
        shadowOf(context).denyPermissions(Manifest.permission.READ_CONTACTS)
        val controller = Robolectric.buildActivity(NewConversationActivity::class.java).setup()
        val activity = controller.get()
        // With the permission denied, the screen asks for it during setup, and the test answers
        // that request itself below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())

        // -1 is PackageManager.PERMISSION_DENIED, so this delivers a refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()

        val placeholder = activity.findViewById<TextView>(ResourceIds.no_contacts_placeholder)
        assertEquals(View.VISIBLE, placeholder.visibility)
        // The placeholder has to show this exact text once access is refused.
        assertEquals("No access to contacts", placeholder.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(ResourceIds.no_contacts_placeholder_2).visibility)
    }
}
