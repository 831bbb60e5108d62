/*
 * Opens the editor's text-colour sheet with white as its starting colour and a text type, then
 * saves and checks the colour and type it hands back. Picking the first swatch returns that
 * swatch's colour with the type unchanged; reset after a pick returns the colour the sheet was
 * opened with.
 */
package com.android.messenger.color.app.fragments.color_text

import android.graphics.Color
import androidx.core.os.bundleOf
import app.resources2.ResourceIds
import com.android.messenger.color.app.fragments.EditorSheets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's text-colour sheet: the picked colour goes back with its text type; reset undoes a pick. */
@RunWith(RobolectricTestRunner::class)
class ColorTextFragmentTest {
    private val sheets = EditorSheets()

    @Before
    fun setUp() = sheets.setUp()

    @After
    fun tearDown() = sheets.tearDown()

    /**
     * The colour argument is a hex string, while the result carries the colour as an int.
     */
    private fun open(type: Int) = ColorTextFragment().apply { arguments = bundleOf("color" to "#FFFFFF", "type" to type) }

    @Test
    fun pickedColourIsHandedToTheEditor() {
        val sheet = open(2)
        val results = sheets.show(sheet, "request_key_custom_color")
        sheets.rows(sheet, ResourceIds.rv_colour)[0].performClick()
        sheet.requireView().findViewById<android.view.View>(ResourceIds.btn_save).performClick()

        sheets.await { results.isNotEmpty() }
        assertEquals(Color.parseColor("#EF4444"), results.single().getInt("bundle_key_text_color"))
        // The type comes back as given, so the editor knows which text the colour is for.
        assertEquals(2, results.single().getInt("bundle_key_type_text_color"))
    }

    @Test
    fun resetHandsBackTheColourTheSheetOpenedWith() {
        val sheet = open(1)
        val results = sheets.show(sheet, "request_key_custom_color")
        sheets.rows(sheet, ResourceIds.rv_colour)[3].performClick()
        sheet.requireView().findViewById<android.view.View>(ResourceIds.tv_reset).performClick()
        sheet.requireView().findViewById<android.view.View>(ResourceIds.btn_save).performClick()

        sheets.await { results.isNotEmpty() }
        // Reset discards the pick of swatch 3, so save returns white, the #FFFFFF the sheet was
        // opened with.
        assertEquals(Color.WHITE, results.single().getInt("bundle_key_text_color"))
    }
}
