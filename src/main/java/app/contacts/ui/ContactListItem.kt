package app.contacts.ui

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.models.SimpleContact
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A row of the contact lists: a contact, or a native ad slot. kind tells them apart.
 */
sealed class ContactListItem(@JvmField val kind: Int)

class ContactItem(@JvmField val contact: SimpleContact) : ContactListItem(0)

class AdItem(@JvmField val ad: UiState<NativeAd>?) : ContactListItem(1)
