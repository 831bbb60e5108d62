/*
 * Every path ends in launchThreadActivity, which opens ThreadActivity with the chosen numbers and
 * any shared text or attachments, then finishes this screen. A SENDTO intent with an address skips
 * the UI entirely. Otherwise contacts load on a background thread once READ_CONTACTS is granted;
 * allContacts holds them, and each keystroke in the address field filters and re-sorts that list
 * through showContacts. Suggestions are the latest conversations matched back to those contacts.
 * Both result launchers are fields because registration has to happen before the activity starts.
 */
package com.android.messenger.color.app.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.contacts.ui.ContactItem
import app.contacts.ui.ContactsAdapter
import app.conversation.adapter.ContactComparator
import app.resources2.StringIds
import app.ui.binding.NewConversationBinding
import app.ui.binding.SuggestedContactBinding
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.getPhoneNumberTypeText
import com.android.messenger.color.core.ui.extensions.hasPermission
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.extensions.showKeyboard
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.gson.Gson

/**
 * Starts a conversation: type a number (the text also narrows the phone's contacts), or pick a
 * contact from the list, from the suggestions (the people of the latest conversations) or from the
 * system's contact picker. It is also where a message addressed from outside arrives: SENDTO with
 * an sms:, smsto:, mms: or mmsto: address opens that number's thread at once, and a shared text or
 * image (SEND, SEND_MULTIPLE) goes to the thread of the recipient chosen here.
 */
class NewConversationActivity : BaseSimpleActivity() {

    override val screen: String
        get() = "new_conversation_screen"

    private lateinit var binding: NewConversationBinding
    /**
     * Empty until the fetch completes; since showContacts runs on each keystroke, typing before
     * then filters an empty list and shows the not-found placeholder.
     */
    private var allContacts = ArrayList<SimpleContact>()
    private lateinit var contactsAdapter: ContactsAdapter

    /**
     * Registered in a field initializer because registerForActivityResult throws once the activity
     * has reached STARTED; one callback class serves both launchers, told apart by its second
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    private val contactPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NewConversationResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    @Suppress("UNCHECKED_CAST")
    private val permissionsRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        NewConversationResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Strips whichever scheme prefix is present and percent-decodes the rest, so
        // "smsto:555%201234" becomes "555 1234"; "smsto:" is not caught by the "sms:" step because
        // the fourth character differs, and a null data string yields "".
        val recipient = Uri.decode(
            intent.dataString.orEmpty().removePrefix("sms:").removePrefix("smsto:")
                .removePrefix("mms:").removePrefix("mmsto:")
        ).trim()
        // Only SENDTO with a non-empty address skips the screen; SEND, SEND_MULTIPLE or an empty
        // address fall through so a recipient is picked here. Returning skips listener setup,
        // since launchThreadActivity finishes the activity.
        if (intent.action == Intent.ACTION_SENDTO && recipient.isNotEmpty()) {
            launchThreadActivity(recipient, "")
            return
        }

        binding.newConversationToolbar.setNavigationOnClickListener(NewConversationClickListener(this, 0))
        binding.topToolbarSearchIcon.setOnClickListener(NewConversationClickListener(this, 1))
        binding.pickContact.setOnClickListener(NewConversationClickListener(this, 2))
        binding.topToolbarClearIcon.setOnClickListener(NewConversationClickListener(this, 3))
        binding.newConversationConfirm.setOnClickListener(NewConversationClickListener(this, 4))
        // This second placeholder is shown only after a denial and asks for the permission again.
        binding.noContactsPlaceholder2.setOnClickListener { permissionsRequest.launch(arrayOf(Manifest.permission.READ_CONTACTS)) }

        // The theme's primary colour may not be set yet, so the resource colour is the fallback.
        contactsAdapter = ContactsAdapter(themeAppModel.primaryColor.value ?: resources.getColorPrimary())
        binding.contactsList.adapter = contactsAdapter
        // Only ContactItem rows open a thread; any other item kind is ignored.
        contactsAdapter.setItemClick { _, item ->
            if (item is ContactItem) {
                onContactClick(item.contact)
            }
        }

        binding.newConversationAddress.onTextChangeListener { searchString ->
            binding.topToolbarClearIcon.beVisibleIf(searchString.isNotEmpty())
            binding.newConversationConfirm.beVisibleIf(searchString.isNotBlank())
            showContacts(searchString)
        }
        binding.newConversationAddress.requestFocus()
        showKeyboard(binding.newConversationAddress)

        // 5 is the app's id of the contacts permission
        if (hasPermission(5)) {
            fetchContacts()
        } else {
            permissionsRequest.launch(arrayOf(Manifest.permission.READ_CONTACTS))
        }
    }

    private fun fetchContacts() {
        ensureBackgroundThread {
            SimpleContactsHelper(this).getAvailableContacts(false) { contacts ->
                val suggestions = getSuggestedContacts(contacts)
                runOnUiThread {
                    allContacts = contacts
                    fillSuggestedContacts(suggestions)
                }
                // Posted after the block above, so it runs once allContacts has been replaced.
                runOnUiThread(UiTaskRunnable(this, 1))
            }
        }
    }

    /** The contacts of the latest one-to-one conversations, newest first. */
    private fun getSuggestedContacts(contacts: ArrayList<SimpleContact>): List<SimpleContact> {
        // Group conversations are skipped, each remaining one maps to the first contact holding
        // its number, unmatched numbers drop out, and two conversations with the same contact
        // count once: 8 conversations with 2 groups, 1 unknown number and 1 repeated contact give
        // 4 suggestions, capped at MAX_SUGGESTIONS.
        return getConversations(simpleContacts = contacts).asSequence()
            .filter { !it.isGroupConversation }
            .mapNotNull { conversation -> contacts.firstOrNull { it.doesHavePhoneNumber(conversation.phoneNumber) } }
            .distinctBy { it.rawId }
            .take(MAX_SUGGESTIONS)
            .toList()
    }

    private fun fillSuggestedContacts(suggestions: List<SimpleContact>) {
        // Cleared first so a later fetch, such as after the permission is granted, does not
        // duplicate the suggestions.
        binding.suggestionsHolder.removeAllViews()
        binding.suggestionsScrollview.beVisibleIf(suggestions.isNotEmpty())
        suggestions.forEach { contact ->
            SuggestedContactBinding.inflate(layoutInflater, binding.suggestionsHolder).apply {
                suggestedContactName.text = contact.name
                SimpleContactsHelper(this@NewConversationActivity).loadContactImage(contact.photoUri, suggestedContactImage, contact.name)
                root.setOnClickListener { onSuggestedContactClick(this@NewConversationActivity, contact, it) }
                binding.suggestionsHolder.addView(root)
            }
        }
    }

    /** The contacts whose name or number holds the text (all of them for no text), best matches first. */
    private fun showContacts(searchString: String) {
        val contacts = if (searchString.isEmpty()) {
            // No text shows every contact, unfiltered.
            allContacts
        } else {
            val normalized = searchString.normalizeString()
            // A contact matches on its number, on its name ignoring case, or on both sides passed
            // through normalizeString, so the typed form need not equal the stored name character
            // for character.
            allContacts.filterTo(ArrayList()) {
                it.doesContainPhoneNumberAndValue(searchString) || it.name.contains(searchString, true) ||
                    it.name.normalizeString().contains(normalized, true)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = contacts.sortedWith(ContactComparator(searchString, 0) as Comparator<SimpleContact>)
        contactsAdapter.searchText = searchString
        contactsAdapter.submitList(sorted.map { ContactItem(it) })
        contactsAdapter.notifyDataSetChanged()
        // Resets the placeholder from the no-access text that onPermissionsResult may have set,
        // and hides the retry button, since a search result replaces that message.
        binding.noContactsPlaceholder.setText(StringIds.no_contacts_found)
        binding.noContactsPlaceholder.beVisibleIf(sorted.isEmpty())
        binding.noContactsPlaceholder2.beGone()
    }

    /** A contact with several numbers and no primary one asks which number to write to. */
    private fun onContactClick(contact: SimpleContact) {
        val numbers = contact.phoneNumbers
        val primary = numbers.firstOrNull { it.isPrimary }
        // Two numbers with neither marked primary open a chooser; a primary number, or a lone
        // number, opens directly.
        if (numbers.size > 1 && primary == null) {
            val items = ArrayList<RadioItem>()
            numbers.forEachIndexed { index, number ->
                items.add(RadioItem(index, "${number.normalizedNumber} (${getPhoneNumberTypeText(number.type, number.label)})", number.normalizedNumber))
            }
            RadioGroupDialog(this, items) {
                launchThreadActivity(it as String, contact.name)
            }
        } else {
            // A contact with no number at all still opens a thread, with "" as its number.
            launchThreadActivity(primary?.normalizedNumber ?: numbers.firstOrNull()?.normalizedNumber ?: "", contact.name)
        }
    }

    /**
     * Opens the thread of the numbers (several are joined by ";"), with the text and attachments
     * this screen was handed, and leaves this screen.
     */
    private fun launchThreadActivity(phoneNumber: String, name: String) {
        hideKeyboard()
        // EXTRA_TEXT wins over sms_body; with neither, the thread opens with no draft text.
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.getStringExtra("sms_body") ?: ""
        // Splitting and putting into a set drops repeats: "111;222;111" gives {111, 222}.
        val numbers = phoneNumber.split(";").toSet()
        // One distinct number is passed as given; several go as a JSON array such as
        // ["111","222"].
        val number = if (numbers.size == 1) phoneNumber else Gson().toJson(numbers)
        Intent(this, ThreadActivity::class.java).apply {
            putExtra("thread_id", getThreadId(numbers))
            putExtra("thread_title", name)
            putExtra("thread_text", text)
            putExtra("thread_number", number)
            putExtra("open_thread_conversation", true)
            // Attachments pass on only for SEND or SEND_MULTIPLE with EXTRA_STREAM: one as a
            // string extra, several as the Uri list.
            if (intent.action == Intent.ACTION_SEND && intent.extras?.containsKey(Intent.EXTRA_STREAM) == true) {
                putExtra("thread_attachment_uri", intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toString())
            } else if (intent.action == Intent.ACTION_SEND_MULTIPLE && intent.extras?.containsKey(Intent.EXTRA_STREAM) == true) {
                putExtra("thread_attachment_uris", intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
            }
            startActivity(this)
        }
        // Finishing here means back from the thread does not return to this picker.
        finish()
    }

    companion object {
        private const val MAX_SUGGESTIONS = 5

        @JvmStatic
        fun onBackClick(activity: NewConversationActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onSearchClick(activity: NewConversationActivity, view: View) {
            activity.binding.newConversationAddress.requestFocus()
            activity.showKeyboard(activity.binding.newConversationAddress)
        }

        /** Opens the system's picker of phone numbers. */
        @JvmStatic
        fun onSelectContactClick(activity: NewConversationActivity, view: View) {
            activity.hideKeyboard()
            // Asking for Phone.CONTENT_TYPE makes the picker return a phone data row, which
            // onContactPickerResult queries for the number and name.
            activity.contactPicker.launch(Intent(Intent.ACTION_PICK).setType(Phone.CONTENT_TYPE))
        }

        @JvmStatic
        fun onClearSearchClick(activity: NewConversationActivity, view: View) {
            activity.binding.newConversationAddress.text?.clear()
        }

        /** Writes to the number typed. */
        @JvmStatic
        fun onStartConversationClick(activity: NewConversationActivity, view: View) {
            val number = activity.binding.newConversationAddress.value
            if (number.isEmpty()) {
                activity.toast(StringIds.please_enter_number)
                return
            }
            activity.launchThreadActivity(number, "")
        }

        /** The number picked in the system's picker (a phone data row) gets its thread. */
        @JvmStatic
        fun onContactPickerResult(activity: NewConversationActivity, result: ActivityResult) {
            // A cancelled picker has no data, and nothing opens.
            val uri = result.data?.data ?: return
            activity.contentResolver.query(uri, arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    // Column indexes follow the projection (0 number, 1 name); a null number
                    // returns without opening anything, and a null name becomes "".
                    activity.launchThreadActivity(it.getString(0) ?: return, it.getString(1) ?: "")
                }
            }
        }

        /** With the contacts permission the contacts show; without it, a way to ask again. */
        @JvmStatic
        fun onPermissionsResult(activity: NewConversationActivity, result: Map<*, *>) {
            // Comparing with true treats a missing key (null) as a denial.
            if (result[Manifest.permission.READ_CONTACTS] == true) {
                activity.fetchContacts()
            } else {
                activity.binding.noContactsPlaceholder.setText(StringIds.no_access_to_contacts)
                activity.binding.noContactsPlaceholder.beVisible()
                activity.binding.noContactsPlaceholder2.beVisible()
            }
        }

        @JvmStatic
        fun onSuggestedContactClick(activity: NewConversationActivity, contact: SimpleContact, view: View) {
            activity.onContactClick(contact)
        }

        @JvmStatic
        fun showFetchedContacts(activity: NewConversationActivity) {
            // Re-runs the search with the current text, so anything typed while contacts were
            // loading takes effect.
            activity.showContacts(activity.binding.newConversationAddress.value)
        }
    }
}
