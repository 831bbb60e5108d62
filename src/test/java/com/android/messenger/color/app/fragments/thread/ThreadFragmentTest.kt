/*
 * Opens ThreadActivity on a conversation seeded through DeviceStores and drives ThreadFragment by
 * clicks, long presses, dialog buttons, menu items and simulated activity results. setUp clears
 * Glide, installs the device stores, makes the phone SMS-capable on subscription 1, then adds one
 * contact and three SMS, keeping the returned thread id. open records every ThreadActivity
 * controller in opened, and tearDown destroys the ones still alive before resetting app state.
 * Results are read from three places: the adapter's currentList, the rows stored in the Telephony
 * provider, and the shadow SmsManager's last sent parameters. Because sending, scheduling and
 * loading finish asynchronously, each check polls with idleUntil.
 */
package com.android.messenger.color.app.fragments.thread

import android.app.AlarmManager
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.graphics.Bitmap
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.view.View
import app.resources2.ResourceIds
import com.android.messenger.color.app.fragments.home.ResendBottomSheetFragment
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.activities.ConversationDetailsActivity
import com.android.messenger.color.app.activities.RecycleBinConversationsActivity
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.conversationsDB
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.activities.VCardViewerActivity
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.extensions.getSmsDraft
import com.android.messenger.color.app.messaging.SmsManagerKt
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.providers.DeviceStores
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ThreadFragmentTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Stays 0 until setUp stores the thread id returned by the last SMS it adds.
     */
    private var threadId = 0L
    /**
     * Each ThreadActivity a test opens is kept here, so tearDown can destroy it even when an
     * assertion failed partway through.
     */
    private val opened = ArrayList<ActivityController<ThreadActivity>>()

    @Before
    fun setUp() {
        // Glide outlives a test: its memory cache would answer a part uri another test loaded
        com.bumptech.glide.Glide.tearDown()
        // Installed before the contact and the SMS are added through it.
        DeviceStores.install()
        // the phone sends SMS from its one SIM, subscription 1
        shadowOf(context.getSystemService(android.telephony.TelephonyManager::class.java)).setIsSmsCapable(true)
        org.robolectric.shadows.ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        DeviceStores.addContact(context, "Mira Castell", "+15550101")
        DeviceStores.addSms(context, "+15550101", "Are we still on for Saturday?", 180, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        DeviceStores.addSms(context, "+15550101", "Yes! Meet at the north gate at 8.", 170, Telephony.Sms.MESSAGE_TYPE_SENT, true)
        // The three SMS share one address and so one thread; only the last call's result is kept,
        // as the thread id open() passes in.
        threadId = DeviceStores.addSms(context, "+15550101", "Great, I'll bring the map.", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
    }

    @After
    fun tearDown() {
        // A test may have destroyed its activity itself, as the draft test does, so only
        // controllers not yet destroyed are driven through pause, stop and destroy.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Lets work posted during destruction run before resetAppState clears the stores.
        idle()
        resetAppState()
    }

    private fun open(): ThreadFragment {
        val intent = Intent(context, ThreadActivity::class.java).putExtra("thread_id", threadId)
        val controller = Robolectric.buildActivity(ThreadActivity::class.java, intent).setup()
        opened.add(controller)
        val fragment = controller.get().supportFragmentManager.fragments.first { it is ThreadFragment } as ThreadFragment
        // Waits for the three seeded messages. The check is >= 3 rather than == 3, so a thread
        // that already shows more messages still opens.
        idleUntil { shownMessages(fragment).size >= 3 }
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An adapter that does not exist yet counts as an empty list, so polling conditions return
     * false instead of throwing.
     */
    private fun shownItems(fragment: ThreadFragment): List<ThreadItem> = fragment.getThreadAdapter()?.currentList ?: emptyList()

    /**
     * Only Message items are kept, so rows such as ThreadError never appear among the bodies.
     */
    private fun shownMessages(fragment: ThreadFragment) = shownItems(fragment).filterIsInstance<Message>().map { it.body }

    private fun storedBodies(type: Int): List<String> {
        val bodies = ArrayList<String>()
        // Bodies come back in the provider's cursor order; a null cursor leaves the list empty.
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.BODY), "${Telephony.Sms.TYPE} = ?", arrayOf(type.toString()), null)?.use {
            while (it.moveToNext()) bodies.add(it.getString(0))
        }
        return bodies
    }

    /**
     * Uses the same SmsManager lookup for the default subscription as the app, so the shadow
     * records the app's own sends.
     */
    private fun smsManager() = shadowOf(SmsManagerKt.getSmsManager(SmsManager.getDefaultSmsSubscriptionId()))

    private fun type(fragment: ThreadFragment, text: String) {
        // The text is set directly instead of typed as key events; the idle lets the text
        // watchers' posted work run.
        fragment.binding.messageHolder.threadTypeMessage.setText(text)
        idle()
    }

    @Test
    fun openedThreadShowsItsMessagesInOrder() {
        val fragment = open()

        assertEquals(
            listOf("Are we still on for Saturday?", "Yes! Meet at the north gate at 8.", "Great, I'll bring the map."),
            shownMessages(fragment)
        )
        assertEquals("Mira Castell", fragment.binding.threadToolbar.title.toString())
    }

    @Test
    fun typedTextIsSentThroughSmsManagerAndStoredAndShown() {
        val fragment = open()
        type(fragment, "On my way")
        // a quick double tap sends once
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        // the field is cleared once the sent message is listed
        idleUntil { shownMessages(fragment).contains("On my way") && fragment.binding.messageHolder.threadTypeMessage.text.isNullOrEmpty() }

        // Text can be sent in several parts, so the parts are joined before they are compared.
        val sent = smsManager().lastSentMultipartTextMessageParams
        assertEquals("+15550101", sent.destinationAddress)
        assertEquals("On my way", sent.parts.joinToString(""))
        // Filtering on the body and expecting exactly one match shows that the double tap stored
        // one sent row, not two.
        assertEquals(listOf("On my way"), storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT).filter { it == "On my way" })
        assertTrue(shownMessages(fragment).contains("On my way"))
        assertEquals("", fragment.binding.messageHolder.threadTypeMessage.text.toString())
    }

    @Test
    fun draftLeftInTheFieldIsThereOnReturn() {
        val fragment = open()
        type(fragment, "Half-written thought")
        // Destroying the activity is what saves the draft. The save can finish later, so the next
        // line polls for it.
        opened.last().pause().stop().destroy()
        idleUntil { context.getSmsDraft(threadId) != null }
        assertEquals("Half-written thought", context.getSmsDraft(threadId))

        val reopened = open()
        idleUntil { reopened.binding.messageHolder.threadTypeMessage.text.toString().isNotEmpty() }

        assertEquals("Half-written thought", reopened.binding.messageHolder.threadTypeMessage.text.toString())
    }

    @Test
    fun scheduledMessageIsSentWhenItsAlarmFires() {
        val fragment = open()
        type(fragment, "Happy birthday!")
        // A long press on send opens the scheduling dialog; its positive button accepts the time
        // it offers and puts the fragment into scheduled mode.
        fragment.binding.messageHolder.sendMessageIcon.performLongClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(fragment.isScheduledMessage)

        fragment.binding.messageHolder.sendMessageIcon.performClick()
        idleUntil { shownItems(fragment).any { it is Message && it.isScheduled } }
        // takeIf yields null unless the last send carried this text, so any earlier send does not
        // count here.
        assertNull(smsManager().lastSentMultipartTextMessageParams?.takeIf { it.parts.joinToString("") == "Happy birthday!" })

        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        assertNotNull(alarm)
        // Sending the alarm's PendingIntent by hand stands for the alarm firing, with no waiting
        // on the clock.
        alarm!!.operation!!.send()
        idleUntil { storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT).contains("Happy birthday!") }

        assertEquals("Happy birthday!", smsManager().lastSentMultipartTextMessageParams.parts.joinToString(""))
        idleUntil { shownItems(fragment).none { it is Message && it.isScheduled } }
        assertTrue(shownItems(fragment).none { it is Message && it.isScheduled })
    }

    @Test
    fun sendTheRadioRefusesIsShownAsFailed() {
        val fragment = open()
        type(fragment, "Can you hear me?")
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        idleUntil { smsManager().lastSentMultipartTextMessageParams?.parts?.joinToString("") == "Can you hear me?" }

        // The radio answers the sent intent with an error, as a send without signal does.
        val sentIntent = smsManager().lastSentMultipartTextMessageParams.sentIntents.first()
        // The ordered broadcast starts with RESULT_ERROR_NO_SERVICE as its result code, so the
        // app's sent receiver reads that code as the radio's answer.
        context.sendOrderedBroadcast(shadowOf(sentIntent).savedIntent, null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null)
        idleUntil { shownItems(fragment).any { it is ThreadItem.ThreadError && it.messageText == "Can you hear me?" } }

        assertTrue(storedBodies(Telephony.Sms.MESSAGE_TYPE_FAILED).contains("Can you hear me?"))
        assertTrue(shownItems(fragment).any { it is ThreadItem.ThreadError && it.messageText == "Can you hear me?" })
    }

    @Test
    fun failedMessageIsResentFromItsSheet() {
        val fragment = open()
        type(fragment, "Are you there?")
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        idleUntil { smsManager().lastSentMultipartTextMessageParams?.parts?.joinToString("") == "Are you there?" }
        val sentIntent = smsManager().lastSentMultipartTextMessageParams.sentIntents.first()
        context.sendOrderedBroadcast(shadowOf(sentIntent).savedIntent, null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null)
        idleUntil { shownItems(fragment).any { it is ThreadItem.ThreadError } }
        // Cleared so that the wait after the resend only matches a new send.
        smsManager().clearLastSentMultipartTextMessageParams()

        // tap the failed row, then the sheet's resend
        val list = fragment.binding.messagesList
        val position = shownItems(fragment).indexOfFirst { it is ThreadItem.ThreadError }
        // The row must be scrolled into view and bound before findViewHolderForAdapterPosition can
        // return it.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(ResourceIds.thread_error).performClick()
        idle()
        // The resend sheet is looked up by its tag in the fragment's child fragment manager.
        val sheet = fragment.childFragmentManager.findFragmentByTag("ResendBottomSheetFragment") as ResendBottomSheetFragment
        sheet.requireView().findViewById<View>(ResourceIds.tv_resend).performClick()
        idleUntil { smsManager().lastSentMultipartTextMessageParams != null }

        assertEquals("Are you there?", smsManager().lastSentMultipartTextMessageParams.parts.joinToString(""))
        idleUntil { shownItems(fragment).none { it is ThreadItem.ThreadError } }
        assertTrue(shownItems(fragment).none { it is ThreadItem.ThreadError })
        // After the resend, the test expects the body to be stored among sent rows only, with no
        // failed row left.
        assertFalse(storedBodies(Telephony.Sms.MESSAGE_TYPE_FAILED).contains("Are you there?"))
        assertTrue(storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT).contains("Are you there?"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the composer's preview decodes the picture
    fun pictureIsSentAsMmsStoredAsSentAndShown() {
        // The telephony shadow reports a ready SIM and a connected data link before the MMS send.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setDataState(TelephonyManager.DATA_CONNECTED)
        }
        val fragment = open()
        // the image picker answers with a picture
        val file = File(context.cacheDir, "attachments/trail.png").apply { parentFile!!.mkdirs() }
        // A 40 by 30 ARGB picture is compressed as PNG into the cache file; the same bytes are
        // compared later with the stored part's content.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.binding.messageHolder.choosePhoto.performClick()
        val activity = opened.last().get()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // A result carrying the file's FileProvider URI, under the packageName.provider authority,
        // plays the part of the image picker's answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(context, "${context.packageName}.provider", file)))
        type(fragment, "The view from the top")

        // the first send asks to turn MMS on; the user accepts and sends
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        // The first tap on send brings up the MMS dialog instead of sending; the tap after the
        // positive button is the one that sends.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        fragment.binding.messageHolder.sendMessageIcon.performClick()
        // the MMS library asks the default SIM's SmsManager itself
        val mms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId()))
        idleUntil { mms.lastSentMultimediaMessageParams != null }
        // the system reports it sent
        mms.lastSentMultimediaMessageParams.sentIntent!!.send(context, Activity.RESULT_OK, null)
        val resolver = context.contentResolver
        val sent = "${Telephony.Mms.MESSAGE_BOX} = ${Telephony.Mms.MESSAGE_BOX_SENT}"
        // Waits until exactly one MMS is in the sent box and the thread shows an MMS row.
        idleUntil { resolver.query(Telephony.Mms.CONTENT_URI, null, sent, null, null)!!.use { it.count } == 1 && shownItems(fragment).any { it is Message && it.isMMS } }

        val shown = shownItems(fragment).first { it is Message && it.isMMS } as Message
        val part = Uri.parse(shown.attachment!!.attachments.single().uriString)
        // The part row must carry the picture's MIME type and point back, through MSG_ID, to the
        // shown message's id.
        resolver.query(part, arrayOf(Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.MSG_ID), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("image/png", it.getString(0))
            assertEquals(shown.id, it.getLong(1))
        }
        assertTrue(file.readBytes().contentEquals(resolver.openInputStream(part)!!.use { it.readBytes() }))
        assertEquals("The view from the top", shown.body)
    }

    /** An incoming MMS in the thread with one file (null: a file that cannot be read); returns its part uri. */
    private fun addMms(mimetype: String, name: String, content: ByteArray?): Uri {
        val resolver = context.contentResolver
        // The MMS row's id comes from the inserted URI's last path segment. DATE is in seconds:
        // for example, 1,700,000,000,000 ms gives 1,700,000,000 - 60, one minute earlier.
        val mmsId = resolver.insert(Telephony.Mms.CONTENT_URI, ContentValues().apply {
            put(Telephony.Mms.THREAD_ID, threadId)
            put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_INBOX)
            put(Telephony.Mms.DATE, System.currentTimeMillis() / 1000 - 60)
            put(Telephony.Mms.READ, 1)
        })!!.lastPathSegment!!.toLong()
        resolver.insert(Uri.parse("content://mms/$mmsId/addr"), ContentValues().apply {
            put(Telephony.Mms.Addr.ADDRESS, "+15550101")
            put(Telephony.Mms.Addr.TYPE, 137)
        })
        val part = resolver.insert(Uri.parse("content://mms/$mmsId/part"), ContentValues().apply {
            put(Telephony.Mms.Part.CONTENT_TYPE, mimetype)
            put(Telephony.Mms.Part.NAME, name)
        })!!
        // Each open gets a fresh stream over the bytes; with null content every open throws
        // FileNotFoundException instead.
        shadowOf(resolver).registerInputStreamSupplier(part) { ByteArrayInputStream(content ?: throw java.io.FileNotFoundException(name)) }
        return part
    }

    @Test
    fun mmsPictureIsShownAndSavedWhereTheUserChooses() {
        val resolver = context.contentResolver
        // Seven bytes that serve as the part's content; the saved copy must match them byte for
        // byte.
        val picture = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val part = addMms("image/png", "trail.png", picture)

        val fragment = open()
        idleUntil { shownItems(fragment).any { it is Message && it.isMMS } }
        val position = shownItems(fragment).indexOfFirst { it is Message && it.isMMS }
        // The shown attachment must point at the exact part URI that addMms returned.
        assertEquals(part.toString(), (shownItems(fragment)[position] as Message).attachment!!.attachments.single().uriString)

        // long-press the picture's message and pick "save as"; the user chooses where
        val list = fragment.binding.messagesList
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // The long press started selection; the save-as action is then sent straight to the
        // adapter.
        fragment.getThreadAdapter()!!.actionItemPressed(ResourceIds.cab_save_as)
        idle()
        val activity = opened.last().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("image/png", request.intent.type)
        // The document URI the user would pick. Writes to it are captured in saved through the
        // registered output stream.
        val chosen = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Atrail.png")
        val saved = ByteArrayOutputStream()
        shadowOf(resolver).registerOutputStream(chosen, saved)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(chosen))
        // Polls until every byte has been written, then compares the contents.
        idleUntil { saved.size() == picture.size }

        assertTrue(picture.contentEquals(saved.toByteArray()))
    }

    @Test
    fun pictureThatCannotBeLoadedIsTakenOutOfItsMessage() {
        addMms("image/jpeg", "lost.jpg", null)

        val fragment = open()
        idleUntil { shownItems(fragment).any { it is Message && it.isMMS } }
        val position = shownItems(fragment).indexOfFirst { it is Message && it.isMMS }
        fragment.binding.messagesList.scrollToPosition(position)
        idle()
        val row = fragment.binding.messagesList.findViewHolderForAdapterPosition(position)!!.itemView
        val attachments = row.findViewById<android.view.ViewGroup>(ResourceIds.thread_message_attachments_holder)
        // The part cannot be read, so the test waits for the message's attachment holder to end up
        // with no children.
        idleUntil { attachments.childCount == 0 }

        assertEquals(0, attachments.childCount)
    }

    @Test
    fun vCardAttachmentOpensTheViewerWithItsContacts() {
        // Two cards in one file; the viewer is expected to list both.
        val card = "BEGIN:VCARD\nVERSION:3.0\nFN:Ines Okafor\nTEL:+15550177\nEND:VCARD\n" +
            "BEGIN:VCARD\nVERSION:3.0\nFN:Tom Reyes\nTEL:+15550188\nEND:VCARD\n"
        val part = addMms("text/x-vcard", "contacts.vcf", card.toByteArray())

        val fragment = open()
        idleUntil { shownItems(fragment).any { it is Message && it.isMMS } }
        val position = shownItems(fragment).indexOfFirst { it is Message && it.isMMS }
        fragment.binding.messagesList.scrollToPosition(position)
        idle()
        val row = fragment.binding.messagesList.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<android.view.ViewGroup>(ResourceIds.thread_message_attachments_holder).getChildAt(0).performClick()
        val started = shadowOf(opened.last().get()).nextStartedActivity
        assertEquals(VCardViewerActivity::class.java.name, started.component!!.className)
        // The viewer receives the part URI itself in the vcard extra.
        assertEquals(part, started.getParcelableExtra<Uri>("vcard"))

        // Built from the intent the thread started. It is not in opened, so this test destroys it
        // itself.
        val viewer = Robolectric.buildActivity(VCardViewerActivity::class.java, started).setup()
        val list = viewer.get().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.contacts_list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        viewer.pause().stop().destroy()
    }

    @Test
    fun propertiesOfAReceivedMessageNameItsSender() {
        val fragment = open()
        pick(fragment, listOf("Great, I'll bring the map."), ResourceIds.cab_properties)

        val details = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(ResourceIds.dialog_message_details_text_value)
        // Only the prefix is checked, because the text goes on with the time the message was
        // received.
        assertTrue(details.text.startsWith("Sender: Mira Castell (+15550101)\nReceived at: "))
    }

    /** Long-presses the first message, taps the others, and picks the selection menu's item. */
    private fun pick(fragment: ThreadFragment, bodies: List<String>, item: Int) {
        val list = fragment.binding.messagesList
        // The first message is long-pressed to start selection and the others are tapped to add
        // them. Each row is scrolled to and bound first.
        bodies.forEachIndexed { i, body ->
            val position = shownItems(fragment).indexOfFirst { it is Message && it.body == body }
            list.scrollToPosition(position)
            idle()
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (i == 0) row.performLongClick() else row.performClick()
            idle()
        }
        // The selection's action mode runs the chosen menu item, as a tap on the toolbar would.
        Screens.actionMode(fragment.getThreadAdapter()!!).menu.performIdentifierAction(item, 0)
        idle()
    }

    @Test
    fun selectedMessagesAreDeletedFromTheThreadThePhoneAndTheCache() {
        val fragment = open()
        // Deleting takes two rounds, one message and then two, so removing a selection with
        // several messages is covered too.
        pick(fragment, listOf("Are we still on for Saturday?"), ResourceIds.cab_delete)
        idleUntil { shownMessages(fragment).size == 2 }
        pick(fragment, listOf("Yes! Meet at the north gate at 8.", "Great, I'll bring the map."), ResourceIds.cab_delete)
        idleUntil { shownMessages(fragment).isEmpty() }

        assertEquals(emptyList<String>(), shownMessages(fragment))
        // Inbox and sent rows are joined, so both must be empty in the phone's store.
        assertEquals(emptyList<String>(), storedBodies(Telephony.Sms.MESSAGE_TYPE_INBOX) + storedBodies(Telephony.Sms.MESSAGE_TYPE_SENT))
        // The app's own stored messages for the thread must be gone as well.
        assertTrue(Screens.background { context.messagesDB.getThreadMessages(threadId) }.isEmpty())
    }

    @Test
    fun messagesDeletedWithTheRecycleBinOnAreRestoredFromTheBinsThread() {
        // With the recycle bin on, deleting moves the message to the bin instead of removing it
        // from the phone.
        context.config.useRecycleBin = true
        Screens.cacheConversations()
        val fragment = open()
        pick(fragment, listOf("Are we still on for Saturday?"), ResourceIds.cab_delete)
        idleUntil { shownMessages(fragment).size == 2 }
        // the phone keeps it: the recycle bin lists the conversation, whose tap opens the bin's thread
        assertTrue(storedBodies(Telephony.Sms.MESSAGE_TYPE_INBOX).contains("Are we still on for Saturday?"))
        val bin = Robolectric.buildActivity(RecycleBinConversationsActivity::class.java).setup().get()
        val conversations = bin.findViewById<MyRecyclerView>(ResourceIds.conversations_list)
        Screens.waitFor { Screens.rows(conversations).size == 1 }
        Screens.rows(conversations)[0].performClick()
        // Built from the intent the bin activity started and added to opened, so tearDown destroys
        // it.
        val controller = Robolectric.buildActivity(ThreadActivity::class.java, shadowOf(bin).nextStartedActivity).setup()
        opened.add(controller)
        val binThread = controller.get().supportFragmentManager.fragments.first { it is ThreadFragment } as ThreadFragment
        idleUntil { shownMessages(binThread).isNotEmpty() }
        assertEquals(listOf("Are we still on for Saturday?"), shownMessages(binThread))

        pick(binThread, listOf("Are we still on for Saturday?"), ResourceIds.cab_restore)
        idleUntil { shownMessages(binThread).isEmpty() }
        assertTrue(Screens.background { context.messagesDB.getThreadMessagesFromRecycleBin(threadId) }.isEmpty())
        // After the restore, reopening the original thread shows all three messages again.
        assertEquals(3, shownMessages(open()).size)
    }

    @Test
    fun threadMenuOpensTheDetailsAndRenamesTheConversation() {
        Screens.cacheConversations()
        val fragment = open()
        val toolbar = fragment.binding.threadToolbar
        // The details item must start ConversationDetailsActivity with this thread's id in
        // thread_id.
        toolbar.menu.performIdentifierAction(ResourceIds.conversation_details, 0)
        val details = shadowOf(opened.last().get()).nextStartedActivity
        assertEquals(ConversationDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(threadId, details.getLongExtra("thread_id", 0))

        toolbar.menu.performIdentifierAction(ResourceIds.rename_conversation, 0)
        idle()
        // The rename dialog is filled in and confirmed through the Screens helpers.
        Screens.type(ResourceIds.rename_conversation, "Saturday hike")
        Screens.press()
        idleUntil { toolbar.title == "Saturday hike" }
        assertEquals("Saturday hike", toolbar.title.toString())
        // The new title must be stored in the app's conversation row, not only shown in the
        // toolbar.
        assertEquals("Saturday hike", Screens.background { context.conversationsDB.getConversationWithThreadId(threadId) }!!.title)
    }
}
