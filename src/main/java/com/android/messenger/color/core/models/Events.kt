/*
 * Namespace for event classes; RefreshMessages defaults to action 1 with no conversation, and
 * RefreshContacts defaults to an empty list.
 */
package com.android.messenger.color.core.models

import com.android.messenger.color.core.database.messages.entities.Conversation

class Events {
    class RefreshMessages(val action: Int = 1, val conversation: Conversation? = null)

    class RefreshContacts(val contacts: ArrayList<SimpleContact> = arrayListOf())

    class RefreshFontSize

    class RefreshProVersion
}
