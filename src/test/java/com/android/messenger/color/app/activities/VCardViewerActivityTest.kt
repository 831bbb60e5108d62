package com.android.messenger.color.app.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A vCard attachment opened in the viewer, as the thread's attachment click opens it. */
@RunWith(RobolectricTestRunner::class)
class VCardViewerActivityTest {

    private fun open(text: String): Pair<VCardViewerActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "contact.vcf").apply { writeText(text) }
        val intent = Intent(app, VCardViewerActivity::class.java).putExtra("vcard", Uri.fromFile(file))
        val activity = Robolectric.buildActivity(VCardViewerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ResourceIds.contacts_list)
        // The file is read on a background thread and the list is filled on the main one.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) return activity to list
            Thread.sleep(20)
        }
        return activity to list
    }

    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun RecyclerView.layOut() {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun listsEachContactAndActsOnItsNumber() {
        val (activity, list) = open(
            """
            BEGIN:VCARD
            VERSION:3.0
            FN:Ada Lovelace
            TEL;TYPE=CELL:+44 20 7946 0018
            EMAIL:ada@example.org
            END:VCARD
            BEGIN:VCARD
            VERSION:3.0
            FN:Alan Turing
            TEL;TYPE=WORK:+44 161 496 0000
            END:VCARD
            """.trimIndent()
        )
        list.layOut()
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), list.texts(ResourceIds.item_contact_name))

        // A tap on a contact unfolds its number and address below it; a tap on the number dials it.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.layOut()
        assertEquals(listOf("+44 20 7946 0018", "ada@example.org"), list.texts(ResourceIds.item_vcard_property_title))
        list.getChildAt(1).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+442079460018", dial.data!!.schemeSpecificPart)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFileThatIsNotAVCardListsNothing() {
        val (_, list) = open("just a note, not a contact card")
        assertEquals(0, list.adapter!!.itemCount)
    }
}
