/*
 * Applies a new theme's bubble to the thread adapter, redrawing only when the bubble id changes.
 */
package com.android.messenger.color.app.fragments.thread

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class ThreadFragmentSetupThemeModelView1(private val fragment: ThreadFragment) : suspend (UiState<ThemeDetail>) -> Unit {
    override suspend fun invoke(it: UiState<ThemeDetail>) {
        fragment.getThreadAdapter()?.let { adapter ->
            val bubble = it.data?.bubble ?: return@let
            // Same bubble id means no visible change, so the full rebind is skipped.
            if (adapter.bubble?.bubbleId == bubble.bubbleId) return@let
            adapter.bubble = bubble
            adapter.notifyDataSetChanged()
        }
    }
}
