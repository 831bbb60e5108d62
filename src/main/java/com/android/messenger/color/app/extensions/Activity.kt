/*
 * Opens the system contact card for a contact: the lookup key is found from its raw ID on a
 * background thread and turned into a lookup URI.
 */
package com.android.messenger.color.app.extensions

import android.app.Activity
import android.net.Uri
import android.provider.ContactsContract
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.launchViewContactIntent
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

fun Activity.startContactDetailsIntent(contact: SimpleContact) = ensureBackgroundThread {
    val contactLookupKey = SimpleContactsHelper(this).getContactLookupKey(contact.rawId.toString())
    val publicUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contactLookupKey)
    // Launching the view intent is posted back to the UI thread.
    runOnUiThread {
        launchViewContactIntent(publicUri)
    }
}
