/*
 * Seeds three inbox threads, caches them in Room and archives two, then opens the archive screen
 * and works its list. One test unarchives a row through the selection action and taps the
 * remaining row to open its thread. The other empties the archive through the toolbar menu and a
 * confirming press. Assertions check both the screen and the stores behind it.
 */
package com.android.messenger.color.app.fragments.archived

import com.android.messenger.color.app.activities.resetAppState
import android.provider.Telephony
import app.resources2.ResourceIds
import app.ui.binding.FragmentArchivedConversationsBinding
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.background
import com.android.messenger.color.app.Screens.rows
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.app.activities.ArchivedConversationsActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The archive: the archived conversations, newest first, taken back out or deleted for good. */
@RunWith(RobolectricTestRunner::class)
class ArchivedConversationsFragmentTest {
    private var parcel = 0L
    private var bills = 0L

    @Before
    fun setUp() {
        DeviceStores.install()
        DeviceStores.addSms(app, "+15550101", "see you at 8", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        parcel = DeviceStores.addSms(app, "5550177", "parcel ready", 30, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        bills = DeviceStores.addSms(app, "5550188", "your bill", 600, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        // Cached first so updateConversationArchivedStatus has conversation rows to flag.
        Screens.cacheConversations()
        // Archived off the main thread through Screens.background, which leaves only the first
        // thread unarchived.
        background {
            app.updateConversationArchivedStatus(parcel, true)
            app.updateConversationArchivedStatus(bills, true)
        }
    }

    @After
    fun tearDown() = resetAppState()

    private fun open(): Pair<ArchivedConversationsActivity, FragmentArchivedConversationsBinding> {
        val activity = Robolectric.buildActivity(ArchivedConversationsActivity::class.java).setup().get()
        // first throws if the activity holds no archive fragment; binding is cast to the archive
        // layout's type to reach its views.
        val fragment = activity.supportFragmentManager.fragments.first { it is ArchivedConversationsFragment } as ArchivedConversationsFragment
        return activity to fragment.binding as FragmentArchivedConversationsBinding
    }

    private fun addresses(binding: FragmentArchivedConversationsBinding) =
        rows(binding.conversationsList).map { it.findViewById<MyTextView>(ResourceIds.conversation_address).text.toString() }

    @Test
    fun unarchivingTakesAConversationBackToTheListAndATapOpensAnother() {
        val (activity, binding) = open()
        waitFor { addresses(binding).size == 2 }
        // The expected order is the archive's newest-first order of the two archived threads.
        assertEquals(listOf("5550177", "5550188"), addresses(binding))

        // Row 0 is the parcel thread; selecting it and running cab_unarchive moves it back to the
        // main list.
        Screens.select(rows(binding.conversationsList)[0], binding.conversationsList.adapter!!, ResourceIds.cab_unarchive)
        waitFor { addresses(binding) == listOf("5550188") }

        assertEquals(listOf("5550188"), addresses(binding))
        // The unarchived thread must reappear among the non-archived Room rows, not just leave the
        // screen.
        assertTrue(background { app.conversationsDB.getNonArchived(app) }.any { it.threadId == parcel })
        rows(binding.conversationsList)[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        // The click opens ThreadActivity with the remaining archived thread's id under thread_id;
        // 0 is returned only if the extra is absent.
        assertEquals(bills, started.getLongExtra("thread_id", 0))
    }

    @Test
    fun emptyingTheArchiveDeletesItsConversationsForGood() {
        val (_, binding) = open()
        waitFor { addresses(binding).size == 2 }

        // Screens.press follows the menu action to answer the prompt it raises before the list can
        // empty.
        binding.archiveToolbar.menu.performIdentifierAction(ResourceIds.empty_archive, 0)
        Screens.press()
        waitFor { binding.layoutEmpty.isShown && binding.conversationsList.adapter!!.itemCount == 0 }

        assertTrue(binding.layoutEmpty.isShown)
        assertFalse(binding.conversationsFastscroller.isShown)
        // Only the never-archived thread remains in the device store, so the archived threads were
        // deleted from the phone and not just hidden.
        assertEquals(listOf("+15550101"), app.getConversations().map { it.phoneNumber })
    }
}
