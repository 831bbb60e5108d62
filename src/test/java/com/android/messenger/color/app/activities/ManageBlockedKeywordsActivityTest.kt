/*
 * Adds a blocked keyword through the toolbar's add action and its dialog, then checks both the
 * stored config set and the title of the single row. It then deletes the keyword from the row's
 * popup menu and checks that the set is empty. Each wait calls rows, which lays the list out,
 * because the rows only exist after a layout pass.
 */
package com.android.messenger.color.app.activities

import android.view.View
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.rows
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

/** The blocked keywords: added from the toolbar, listed, and deleted from their row's menu. */
@RunWith(RobolectricTestRunner::class)
class ManageBlockedKeywordsActivityTest {

    @Test
    fun aKeywordAddedIsStoredAndListedAndItsMenuDeletesIt() {
        val activity = Robolectric.buildActivity(ManageBlockedKeywordsActivity::class.java).setup().get()
        val list = activity.findViewById<MyRecyclerView>(ResourceIds.manage_blocked_keywords_list)

        // performIdentifierAction runs the menu item as a tap on it would, without the toolbar's
        // menu being opened or drawn.
        activity.findViewById<MaterialToolbar>(ResourceIds.block_keywords_toolbar).menu.performIdentifierAction(ResourceIds.add_blocked_keyword, 0)
        Screens.type(ResourceIds.add_blocked_keyword_edittext, "lottery")
        Screens.press()
        waitFor { rows(list).size == 1 }

        assertEquals(setOf("lottery"), app.config.blockedKeywords)
        assertEquals("lottery", rows(list)[0].findViewById<MyTextView>(ResourceIds.manage_blocked_keyword_title).text.toString())

        rows(list)[0].findViewById<View>(ResourceIds.overflow_menu_icon).performClick()
        // The overflow click opens a popup, and the latest popup recorded is that row's menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ResourceIds.cab_delete, 0)
        waitFor { rows(list).isEmpty() }

        assertTrue(app.config.blockedKeywords.isEmpty())
    }
}
