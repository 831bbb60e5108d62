package com.android.messenger.color.app.activities

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.background
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.app.config.FILE_SIZE_1_MB
import com.android.messenger.color.app.config.FONT_SIZE_LARGE
import com.android.messenger.color.app.config.LOCK_SCREEN_SENDER
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.getMessages
import com.android.messenger.color.app.extensions.messagesDB
import com.android.messenger.color.app.extensions.moveMessageToRecycleBin
import com.android.messenger.color.app.messaging.SmsManagerKt
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.models.Events
import com.android.providers.DeviceStores
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The advanced settings: each row changed as a user does, then what is stored and what it changes. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private lateinit var activity: SettingsActivity

    @Before
    fun setUp() {
        DeviceStores.install()
    }

    @After
    fun tearDown() = resetAppState()

    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { activity = it }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        waitFor { true }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Picks the radio item of the dialog the last click opened. */
    private fun choose(title: String) {
        val buttons = ArrayList<View>()
        Screens.dialog.window!!.decorView.findViewsWithText(buttons, title, View.FIND_VIEWS_WITH_TEXT)
        buttons.single { it is RadioButton && it.text == title }.performClick()
        waitFor { true }
    }

    private var fontEvents = 0

    @Subscribe
    fun onFontSize(event: Events.RefreshFontSize) {
        fontEvents++
    }

    @Test
    fun fontSizeIsStoredShownAndTheOpenScreensAreTold() {
        open()
        EventBus.getDefault().register(this)
        click(ResourceIds.settings_font_size_holder)
        choose("Large")

        assertEquals(FONT_SIZE_LARGE, app.config.fontSize)
        assertEquals("Large", text(ResourceIds.settings_font_size))
        assertEquals(1, fontEvents)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun outgoingMessageSettingsAreStoredAndDeliveryReportsAskedForOnlyWhenOn() {
        open()
        background { app.sendMessageCompat("before", listOf("+15550101"), 1, emptyList()) }
        // the manager the app sent through (SmsManagerKt keeps it)
        val smsManager = shadowOf(SmsManagerKt.getSmsManager(1))
        assertNull(smsManager.lastSentMultipartTextMessageParams.deliveryIntents)

        for (row in listOf(ResourceIds.settings_send_on_enter_holder, ResourceIds.settings_enable_delivery_reports_holder,
                ResourceIds.settings_show_character_counter_holder, ResourceIds.settings_use_simple_characters_holder,
                ResourceIds.settings_send_group_message_mms_holder, ResourceIds.settings_send_long_message_mms_holder)) {
            click(row)
        }
        click(ResourceIds.settings_mms_file_size_limit_holder)
        choose("1 MB")

        with(app.config) {
            assertTrue(sendOnEnter && enableDeliveryReports && showCharacterCounter && useSimpleCharacters)
            assertTrue(sendGroupMessageMMS && sendLongMessageMMS)
            assertEquals(FILE_SIZE_1_MB, mmsFileSizeLimit)
        }
        assertEquals("1 MB", text(ResourceIds.settings_mms_file_size_limit))
        background { app.sendMessageCompat("after", listOf("+15550101"), 1, emptyList()) }
        assertNotNull(smsManager.lastSentMultipartTextMessageParams.deliveryIntents)
    }

    @Test
    fun notificationSettingsAreStoredAndCustomizingOpensTheSystemPage() {
        open()
        click(ResourceIds.settings_lock_screen_visibility_holder)
        choose("Sender only")
        click(ResourceIds.settings_show_bubble_holder)
        click(ResourceIds.settings_customize_notifications_holder)

        assertEquals(LOCK_SCREEN_SENDER, app.config.lockScreenVisibilitySetting)
        assertEquals("Sender only", text(ResourceIds.settings_lock_screen_visibility))
        assertFalse(app.config.areBubblesAllowed)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun recycleBinIsSwitchedOnAndEmptiedAfterConfirming() {
        val thread = DeviceStores.addSms(app, "5550177", "bin me", 20, Telephony.Sms.MESSAGE_TYPE_INBOX, true)
        background {
            val messages = app.getMessages(thread, false)
            app.messagesDB.insertMessages(*messages.toTypedArray())
            app.moveMessageToRecycleBin(messages.single().id)
        }
        open()
        assertFalse(activity.findViewById<View>(ResourceIds.settings_empty_recycle_bin_holder).isShown)

        click(ResourceIds.settings_use_recycle_bin_holder)
        waitFor { text(ResourceIds.settings_empty_recycle_bin_size) == "1 Messages" }
        assertTrue(app.config.useRecycleBin)
        assertEquals("1 Messages", text(ResourceIds.settings_empty_recycle_bin_size))

        click(ResourceIds.settings_empty_recycle_bin_holder)
        Screens.press()
        waitFor { text(ResourceIds.settings_empty_recycle_bin_size) == "The recycle bin is empty" }

        assertTrue(background { app.getMessages(thread, false) }.isEmpty())
        assertEquals("The recycle bin is empty", text(ResourceIds.settings_empty_recycle_bin_size))
    }

    @Test
    fun blockedListsSpamAndSmartSuggestionsOpenTheirScreensOrAreStored() {
        open()
        click(ResourceIds.settings_manage_blocked_numbers_holder)
        assertEquals(ManageBlockedNumbersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(ResourceIds.settings_manage_blocked_keywords_holder)
        assertEquals(ManageBlockedKeywordsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(ResourceIds.settings_show_auto_spam)
        assertEquals(SpamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        click(ResourceIds.settings_show_smart_suggest)
        assertFalse(app.config.smartSuggestAllowed)
    }

    /** One column of every row the store holds at [uri], in the given order. */
    private fun stored(uri: Uri, column: String, order: String): List<String> =
        app.contentResolver.query(uri, arrayOf(column), null, null, order)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    private fun smsBodies(): List<String> = stored(Telephony.Sms.CONTENT_URI, Telephony.Sms.BODY, Telephony.Sms.DATE)

    /** Answers the file picker the last click opened with [file]. */
    private fun pick(action: String, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Exports through the settings to a new file, runs [between] with it, then imports the file back. */
    private fun exportAndImportBack(between: (File) -> Unit) {
        val file = File.createTempFile("messages", ".json")
        open()
        click(ResourceIds.settings_export_messages_holder)
        Screens.press()
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        waitFor { ShadowToast.getTextOfLatestToast() == "Exported" }
        assertEquals("Exported", ShadowToast.getTextOfLatestToast())

        between(file)
        click(ResourceIds.settings_import_messages_holder)
        pick(Intent.ACTION_OPEN_DOCUMENT, file)
        waitFor { ShadowToast.getTextOfLatestToast() == "Imported" }
        assertEquals("Imported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportWritesTheMessagesToTheChosenFileAndImportReadsThemBack() {
        DeviceStores.seed(app)
        val bodies = smsBodies()
        exportAndImportBack { file ->
            val exported = JSONArray(file.readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it).getJSONObject("values").getString("body") } }
            assertEquals(bodies.sorted(), exported.sorted())
            app.contentResolver.delete(Telephony.Sms.CONTENT_URI, null, null)
            assertTrue(smsBodies().isEmpty())
        }
        assertEquals(bodies, smsBodies())
    }

    /** Two pictures sent in the same second are two messages, and both come back. */
    @Test
    fun mmsSentInTheSameSecondAreAllImportedBack() {
        listOf("<a1@mmsc>", "<a2@mmsc>").forEach { messageId ->
            val id = app.contentResolver.insert(Telephony.Mms.CONTENT_URI, ContentValues().apply {
                put(Telephony.Mms.DATE, 1_760_000_000L)
                put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_SENT)
                put(Telephony.Mms.MESSAGE_ID, messageId)
            })!!.lastPathSegment
            app.contentResolver.insert(Uri.parse("content://mms/$id/addr"), ContentValues().apply {
                put(Telephony.Mms.Addr.ADDRESS, "+15550101")
                put(Telephony.Mms.Addr.TYPE, 151)
            })
        }
        exportAndImportBack { app.contentResolver.delete(Telephony.Mms.CONTENT_URI, null, null) }
        assertEquals(listOf("<a1@mmsc>", "<a2@mmsc>"), stored(Telephony.Mms.CONTENT_URI, Telephony.Mms.MESSAGE_ID, Telephony.Mms.MESSAGE_ID))
    }

    @Test
    fun importOfAFileThatIsNotAnExportFailsAndAddsNothing() {
        val file = File.createTempFile("notes", ".txt").apply { writeText("shopping: milk, eggs, bread") }
        open()

        click(ResourceIds.settings_import_messages_holder)
        pick(Intent.ACTION_OPEN_DOCUMENT, file)
        waitFor { ShadowToast.getTextOfLatestToast() == "Importing failed" }

        assertEquals("Importing failed", ShadowToast.getTextOfLatestToast())
        assertTrue(smsBodies().isEmpty())
    }
}
