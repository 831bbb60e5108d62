/*
 * Robolectric tests that drive the lock bottom sheet inside a Host activity, which records every
 * security callback it receives. Each test builds a sheet through showSheet and then types PINs or
 * draws patterns on it. It idles the main looper after each step, so that toasts, title changes,
 * callbacks and dismissals have landed before the assertions read them. An empty required hash
 * makes the sheet set a new lock, which has to be entered twice the same way. A non-empty hash
 * makes the sheet check the entry against it. Host.results is the only state the assertions share
 * with the sheet.
 */
package com.android.messenger.color.app.fragments.lock

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.andrognito.patternlockview.PatternLockView
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.ui.dialogs.SecurityDialogListener
import com.android.messenger.color.core.ui.views.MyTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The lock sheet on a host that listens to it, as the main screen and the lock settings do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockBottomSheetFragmentTest {

    /**
     * Implements SecurityDialogListener so that each securityCallback the sheet makes is kept as a
     * (hash, type, success) triple.
     */
    class Host : FragmentActivity(), SecurityDialogListener {
        /**
         * Triples are kept in call order, so tests can check how many callbacks came as well as
         * what they held.
         */
        val results = mutableListOf<Triple<String, Int, Boolean>>()
        override fun securityCallback(hash: String, type: Int, success: Boolean) {
            results += Triple(hash, type, success)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the sheet can be shown on it
     * at once. JUnit makes a new test instance per test, so each test gets a new Host with empty
     * results.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Protection 1 is used for PIN tests and 0 for pattern tests, and the callback reports the
     * same value as its type. An empty requiredHash puts the sheet in set-a-new-lock mode.
     */
    private fun showSheet(protection: Int, requiredHash: String): LockBottomSheetFragment {
        val sheet = LockBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            putInt("color_theme", 0)
            putInt("protection", protection)
            putString("required_hash", requiredHash)
            putInt("type_change_password", -2)
        }
        sheet.show(host.supportFragmentManager, "LockBottomSheetFragment")
        // Idling commits the show transaction, so requireView() works in the helpers that follow.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun typePin(sheet: LockBottomSheetFragment, pin: String) {
        val view = sheet.requireView()
        // Relies on the pin_0 to pin_9 ids being consecutive: for '7', '7' - '0' = 7, so pin_0 + 7
        // is clicked. The pin must contain only digits.
        pin.forEach { view.findViewById<View>(ResourceIds.pin_0 + (it - '0')).performClick() }
        view.findViewById<View>(ResourceIds.pin_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drawPattern(sheet: LockBottomSheetFragment, vararg dots: Int) {
        val grid = sheet.requireView().findViewById<PatternLockView>(ResourceIds.pattern_lock_view)
        // The view is split into a 3 by 3 grid, and dots are numbered 0 to 8 by row. Dot 5 is
        // column 5 % 3 = 2 and row 5 / 3 = 1, so it is touched at (2.5 × cell, 1.5 × cell).
        val cell = grid.width / 3f
        val time = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, dot ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            val x = (dot % 3 + 0.5f) * cell
            val y = (dot / 3 + 0.5f) * cell
            // Every event shares one down time. The first is ACTION_DOWN and the rest are
            // ACTION_MOVE, each one millisecond later than the previous.
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
            // The drawing ends with ACTION_UP on the last dot, which completes the pattern.
            if (i == dots.size - 1) grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Advances the looper two seconds, so callbacks the sheet posts with a delay after a
        // drawing also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    private fun pinTitle(sheet: LockBottomSheetFragment) =
        sheet.requireView().findViewById<MyTextView>(ResourceIds.pin_lock_title).text.toString()

    @Test
    fun newPinMustBeRepeatedTheSame() {
        val sheet = showSheet(protection = 1, requiredHash = "")
        typePin(sheet, "1234")
        // After a first new PIN, the title asks for it to be repeated.
        assertEquals(host.getString(StringIds.repeat_pin), pinTitle(sheet))
        typePin(sheet, "1235")
        // a repeat that differs is refused and the new PIN starts over
        assertEquals(host.getString(StringIds.wrong_pin), ShadowToast.getTextOfLatestToast())
        assertEquals(host.getString(StringIds.enter_pin), pinTitle(sheet))
        // No callback is made until the two entries match.
        assertTrue(host.results.isEmpty())

        typePin(sheet, "1234")
        typePin(sheet, "1234")
        assertEquals(1, host.results.size)
        val (hash, type, success) = host.results[0]
        assertTrue(success)
        assertEquals(1, type)
        // The reported hash is non-empty and differs from the typed digits.
        assertTrue(hash.isNotEmpty() && hash != "1234")
        // The sheet removes itself after a successful set-up.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun pinUnlocksOnlyWithTheRightOne() {
        // A first sheet sets a PIN only to obtain the hash that the unlocking sheet will check
        // against.
        val setUp = showSheet(protection = 1, requiredHash = "")
        typePin(setUp, "2580")
        typePin(setUp, "2580")
        val hash = host.results.single().first
        host.results.clear()
        // The flag is raised so the test can see that a correct unlock clears it.
        host.baseConfig.appProtectionLockActive = true

        val sheet = showSheet(protection = 1, requiredHash = hash)
        typePin(sheet, "0000")
        assertEquals(host.getString(StringIds.wrong_pin), ShadowToast.getTextOfLatestToast())
        assertTrue(host.results.isEmpty())
        // A wrong PIN leaves the sheet shown and the lock still active.
        assertTrue(sheet.isAdded)
        assertTrue(host.baseConfig.appProtectionLockActive)

        typePin(sheet, "2580")
        assertEquals(listOf(Triple(hash, 1, true)), host.results)
        assertFalse(host.baseConfig.appProtectionLockActive)
    }

    @Test
    fun patternIsSetThenUnlocksOnlyWithTheSameDrawing() {
        val setUp = showSheet(protection = 0, requiredHash = "")
        // The second drawing differs from the first, so the new pattern is refused with a toast.
        drawPattern(setUp, 0, 1, 2, 5, 8)
        drawPattern(setUp, 0, 3, 6, 7, 8)
        assertEquals(host.getString(StringIds.wrong_pattern), ShadowToast.getTextOfLatestToast())
        assertTrue(host.results.isEmpty())
        drawPattern(setUp, 0, 1, 2, 5, 8)
        drawPattern(setUp, 0, 1, 2, 5, 8)
        val (hash, type, success) = host.results.single()
        assertTrue(success)
        assertEquals(0, type)
        host.results.clear()

        val sheet = showSheet(protection = 0, requiredHash = hash)
        // A different drawing, the diagonal 6-4-2, produces no callback at all.
        drawPattern(sheet, 6, 4, 2)
        assertTrue(host.results.isEmpty())
        drawPattern(sheet, 0, 1, 2, 5, 8)
        assertEquals(listOf(Triple(hash, 0, true)), host.results)
    }

    @Test
    fun cancellingTheSheetReportsFailure() {
        // The non-empty hash puts the sheet in unlock mode before it is cancelled.
        val sheet = showSheet(protection = 1, requiredHash = "x")
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // A cancel reports an empty hash, type 0 and failure, even though the sheet was opened for
        // a PIN.
        assertEquals(listOf(Triple("", 0, false)), host.results)
    }
}
