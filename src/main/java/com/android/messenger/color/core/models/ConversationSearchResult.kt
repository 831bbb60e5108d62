/*
 * Sealed search-result item, tagged 0 for a matched message with thread, title, body, date and a
 * mutable photo URI, or 1 for an optional NativeAd state.
 */
package com.android.messenger.color.core.models

import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd

sealed class ConversationSearchResult(val type: Int) {
    data class SearchResult(
        val messageId: Long,
        val title: String,
        val body: String,
        val date: String,
        val threadId: Long,
        var photoUri: String
    ) : ConversationSearchResult(0)

    data class SearchAd(
        val nativeState: UiState<NativeAd>? = null
    ) : ConversationSearchResult(1)
}
