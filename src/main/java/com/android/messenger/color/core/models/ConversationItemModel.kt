/*
 * Sealed list-item model that lets one list hold either a wrapped conversation or a native-ad slot
 * whose optional UiState carries a NativeAd. Each subclass passes a fixed integer to the
 * constructor: 0 for conversations and 1 for ads. ConversationModel's var property lets the
 * wrapped conversation be replaced in place without creating a new item.
 */
package com.android.messenger.color.core.models

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.google.android.gms.ads.nativead.NativeAd

sealed class ConversationItemModel(val type: Int) {
    data class ConversationModel(
        var conversation: Conversation
    ) : ConversationItemModel(0)

    data class AdModel(
        val nativeState: UiState<NativeAd>? = null
    ) : ConversationItemModel(1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return if (other is ConversationModel && this is ConversationModel) {
            other.conversation == this.conversation
        } else if (other is ConversationItemModel) {
            type == other.type
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ConversationModel -> conversation.hashCode()
            is AdModel -> type + (nativeState?.data?.hashCode() ?: 0)
        }
    }
}
