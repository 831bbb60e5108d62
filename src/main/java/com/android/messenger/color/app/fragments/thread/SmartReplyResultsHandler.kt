/*
 * Submits smart-reply suggestions to the adapter, putting a blank zero-confidence suggestion first
 * when any exist; an empty result submits an empty list.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.app.adapters.BaseConversationAdapter
import com.google.mlkit.nl.smartreply.SmartReplySuggestion

class SmartReplyResultsHandler(private val adapter: BaseConversationAdapter) {

  fun handle(results: List<SmartReplySuggestion>) {
    val suggestions = results.toMutableList()
    if (suggestions.isNotEmpty()) {
      suggestions.add(0, SmartReplySuggestion("", 0f))
    }
    adapter.submitList(suggestions)
  }
}
