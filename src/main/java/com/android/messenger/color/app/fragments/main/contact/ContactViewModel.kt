/*
 * Builds the contact screen's list as a flow by combining the contact list, the loaded native ad
 * items and the search query. The contacts are filtered and sorted, and when native ads are
 * enabled and not purchased they are mixed with ad rows. loadContacts fills contacts first from
 * the app-wide cache and then from the device's contacts. Before each update, requestAdsForList
 * asks the base view model to load as many ads as the list has empty ad slots. Writing searchQuery
 * changes the search, and each change recomputes items on the default dispatcher.
 */
package com.android.messenger.color.app.fragments.main.contact

import androidx.lifecycle.viewModelScope
import billing.AdConfig
import android.content.Context
import app.contacts.ui.AdItem
import app.conversation.adapter.ContactComparator
import app.contacts.ui.ContactItem
import app.contacts.ui.ContactListItem
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.AdsHelper
import com.android.messenger.color.core.ads.AdsItemViewModel
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.LinkedList
import kotlin.math.min

class ContactViewModel(
    adsHelper: AdsHelper
) : AdsItemViewModel(
    AdsNativeEnum.CONTACT_NATIVE,
    "contact_screen",
    "ca-app-pub-0000000000000000/0000000000",
    adsHelper
) {

    /**
     * Raw contact list, where each new value triggers a rebuild of items.
     */
    val contacts = MutableStateFlow(ArrayList<SimpleContact>())

    val contactList = contacts.asStateFlow()

    /**
     * Set only once the device load finishes, so calls to loadContacts before then run the loading
     * again.
     */
    var contactsLoaded = false

    val searchQuery = MutableStateFlow("")

    /**
     * Each result is paired with the query it was built for. Before the first computation, items
     * holds an empty query and an empty list.
     */
    val items = combine(
        contacts,
        adItems,
        searchQuery
    ) { contacts, adItems, query ->
        var listContact = contacts
        // An empty contact list returns at once with no ad rows.
        if (listContact.isEmpty()) return@combine query to listContact.map { ContactItem(it) }
        // True when the query has no accents.
        val isQueryRemovedAccents = query.normalizeString() == query
        if (query.isNotEmpty()) {
            listContact = contacts.filterTo(ArrayList()) {
                // A contact matches on its phone number, or when its name contains the query
                // ignoring case. Raw and normalized forms of both the name and the query are
                // compared.
                it.doesContainPhoneNumberAndValue(query) ||
                        (it.name?.contains(query, true) == true) ||
                        (it.name?.contains(query.normalizeString(), true) == true) ||
                        (it.name?.normalizeString()?.contains(query, true) == true)
            }
        }
        // Sorting runs after filtering so only matching contacts are ordered, and the comparator
        // also receives the query.
        listContact.sortWith(ContactComparator(query, 0))
        if (listContact.isEmpty()) return@combine query to listContact.map { ContactItem(it) }
        // Ads are left out when the remote flag "enable_native_contacts_page" is off or a purchase
        // is active.
        if (!AdsUtil.getBooleanConfigs(key = "enable_native_contacts_page") || AdConfig.getInstance()
                .isPurchased()
        ) {
            return@combine query to listContact.map { ContactItem(it) }
        }

        // The ad count for this list is capped by maxAdsCount, and only that many ad items are
        // taken from the front.
        val numberAds = min(getAdCount(listContact), maxAdsCount)
        val cacheAds = LinkedList(adItems.take(numberAds))
        val result = mutableListOf<ContactListItem>()

        var adsShown = 0

        // An ad goes before each contact whose index is a positive multiple of distanceItemAds.
        // With a distance of 5 and 12 contacts, ads can appear before indexes 5 and 10, giving 14
        // rows.
        listContact.forEachIndexed { index, item ->
            if (index > 0 && index % distanceItemAds == 0 && cacheAds.isNotEmpty() && adsShown <= maxAdsCount) {
                val getAd = cacheAds.firstOrNull()
                // A failed ad still uses up its item, so that slot shows no ad and the next slot
                // takes the next item.
                if (getAd != null && getAd.state != State.LOAD_FAILED) {
                    result.add(AdItem(getAd))
                    adsShown++
                }
                cacheAds.removeFirst()
            }
            result.add(ContactItem(item))
        }

        query to result
    }.flowOn(Dispatchers.Default)
        .onStart { emit("" to emptyList()) }
        .stateIn("" to emptyList())

    fun loadContacts(
        activity: Context?
    ) {
        // Nothing is done without a context, or once the device load has completed.
        activity ?: return
        if (contactsLoaded) return
        val application = App.getAppInstance()
        val contactsCache = ArrayList<SimpleContact>()
        val cachedContacts = application.cachedContacts
        // The app cache is copied and then cleared, so cached contacts are used only by the first
        // call that finds them.
        contactsCache.addAll(cachedContacts)
        cachedContacts.clear()
        // The cached list is published straight away and later replaced by the result from
        // SimpleContactsHelper.
        if (contactsCache.isNotEmpty()) {
            viewModelScope.launch {
                requestAdsForList(contactsCache)
                contacts.value = contactsCache
            }
        }
        SimpleContactsHelper(activity).getAvailableContacts(
            favoritesOnly = false
        ) { contacts ->
            viewModelScope.launch {
                requestAdsForList(contacts)
                this@ContactViewModel.contacts.value = contacts
                contactsLoaded = true
            }
        }
    }

    /**
     * Counts the ad items this list would use whose data is still null, and asks loadAds for that
     * many, so items that already hold an ad are not fetched again.
     */
    private fun requestAdsForList(items: ArrayList<SimpleContact>) {
        if (!AdsUtil.getBooleanConfigs(key = "enable_native_contacts_page") || AdConfig.getInstance()
                .isPurchased()
        ) return

        val numberAds = min(getAdCount(items), maxAdsCount)
        val value = adItems.value
        val cacheAds = LinkedList(value.take(numberAds))

        val needSize = cacheAds.count { it.data == null }
        if (needSize > 0) {
            loadAds(needSize)
        }
    }
}
