/*
 * Robolectric tests of the contacts tab and its search inside MainActivity, reading contacts and
 * SMS from the stores that DeviceStores installs before each test. setUp fills those stores first,
 * and only then does the lazy activity start. Each test adds a ContactFragment to the nav host, or
 * sets a graph with contacts and search destinations. It waits for the list's background work
 * through waitFor, then reads rows back by name. The tests cover alphabetical listing, a tap
 * opening a thread intent, the number choice for a contact with several numbers, the toolbar menu,
 * the editor's returned contact, and search by name or number.
 */
package com.android.messenger.color.app.fragments.main.contact

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.NewConversationActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.activities.resetAppState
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import res.R

/**
 * The contacts tab and its search, in the main activity: the phone's contacts listed by name, a
 * search narrowing them by name or number, and a tap opening the contact's thread.
 */
@RunWith(RobolectricTestRunner::class)
class ContactFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The thread id addSms returns, which a tap on Mira is expected to carry in its intent.
     */
    private var miraThread = 0L
    /**
     * The id addContact returns for Mira. The edit test uses it both as the raw contact id it
     * updates and as the contact id it hands back.
     */
    private var miraContact = 0L

    @Before
    fun setUp() {
        DeviceStores.install()
        DeviceStores.addContact(context, "Tobias Renn", "+15550102")
        miraContact = DeviceStores.addContact(context, "Mira Castell", "+15550101")
        DeviceStores.addContact(context, "Ines Varga", "+15550103")
        miraThread = DeviceStores.addSms(context, "+15550101", "Great, I'll bring the map.", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
    }

    @After
    fun tearDown() = resetAppState()

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Puts the fragment into the nav host's container with commitNow and idles, so its view and
     * list exist on return.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        navHost.childFragmentManager.beginTransaction().add(ResourceIds.navHost, fragment).commitNow()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the list's background diffing finish. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /**
     * Reads only the rows currently attached to the list, not the whole adapter.
     */
    private fun shownNames(list: MyRecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ResourceIds.item_contact_name).text.toString() }

    /**
     * Throws if no attached row shows exactly that name.
     */
    private fun rowOf(list: MyRecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ResourceIds.item_contact_name).text.toString() == name }

    @Test
    fun contactsTabListsThePhoneContactsByName() {
        val fragment = show(ContactFragment())
        val list = fragment.binding.contactsList
        waitFor { list.childCount == 3 }

        // Rows are sorted by name. Tobias was added first but is listed last.
        assertEquals(listOf("Ines Varga", "Mira Castell", "Tobias Renn"), shownNames(list))
        assertEquals("+15550101", rowOf(list, "Mira Castell").findViewById<TextView>(ResourceIds.item_contact_number).text.toString())
    }

    @Test
    fun tappingAContactOpensItsThread() {
        val fragment = show(ContactFragment())
        val list = fragment.binding.contactsList
        waitFor { list.childCount == 3 }

        rowOf(list, "Mira Castell").performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        // The intent carries the thread id of Mira's existing SMS, along with her name and number.
        assertEquals(miraThread, started.getLongExtra("thread_id", -1))
        assertEquals("Mira Castell", started.getStringExtra("thread_title"))
        assertEquals("+15550101", started.getStringExtra("thread_number"))
    }

    @Test
    fun contactWithSeveralNumbersAndNoPrimaryAsksWhichToWrite() {
        // A second phone row, typed as a work number with no primary flag, is attached to Ada's
        // raw contact, so she has two numbers.
        val rawId = DeviceStores.addContact(context, "Ada Quill", "+15550111")
        context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+15550112")
            put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
        })
        val fragment = show(ContactFragment())
        val list = fragment.binding.contactsList
        // Ada brings the list to four rows.
        waitFor { list.childCount == 4 }

        rowOf(list, "Ada Quill").performClick()
        // The choice dialog lists one radio button per number. The one whose text starts with the
        // work number is picked.
        val choices = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(ResourceIds.dialog_radio_group)
        (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }
            .first { it.text.startsWith("+15550112") }.performClick()
        idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals("+15550112", started.getStringExtra("thread_number"))
        // Ada has no stored SMS. The test checks only that the opened thread's id is positive.
        assertTrue(started.getLongExtra("thread_id", 0) > 0)
    }

    /** Opens the add button's contacts editor, which returns the contact that [save] stores; gives its intent. */
    private fun saveInTheEditor(fragment: ContactFragment, save: () -> Long): Intent {
        fragment.binding.toolBarContact.menu.performIdentifierAction(R.id.add_contact_screen, 0)
        val editor = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, save())))
        return editor
    }

    /** The add button's contacts editor: the contact saved there joins the list on its return. */
    @Test
    fun menuOpensTheNewConversationScreenAndTheContactsEditorWhoseSavedContactJoinsTheList() {
        val fragment = show(ContactFragment())
        val list = fragment.binding.contactsList
        waitFor { list.childCount == 3 }

        // The new-SMS menu item starts NewConversationActivity.
        fragment.binding.toolBarContact.menu.performIdentifierAction(R.id.action_new_sms, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewConversationActivity::class.java.name, started.component!!.className)

        val insert = saveInTheEditor(fragment) { DeviceStores.addContact(context, "Zora Blick", "+15550104") }
        // The editor is opened as an insert on the contacts URI.
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.data)
        waitFor { list.childCount == 4 }
        // The returned contact is shown first, not in its alphabetical place after Tobias.
        assertEquals("Zora Blick", shownNames(list).first())
    }

    /** A listed contact that the editor hands back after an edit shows its new name. */
    @Test
    fun contactEditedInTheEditorShowsItsNewNameOnItsReturn() {
        val fragment = show(ContactFragment())
        val list = fragment.binding.contactsList
        waitFor { list.childCount == 3 }

        saveInTheEditor(fragment) {
            // Renames Mira by updating the display name in the structured-name data row of her raw
            // contact.
            context.contentResolver.update(ContactsContract.Data.CONTENT_URI,
                ContentValues().apply { put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Mira Castell-Ode") },
                "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                arrayOf(miraContact.toString(), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))
            // The returned id becomes the contact URI the editor hands back.
            miraContact
        }
        waitFor { "Mira Castell-Ode" in shownNames(list) }
        assertEquals(listOf("Ines Varga", "Mira Castell-Ode", "Tobias Renn"), shownNames(list))
    }

    @Test
    fun searchNarrowsTheContactsByNameOrNumberAndATapOpensTheThread() {
        // the contacts page on the home destination of the main screen's graph, as the home screen holds it
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        // Replaces the nav graph so that its home destination is ContactFragment, with an action
        // to SearchContactFragment. The search menu item then has somewhere to navigate.
        navHost.navController.graph = navHost.navController.createGraph(startDestination = ResourceIds.homeFragment) {
            fragment<ContactFragment>(ResourceIds.homeFragment) {
                action(ResourceIds.action_homeFragment_to_searchContactFragment) { destinationId = ResourceIds.searchContactFragment }
            }
            fragment<SearchContactFragment>(ResourceIds.searchContactFragment)
        }
        idle()
        // The primary navigation fragment is the one on the current destination: the contacts page
        // here, and the search page after navigating.
        val contacts = navHost.childFragmentManager.primaryNavigationFragment as ContactFragment
        waitFor { contacts.binding.contactsList.childCount == 3 }
        assertEquals(3, contacts.binding.contactsList.childCount)

        contacts.binding.toolBarContact.menu.performIdentifierAction(R.id.search_contact, 0)
        idle()
        val search = navHost.childFragmentManager.primaryNavigationFragment as SearchContactFragment
        val list = search.binding.contactsList

        // "cast" matches "Mira Castell" regardless of case.
        search.binding.topToolbarSearch.setText("cast")
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Mira Castell"), shownNames(list))

        // "0103" matches the end of Ines's number +15550103.
        search.binding.topToolbarSearch.setText("0103")
        waitFor { shownNames(list) == listOf("Ines Varga") }
        assertEquals(listOf("Ines Varga"), shownNames(list))

        search.binding.topToolbarSearch.setText("nobody here")
        // With no match, the empty-state text is shown and the list is hidden.
        waitFor { search.binding.tvNoItems.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.binding.tvNoItems.visibility)
        assertEquals(View.GONE, list.visibility)

        search.binding.topToolbarSearch.setText("mira")
        // A new match shows the list again, and a tap opens Mira's existing thread.
        waitFor { list.visibility == View.VISIBLE && shownNames(list) == listOf("Mira Castell") }
        rowOf(list, "Mira Castell").performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        assertEquals(miraThread, started.getLongExtra("thread_id", -1))
    }
}
