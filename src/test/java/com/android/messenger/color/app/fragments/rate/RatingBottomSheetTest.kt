/*
 * Tests the rating sheet inside a bare Robolectric activity and checks which activity, if any,
 * each way of leaving it starts. The rate helper shows the sheet, idles the main looper, sets the
 * stars, taps tv_later and idles again. Each test then reads the host shadow's next started
 * activity and checks that the sheet has been removed. Every test gets a fresh host, because JUnit
 * builds a new instance for each test method.
 */
package com.android.messenger.color.app.fragments.rate

import android.content.Intent
import android.os.Looper
import android.widget.RatingBar
import android.widget.TextView
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating sheet as the More page shows it: the stars chosen decide where the user is sent. */
@RunWith(RobolectricTestRunner::class)
class RatingBottomSheetTest {

    /**
     * An empty BaseSimpleActivity subclass, so the sheet has a support fragment manager to attach
     * to.
     */
    class Host : BaseSimpleActivity()

    /**
     * setup() drives the activity through create, start and resume, so the sheet can be shown on
     * it right away.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun rate(stars: Float): RatingBottomSheet {
        val sheet = RatingBottomSheet.newInstance(0xFF4C67F6.toInt())
        sheet.show(host.supportFragmentManager, "RatingBottomSheetFragment")
        /**
         * show() commits the fragment transaction asynchronously, so requireView() would throw
         * until the looper has run it.
         */
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<RatingBar>(ResourceIds.rating_bar).rating = stars
        sheet.requireView().findViewById<TextView>(ResourceIds.tv_later).performClick()
        /**
         * The second idle lets the click's posted work run, so the started intent and the
         * dismissal are both in place before the test asserts.
         */
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun fewStarsOpenTheFeedbackMail() {
        val sheet = rate(3f)
        val mail = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The subject arrives percent-encoded in the mailto URI, so the space is matched as %20.
        assertTrue(mail.data.toString().contains("Color%20SMS"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun fourStarsOrMoreOpenTheStoreListing() {
        val sheet = rate(4f)
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun closingSendsNowhere() {
        val sheet = RatingBottomSheet.newInstance(0xFF4C67F6.toInt())
        sheet.show(host.supportFragmentManager, "RatingBottomSheetFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // The rating bar is left untouched here: this tap on tv_emoji_rate is expected to dismiss
        // the sheet without starting any activity.
        sheet.requireView().findViewById<TextView>(ResourceIds.tv_emoji_rate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertFalse(sheet.isAdded)
    }
}
