/*
 * Opens the editor's bubble sheet for theme 101, selects the second bubble and taps the main
 * button twice. The first tap downloads it, which turns the button from Download to Save and flags
 * the bubble as downloaded in Room and in the adapter. The second tap hands the BubbleEntity back
 * under the bubble result key.
 */
package com.android.messenger.color.app.fragments.bubble_chat

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import belvivia.BubbleAdapter
import com.android.messenger.color.app.fragments.EditorSheets
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's bubble sheet: a bubble style of the set is downloaded and handed back. */
@RunWith(RobolectricTestRunner::class)
class BelviViaFragmentTest {
    private val sheets = EditorSheets()

    @Before
    fun setUp() = sheets.setUp()

    @After
    fun tearDown() = sheets.tearDown()

    @Test
    fun bubbleFromTheSetIsDownloadedAndHandedToTheEditor() {
        val sheet = BelviViaFragment().apply { arguments = bundleOf("themeDetail" to sheets.theme(101L)) }
        val results = sheets.show(sheet, "request_key_custom_bubble")
        // rows with the default count waits for at least two items, so index 1 exists.
        val rows = sheets.rows(sheet, ResourceIds.rv_background)
        val adapter = sheet.requireView().findViewById<RecyclerView>(ResourceIds.rv_background).adapter as BubbleAdapter
        val bubble = adapter.currentList[1].bubbleEntity
        rows[1].performClick()
        // The selection is confirmed through the view model's flow before the button text is
        // checked.
        sheets.await { sheet.viewModel.selectedBubbleFlow.value?.bubbleId == bubble.bubbleId }
        assertEquals("Download", sheets.buttonText(sheet))

        sheets.tapButton(sheet)
        sheets.await { sheets.buttonText(sheet) == "Save" }
        assertTrue(runBlocking(Dispatchers.IO) { sheets.db.BubbleDao().getAll() }.single { it.bubbleId == bubble.bubbleId }.downloaded)
        // Waits for the adapter's list to carry the downloaded flag, so the second tap acts on the
        // updated bubble.
        sheets.await { adapter.currentList[1].bubbleEntity.downloaded }

        sheets.tapButton(sheet)
        sheets.await { results.isNotEmpty() }
        val chosen = BundleCompat.getParcelable(results.single(), "bundle_key_bubble", BubbleEntity::class.java)!!
        assertEquals(bubble.bubbleId, chosen.bubbleId)
        assertTrue(chosen.downloaded)
    }
}
