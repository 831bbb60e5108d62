package com.android.messenger.color.core.models.extentions

import com.android.messenger.color.core.models.SimpleContact

/** Every number of the people, as the phone's store files them. */
fun List<SimpleContact>.getAddresses(): ArrayList<String> =
    flatMapTo(ArrayList()) { contact -> contact.phoneNumbers.map { it.normalizedNumber } }
