/*
 * Wraps a theme and its list position as a (View) -> Unit callback that ignores the view and
 * forwards both to the adapter's onThemeClick.
 */
package com.android.messenger.color.app.fragments.preview_download

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class ThemeDetailClickListener(
    private val adapter: ThemeRecommendAdapter,
    private val detail: ThemeDetail,
    private val position: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        adapter.onThemeClick(detail, position)
    }
}
