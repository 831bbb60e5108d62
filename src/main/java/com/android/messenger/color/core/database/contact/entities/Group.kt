/*
 * Holds a serializable contact group whose contact count grows by one per call, flagging ids of
 * 10000 or more.
 */
package com.android.messenger.color.core.database.contact.entities

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    var id: Long?,
    var title: String,
    var contactsCount: Int = 0
) : java.io.Serializable {

    /**
     * Returns the count before the increment, e.g. 0 when going from 0 to 1.
     */
    fun addContact() = contactsCount++

    val bubbleText: String
        get() = title

    val isPrivateSecretGroup: Boolean
        get() {
            // A null id counts as 0, so it is never flagged.
            return (id ?: 0L) >= 10000L
        }
}
