/*
 * Shows the device contacts as a list with a letter fast-scroller and opens a conversation when a
 * contact is tapped. The fragment shares ContactViewModel with its activity. It asks the model to
 * load contacts on create, on resume and on font-size events, and collects the model's items flow
 * to fill ContactsAdapter and rebuild the fast-scroll indicators. EventBus events merge changed
 * contacts into the model, rebuild the list, or clear cached ad items. A tap resolves one phone
 * number, asking the user when several exist and none is primary, then starts ThreadActivity with
 * any text or attachments the hosting activity received.
 */
package com.android.messenger.color.app.fragments.main.contact

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.app.theme.getContentInversePrimary
import com.android.messenger.color.app.theme.getContentPrimary
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.getPhoneNumberTypeText
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.launchActivityForResult
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.collectWhenActive
import com.android.messenger.color.core.utility.extensions.isPatternSpecial
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.extensions.safeNavigateId
import com.android.messenger.color.core.utility.extensions.toArrayList
import com.android.messenger.color.core.utility.extensions.toColor
import com.google.gson.Gson
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import billing.AdConfig
import app.contacts.ui.ContactItem
import app.contacts.ui.ContactScrollHelper
import app.contacts.ui.ContactsAdapter
import app.ui.binding.FragmentContactsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import java.util.Locale
import kotlinx.coroutines.Job

class ContactFragment : Hilt_ContactFragment<FragmentContactsBinding>(){
    /**
     * Scoped to the activity, so loaded contacts outlive this fragment's view and are shared with
     * other fragments of the same activity.
     */
    val viewModel: ContactViewModel by activityViewModels()

    /**
     * Set in onViewCreated and used only to unregister in onDestroyView; while it is null the
     * unregister is skipped.
     */
    private var eventBus: EventBus? = null

    /**
     * Replaced each time setupRecyclerview runs, so the click handler and accent color belong to
     * the newest adapter only.
     */
    lateinit var contactAdapter: ContactsAdapter

    // The items collector that handles updates; a new one replaces it.
    private var itemsCollector: Job? = null

    override val layoutRes: Int
        get() = R.layout.fragment_contact

    /**
     * Stores the binding in the base class's binding property as well as returning it; the rest of
     * the fragment reads its views through that property.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactsBinding {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists, so data may already be there when onViewCreated
        // starts collecting items.
        viewModel.loadContacts(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBus?.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, so contacts added through the insert screen launched from
        // the menu show up on return.
        viewModel.loadContacts(context)
    }

    override val screen: String get() {
        return "contact_screen"
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        statusBars: Insets?,
        navigationBars: Insets?,
        keyboardInsets: Insets
    ) {
        // Only the top margin follows the status bar; the bottom margin is forced to zero,
        // navigation-bar and keyboard insets are ignored, and a null status-bar inset gives a zero
        // top margin.
        rootView.layoutParams = (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = statusBars?.top ?: 0
            bottomMargin = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception from register, such as EventBus refusing a subscriber already registered,
        // is swallowed so view setup continues; eventBus is set either way, so onDestroyView still
        // unregisters.
        eventBus = EventBus.getDefault().apply {
            try {
                register(this@ContactFragment)
            } catch (_: Exception) {
            }
        }

        binding.toolBarContact.inflateMenu(R.menu.menu_add_contact)
        setupRecyclerview()

        // The second value of each pair is the rows to show, headers included; an empty list
        // before contactsLoaded is set means loading is still running, so the empty message stays
        // hidden instead of flashing.
        itemsCollector = viewModel.items.collectWhenActive(viewLifecycleOwner) { pair ->
            val contactRows = pair.second
            if (contactRows.isEmpty() && !viewModel.contactsLoaded) {
                binding.tvNoItems.beGone()
                return@collectWhenActive
            }

            if (contactRows.isEmpty()) {
                binding.tvNoItems.beVisible()
            } else {
                binding.tvNoItems.beGone()
                contactAdapter.submitList(contactRows)
                // Fast-scroll lookups index a list of ContactItem rows only, without headers; a
                // position past its end throws and the catch returns null, so that position gets
                // no indicator.
                val contactRowsWithoutHeader = contactRows.filterIsInstance<ContactItem>()
                val contactList = contactRowsWithoutHeader.map { it.contact }
                val maxNativeContact = AdsUtil.getIntConfigs("max_list_item_native_contact")
                // Example: with a max of 3 and a distance of 10 the offsets are [10, 20, 30]; a
                // max of 0 gives an empty array. The array is handed to ContactScrollHelper.
                val offset = Array(maxNativeContact) { (it + 1) * AdsUtil.getIntConfigs("distance_list_item_native_contact") }
                binding.contactsLetterFastscroller.run {
                    setupWithRecyclerView(binding.contactsList, { pos ->
                        try {
                            val name = contactList[pos].name ?: ""
                            // A null name becomes an empty string; the text is upper-cased, passed
                            // through normalizeString and isPatternSpecial, then upper-cased
                            // again.
                            FastScrollItemIndicator.Text(name.uppercase(Locale.getDefault()).normalizeString().isPatternSpecial().uppercase(Locale.getDefault()))
                        } catch (_: Exception) {
                            null
                        }
                    })
                    itemIndicatorSelectedCallbacks += ContactScrollHelper(this@ContactFragment, offset)
                }
            }
        }

        binding.contactsLetterFastscrollerThumb.run {
            setupWithFastScroller(binding.contactsLetterFastscroller)
            textColor = this@ContactFragment.resources.getContentPrimary()
        }

        // A theme color that toColor cannot turn into a color falls back to the primary color; no
        // theme color at all uses the inverse content color.
        themeAppModel?.activeTheme?.collectWhenActive(viewLifecycleOwner) { resource ->
            resource.data?.theme?.color?.let {
                binding.contactsLetterFastscrollerThumb.thumbColor =
                    ColorStateList.valueOf(it.toColor() ?: resources.getColorPrimary())
            } ?: run {
                binding.contactsLetterFastscrollerThumb.thumbColor =
                    ColorStateList.valueOf(resources.getContentInversePrimary())
            }
        }

        // For purchased users the ad item cache is cleared each time the view is created;
        // refreshProVersion does the same when the purchase event arrives.
        if (AdConfig.getInstance().isPurchased) {
            viewModel.clearAdsItemCache()
        }

        binding.toolBarContact.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_new_sms -> launchNewConversation()
                // the contact menu's other items, as the app's menu dispatcher (SwitchDispatcher, kind 11) has them
                R.id.add_contact_screen -> {
                    pushActionEvent("click", "btn_add")
                    // the contacts editor returns right after saving
                    val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI).putExtra("finishActivityOnSaveCompleted", true)
                    (activity as MainActivity).launchActivityForResult(intent, 2)
                }
                R.id.search_contact -> findNavController().safeNavigateId(R.id.action_homeFragment_to_searchContactFragment)
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContact(event: Events.RefreshContacts) {
        AppLog.i(event.toString())
        // An empty event means reload everything. Otherwise contacts are merged by contactId:
        // known ones are replaced by updated copies and new ones are put at the front.
        if (event.contacts.isEmpty())
            viewModel.loadContacts(context)
        else {
            // A is known and C is new: list [A, B] with event contacts [C, B] becomes [C, A, B],
            // then B's slot takes an updated copy, giving [C, A, B'].
            val list = viewModel.contacts.value.toArrayList()
            event.contacts.forEach { newContact ->
                val contact = list.find { it.contactId == newContact.contactId }
                when {
                    // The matched entry is replaced by an updated copy rather than changed in
                    // place, so the old object held elsewhere stays as it was.
                    contact != null -> list[list.indexOf(contact)] = contact.copy().apply { updateContact(newContact) }
                    list.isEmpty() -> list.add(newContact)
                    else -> list.add(0, newContact)
                }
            }
            // The merged list is assigned back in one step, so collectors of contacts see one new
            // value for the whole event.
            viewModel.contacts.value = list
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(event: Events.RefreshFontSize) {
        AppLog.i(event.toString())
        // A new adapter is built and attached before contacts reload, so all rows are created
        // again.
        setupRecyclerview()
        viewModel.loadContacts(context)

        // The old collector is cancelled first so it cannot keep submitting to the replaced
        // adapter; the new one repeats the onViewCreated handling against the new adapter.
        itemsCollector?.cancel()
        itemsCollector = viewModel.items.collectWhenActive(viewLifecycleOwner) { pair ->
            val contactRows = pair.second
            if (contactRows.isEmpty() && !viewModel.contactsLoaded) {
                binding.tvNoItems.beGone()
                return@collectWhenActive
            }

            if (contactRows.isEmpty()) {
                binding.tvNoItems.beVisible()
            } else {
                binding.tvNoItems.beGone()
                contactAdapter.submitList(contactRows)
                val contactRowsWithoutHeader = contactRows.filterIsInstance<ContactItem>()
                val contactList = contactRowsWithoutHeader.map { it.contact }
                val maxNativeContact = AdsUtil.getIntConfigs("max_list_item_native_contact")
                val offset = Array(maxNativeContact) { (it + 1) * AdsUtil.getIntConfigs("distance_list_item_native_contact") }
                binding.contactsLetterFastscroller.run {
                    setupWithRecyclerView(binding.contactsList, { pos ->
                        try {
                            val name = contactList[pos].name ?: ""
                            FastScrollItemIndicator.Text(name.uppercase(Locale.getDefault()).normalizeString().isPatternSpecial().uppercase(Locale.getDefault()))
                        } catch (_: Exception) {
                            null
                        }
                    })
                    itemIndicatorSelectedCallbacks += ContactScrollHelper(this@ContactFragment, offset)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: Events.RefreshProVersion) {
        AppLog.i(event.toString())
        // Clears cached ad items whenever the purchase state event arrives, whatever the new state
        // is.
        viewModel.clearAdsItemCache()
    }

    private fun setupRecyclerview() {
        // Accent color comes from the theme model's primary color, or the resource primary color
        // when there is no theme model or value.
        contactAdapter = ContactsAdapter(themeAppModel?.primaryColor?.value ?: resources.getColorPrimary())
        binding.contactsList.run {
            adapter = contactAdapter
            layoutManager = LinearLayoutManager(this@ContactFragment.context)
        }

        contactAdapter.setItemClick { _, item ->
            item.run {
                if (this is ContactItem) {
                    val contact = contact
                    val numbers = contact.phoneNumbers ?: arrayListOf()
                    // With more than one number a flagged primary one opens directly, otherwise a
                    // radio dialog asks; with zero or one number the first normalized number
                    // opens, or an empty string when there is none.
                    if (numbers.size > 1) {
                        val primaryNumber = numbers.firstOrNull { it.isPrimary }
                        if (primaryNumber != null) {
                            openThread(primaryNumber.value, contact.name ?: "")
                        } else {
                            val items = ArrayList<RadioItem>()
                            numbers.forEachIndexed { index, it ->
                                val label = "${it.normalizedNumber} (${(activity as MainActivity).getPhoneNumberTypeText(it.type, it.label)})"
                                // Each radio item carries the normalized number as its value,
                                // which the dialog callback casts back to String.
                                items.add(RadioItem(index, label, it.normalizedNumber))
                            }

                            RadioGroupDialog(activity as MainActivity, items) {
                                openThread(it as String, this.contact.name ?: "")
                            }
                        }
                    } else {
                        openThread(contact.phoneNumbers?.firstOrNull()?.normalizedNumber ?: "", contact.name ?: "")
                    }
                }
            }
        }
    }

    private fun openThread(phoneNumbers: String, title: String) {
        (activity as MainActivity).hideKeyboard()
        val intent = Intent(activity, ThreadActivity::class.java).apply {
            val source = activity?.intent
            // Shared text is taken from EXTRA_TEXT first, then the sms_body extra, else an empty
            // string.
            val text = source?.getStringExtra(Intent.EXTRA_TEXT) ?: source?.getStringExtra("sms_body") ?: ""
            // Several recipients arrive as one semicolon-separated string: "111;222;111" becomes
            // the set {111, 222}, sent as a JSON array; a single distinct entry sends the original
            // string, so "111;111" goes out unchanged.
            val numbers = phoneNumbers.split(";").toSet()
            val number = if (numbers.size == 1) {
                phoneNumbers
            } else {
                Gson().toJson(numbers)
            }
            // Inside apply, context is the fragment's, so the thread id extra is null when the
            // fragment is detached.
            putExtra("thread_id", context?.getThreadId(numbers))
            putExtra("thread_title", title)
            putExtra("thread_text", text)
            putExtra("thread_number", number)
            putExtra("open_thread_conversation", true)
            when {
                // A single shared attachment is added as a Uri string and the activity is started
                // here, returning from openThread so the startActivity below does not run a second
                // time.
                source?.action == Intent.ACTION_SEND && source?.extras?.containsKey(Intent.EXTRA_STREAM) == true -> {
                    val attachmentUri = source?.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                    putExtra("thread_attachment_uri", attachmentUri?.toString())
                    startActivity(this)
                    return
                }
                // Several attachments go in as a Uri list, and the thread is started by the
                // startActivity call after this block.
                source?.action == Intent.ACTION_SEND_MULTIPLE && source?.extras?.containsKey(Intent.EXTRA_STREAM) == true -> {
                    val attachments = source?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    putExtra("thread_attachment_uris", attachments)
                }
            }
        }
        startActivity(intent)
    }
}
