package com.android.messenger.color.app.dialogs

import com.android.messenger.color.core.models.SimpleContact

/**
 * Formats a contact through the dialog's formatNameAndNumber.
 */
internal class SenderPhoneNumberMapper(private val dialog: MessageDetailsDialog) : (SimpleContact) -> String {
    // Uses the contact's name and first phone number, empty where missing
    override fun invoke(contact: SimpleContact): String = dialog.formatNameAndNumber(contact.name ?: "", contact.phoneNumbers?.firstOrNull()?.value ?: "")
}
