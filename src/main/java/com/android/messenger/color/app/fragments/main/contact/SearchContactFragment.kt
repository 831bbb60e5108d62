/*
 * Shows a searchable contact list and opens a conversation with the contact the user picks. Each
 * edit in the toolbar search field updates the shared ContactViewModel's query and the adapter's
 * search text. Contact lists collected from the view model fill the list or swap it for an empty
 * state. A tap resolves one phone number (the primary one, a choice from a radio dialog, or the
 * first) and passes it to openThread. openThread starts ThreadActivity and forwards any text or
 * attachments from the host activity's incoming intent.
 */
package com.android.messenger.color.app.fragments.main.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import binding.SearchContactBinding
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.extensions.getPhoneNumberTypeText
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.extensions.showKeyboard
import com.android.messenger.color.core.ui.views.MyEditText
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.google.gson.Gson
import app.contacts.ui.ContactItem
import app.contacts.ui.ContactListItem
import app.contacts.ui.ContactsAdapter
import contacts.SearchClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.resources2.Layout
import app.resources2.ResourceIds
import androidx.viewbinding.ViewBindings as ViewLookup

@AndroidEntryPoint
class SearchContactFragment :
    Hilt_SearchContactFragment<SearchContactBinding>() {

    override val layoutRes: Int get() = Layout.fragment_search_contact

    override val screen: String get() = "search_contact"

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * searchQuery.
     */
    val contactViewModel by activityViewModels<ContactViewModel>()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contactAdapter: ContactsAdapter

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchContactBinding {
        // Passing false keeps the view detached; the container only supplies layout parameters.
        val view = inflater.inflate(Layout.fragment_search_contact, container, false)
        // Tracks the id of the view being looked up, for the error message
        var id = ResourceIds.contacts_list
        // Each lookup first sets id, so a failed lookup leaves id naming the first missing view.
        // For example, a missing clear icon leaves id at top_toolbar_clear_icon for the error
        // below.
        val contactsList = ViewLookup.findChildViewById<MyRecyclerView>(view, id)
        if (contactsList != null) {
            id = ResourceIds.rl_search
            // rl_search is only checked for presence and is not stored in the binding.
            if (ViewLookup.findChildViewById<RelativeLayout>(view, id) != null) {
                id = ResourceIds.top_toolbar_clear_icon
                val clearIcon = ViewLookup.findChildViewById<ImageView>(view, id)
                if (clearIcon != null) {
                    id = ResourceIds.top_toolbar_search
                    val search = ViewLookup.findChildViewById<MyEditText>(view, id)
                    if (search != null) {
                        id = ResourceIds.top_toolbar_search_icon
                        val searchIcon = ViewLookup.findChildViewById<ImageView>(view, id)
                        if (searchIcon != null) {
                            id = ResourceIds.tv_no_items
                            val noItems = ViewLookup.findChildViewById<MyTextView>(view, id)
                            if (noItems != null) {
                                // The layout's root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                binding = SearchContactBinding(
                                    view as RelativeLayout,
                                    contactsList,
                                    clearIcon,
                                    search,
                                    searchIcon,
                                    noItems
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Every text change also rebinds the whole list through notifyDataSetChanged, because
        // searchText affects every visible row.
        binding.topToolbarSearch.onTextChangeListener { newText ->
            binding.topToolbarClearIcon.beVisibleIf(newText.isNotEmpty())
            contactViewModel.searchQuery.value = newText
            contactAdapter.searchText = newText
            contactAdapter.notifyDataSetChanged()
        }

        // Starts hidden; the text listener shows it once the field holds text.
        binding.topToolbarClearIcon.beGone()

        // Both icons share one listener type, told apart only by the integer passed with the
        // fragment.
        binding.topToolbarSearchIcon.setOnClickListener(SearchClickListener(this, 0))
        binding.topToolbarClearIcon.setOnClickListener(SearchClickListener(this, 1))

        (activity as? BaseSimpleActivity)?.apply {
            // Focus and the keyboard are requested only when the host is a BaseSimpleActivity.
            binding.topToolbarSearch.requestFocus()
            showKeyboard(binding.topToolbarSearch)
        }

        // Uses the theme model's primary colour when it is present, else the colour from
        // resources.
        contactAdapter = ContactsAdapter(themeAppModel?.primaryColor?.value ?: resources.getColorPrimary())
        binding.contactsList.adapter = contactAdapter
        binding.contactsList.layoutManager = LinearLayoutManager(context)

        // Taps on entries that are not ContactItem are ignored.
        contactAdapter.itemClick = { _: Int, item: ContactListItem ->
            if (item is ContactItem) {
                val model = item.contact
                val phoneNumbers = model.phoneNumbers ?: arrayListOf()
                // With several numbers, a primary number opens directly. Otherwise the user picks
                // one: three non-primary numbers give a dialog with items 0, 1 and 2.
                if (phoneNumbers.size > 1) {
                    val number = phoneNumbers.firstOrNull { it.isPrimary == true }
                    if (number != null) {
                        val value = number.value
                        val name = model.name ?: ""
                        openThread(value, name)
                    } else {
                        // Each label reads "normalizedNumber (type text)", and each item's value
                        // is the normalized number that openThread receives.
                        val items = arrayListOf<RadioItem>()
                        phoneNumbers.forEachIndexed { index, phoneNumber ->
                            items.add(
                                RadioItem(
                                    index,

                                    "${phoneNumber.normalizedNumber} (${(activity as MainActivity).getPhoneNumberTypeText(
                                        phoneNumber.type,
                                        phoneNumber.label
                                    )})",

                                    value = phoneNumber.normalizedNumber
                                )
                            )
                        }

                        // The selected item's value is cast to String.
                        RadioGroupDialog(activity as MainActivity, items) {
                            openThread(
                                value = it as String,
                                name = model.name ?: ""
                            )
                        }
                    }
                } else {
                    // Covers zero or one number; a contact with no numbers opens a thread with an
                    // empty string.
                    val phoneNumber = model.phoneNumbers?.firstOrNull()?.normalizedNumber ?: ""
                    openThread(
                        value = phoneNumber,
                        name = model.name ?: ""
                    )
                }
            }
        }

        val contactsFlow = contactViewModel.items
        // The first component of each emitted pair is ignored; only the contact list drives the
        // UI.
        contactsFlow.collectWhenActive(viewLifecycleOwner) { (_, contacts) ->
            val allContacts = contacts
            // Keep the empty state hidden until the contacts have been loaded
            if (allContacts.isEmpty() && contactViewModel.contactsLoaded.not()) {
                binding.tvNoItems.beGone()
            } else {
                // Contacts are loaded but none match, so the empty state replaces the list.
                if (allContacts.isEmpty()) {
                    binding.tvNoItems.beVisible()
                    binding.contactsList.beGone()
                } else {
                    binding.tvNoItems.beGone()
                    binding.contactsList.beVisible()
                    // Lists are submitted only when non-empty; an empty result hides the list and
                    // leaves the adapter's previous list in place.
                    contactAdapter.submitList(allContacts)
                }
            }
        }
    }

    /**
     * Builds the ThreadActivity intent from the chosen number string and contact name, and hides
     * the keyboard first.
     */
    private fun openThread(
        value: String,
        name: String
    ) {
        (activity as MainActivity).hideKeyboard()
        val intent = Intent(activity, ThreadActivity::class.java)
        // A blank Intent stands in when there is no activity, so the extras below resolve to empty
        // or null.
        val sharedIntent = activity?.intent ?: Intent()
        // EXTRA_TEXT takes precedence over the "sms_body" extra; with neither, the thread text is
        // empty.
        val text = sharedIntent.getStringExtra(Intent.EXTRA_TEXT) ?: sharedIntent.getStringExtra("sms_body") ?: ""
        // Splits multi-recipient values and removes duplicates. "111;222;111" gives {111, 222},
        // two entries, so the JSON array is sent. "111" gives one entry, so the raw value is sent.
        val messages = value.split(";").toSet()
        val group = if (messages.size != 1) Gson().toJson(messages) else value
        // Null when the fragment has no context.
        val threadId = context?.getThreadId(messages)
        intent.putExtra("thread_id", threadId)
        intent.putExtra("thread_title", name)
        intent.putExtra("thread_text", text)
        intent.putExtra("thread_number", group)
        intent.putExtra("open_thread_conversation", true)

        // Only ACTION_SEND intents that carry EXTRA_STREAM forward a single attachment URI, sent
        // as a string.
        if (sharedIntent.action == Intent.ACTION_SEND && sharedIntent.extras?.containsKey(Intent.EXTRA_STREAM) == true) {
            intent.putExtra(
                "thread_attachment_uri",
                sharedIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toString()
            )
        } else if (sharedIntent.action == Intent.ACTION_SEND_MULTIPLE && sharedIntent.extras?.containsKey(
                Intent.EXTRA_STREAM
            ) == true
        ) {
            // ACTION_SEND_MULTIPLE forwards the whole URI list under a separate key.
            intent.putExtra(
                "thread_attachment_uris",
                sharedIntent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            )
        }

        startActivity(intent)
    }

    companion object {
        /**
         * JvmField exposes this as a static field to Java callers, without a getter.
         */
        @JvmField
        val defaultIndex: Int = 0
    }
}
