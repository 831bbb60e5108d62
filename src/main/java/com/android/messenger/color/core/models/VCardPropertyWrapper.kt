package com.android.messenger.color.core.models

import ezvcard.property.VCardProperty

/**
 * One phone number or email address of a vCard contact: value is what is shown and acted on, type
 * its label (Mobile, Work, ...).
 */
data class VCardPropertyWrapper(val value: String, val type: String, val property: VCardProperty)
