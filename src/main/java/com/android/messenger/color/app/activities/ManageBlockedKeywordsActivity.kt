/*
 * Reads the keyword set from the app's config on a background thread and passes it, with the
 * activity, to BackgroundUpdateRunnable on the main thread. showBlockedKeywords sorts the set,
 * gives the list a fresh adapter and shows the placeholder only when no keyword is left. Every
 * edit goes through BlockedKeywordDialog or the adapter, whose callbacks call
 * updateBlockedKeywords, so the list is rebuilt from config after each change rather than patched.
 */
package com.android.messenger.color.app.activities

import android.os.Bundle
import android.view.MenuItem
import app.resources2.Layout
import app.resources2.Menu2
import app.resources2.ResourceIds
import com.android.messenger.color.app.dialogs.BlockedKeywordDialog
import com.android.messenger.color.app.dialogs.ManageBlockedKeywordsAdapter
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.material.appbar.MaterialToolbar

/**
 * The blocked keywords: received messages holding one are dropped. The toolbar adds one, a tap
 * edits one, and each row's menu copies or deletes it.
 */
class ManageBlockedKeywordsActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_manage_blocked_keywords)
        val toolbar = findViewById<MaterialToolbar>(ResourceIds.block_keywords_toolbar)
        setupToolbar(toolbar, NavigationIcon.Arrow)
        toolbar.inflateMenu(Menu2.menu_add_blocked_keyword)
        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this, 1))
        // The empty-list placeholder also adds: it opens the dialog with no keyword.
        findViewById<MyTextView>(ResourceIds.manage_blocked_keywords_placeholder_2).setOnClickListener { addOrEditBlockedKeyword() }
        updateBlockedKeywords()
    }

    fun updateBlockedKeywords() {
        // Config is read off the main thread and the result posted back with runOnUiThread, since
        // views may be touched only on the main thread.
        ensureBackgroundThread {
            val blockedKeywords = config.blockedKeywords
            runOnUiThread(BackgroundUpdateRunnable(0, this, blockedKeywords))
        }
    }

    fun addOrEditBlockedKeyword(keyword: String? = null) {
        // A null keyword comes from the toolbar or placeholder, a non-null one from a tapped row;
        // either way, the dialog's callback reloads the whole list.
        BlockedKeywordDialog(this, keyword) { updateBlockedKeywords() }
    }

    companion object {
        @JvmStatic
        fun showBlockedKeywords(activity: ManageBlockedKeywordsActivity, blockedKeywords: Set<*>) {
            // Sorting gives a stable alphabetical order whatever the set's order: {"win", "free"}
            // shows "free" then "win"; String order is case-sensitive, so "Win" sorts before
            // "free".
            val keywords = blockedKeywords.map { it.toString() }.sorted()
            val list = activity.findViewById<MyRecyclerView>(ResourceIds.manage_blocked_keywords_list)
            list.adapter = ManageBlockedKeywordsAdapter(activity, ArrayList(keywords), { activity.updateBlockedKeywords() }, list) {
                activity.addOrEditBlockedKeyword(it as String)
            }
            activity.findViewById<MyTextView>(ResourceIds.manage_blocked_keywords_placeholder_2).beVisibleIf(keywords.isEmpty())
        }

        @JvmStatic
        fun onToolbarMenuItemClick(activity: ManageBlockedKeywordsActivity, item: MenuItem): Boolean {
            // Only the add item is consumed; returning false leaves any other item to default
            // handling.
            if (item.itemId == ResourceIds.add_blocked_keyword) {
                activity.addOrEditBlockedKeyword()
                return true
            }
            return false
        }
    }
}
