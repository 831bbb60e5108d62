/*
 * Two tests on the blocked-numbers screen, each run against the fake phone stores installed before
 * it. The first adds a number from the empty-list placeholder, checks that it is blocked and
 * listed and that the placeholder is hidden, then exports the list to a named file. The second
 * blocks a number before the screen opens and unblocks it from its row's menu. open builds the
 * activity and returns it with its list, so each test can wait on rows.
 */
package com.android.messenger.color.app.activities

import android.view.View
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.Screens.rows
import com.android.messenger.color.app.Screens.waitFor
import com.android.messenger.color.core.ui.extensions.addBlockedNumber
import com.android.messenger.color.core.ui.extensions.isNumberBlocked
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.providers.DeviceStores
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The blocked numbers: the phone's list, added to, exported and unblocked from its rows. */
@RunWith(RobolectricTestRunner::class)
class ManageBlockedNumbersActivityTest {

    @Before
    fun setUp() = DeviceStores.install()

    private fun open(): Pair<ManageBlockedNumbersActivity, MyRecyclerView> {
        val activity = Robolectric.buildActivity(ManageBlockedNumbersActivity::class.java).setup().get()
        return activity to activity.findViewById(ResourceIds.manage_blocked_numbers_list)
    }

    @Test
    fun aNumberAddedIsBlockedListedAndExported() {
        val (activity, list) = open()
        val placeholder = activity.findViewById<View>(ResourceIds.manage_blocked_numbers_placeholder_2)
        // The list loads in the background, so the placeholder is waited for instead of being
        // checked at once.
        waitFor { placeholder.isShown }

        placeholder.performClick()
        Screens.type(ResourceIds.add_blocked_number_edittext, "5550199")
        Screens.press()
        waitFor { rows(list).size == 1 }

        assertTrue(app.isNumberBlocked("5550199"))
        assertEquals("5550199", rows(list)[0].findViewById<MyTextView>(ResourceIds.manage_blocked_number_title).text.toString())
        assertFalse(placeholder.isShown)

        activity.findViewById<MaterialToolbar>(ResourceIds.toolbar).menu.performIdentifierAction(ResourceIds.export_blocked_numbers, 0)
        Screens.type(ResourceIds.export_blocked_numbers_filename, "blocked")
        Screens.press()
        // The export is expected in the external files folder, or in filesDir when that folder is
        // null, named after the typed name plus .txt.
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "blocked.txt")
        waitFor { file.exists() }
        // With one blocked number, the file holds exactly that number and nothing after it.
        assertEquals("5550199", file.readText())
    }

    @Test
    fun aRowsMenuUnblocksItsNumber() {
        // The number is blocked before the screen opens, so its row comes from the first load.
        app.addBlockedNumber("5550188")
        val (_, list) = open()
        waitFor { rows(list).size == 1 }

        rows(list)[0].findViewById<View>(ResourceIds.overflow_menu_icon).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ResourceIds.cab_delete, 0)
        waitFor { rows(list).isEmpty() }

        assertFalse(app.isNumberBlocked("5550188"))
    }
}
