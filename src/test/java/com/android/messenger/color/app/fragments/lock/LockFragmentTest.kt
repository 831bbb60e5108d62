/*
 * Robolectric tests of the lock settings screen hosted by PasscodeLockActivity. Tapping a row
 * there opens a lock sheet in the LockFragment's child fragment manager. The helpers always find
 * the one LockFragment and the one sheet, drive them with clicks, PIN digits or touch patterns,
 * and idle the looper two seconds after each. The assertions then read what the screen wrote to
 * baseConfig and to its switches. The tests cover setting and changing the lock type, turning the
 * lock off, biometric unlock and picking the lock delay.
 */
package com.android.messenger.color.app.fragments.lock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.andrognito.patternlockview.PatternLockView
import com.android.messenger.color.app.fragments.main.conversation.PasscodeLockActivity
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.views.MyTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration

/** The lock settings, opened the way the passcode card of the conversation list opens them. */
@RunWith(RobolectricTestRunner::class)
class LockFragmentTest {

    /**
     * Built anew for each test instance. config is the same baseConfig the fragment writes, so
     * assertions read the stored lock state straight from it.
     */
    private val activity = Robolectric.buildActivity(PasscodeLockActivity::class.java).setup().get()
    private val config = activity.baseConfig

    /**
     * Two seconds of looper time let delayed posts from the sheets run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * single() fails unless the activity holds exactly one fragment, so a stray fragment shows up
     * as a test failure.
     */
    private fun lockFragment() = activity.supportFragmentManager.fragments.single() as LockFragment

    private fun click(id: Int) {
        lockFragment().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Exactly one lock sheet must be open in the lock fragment's child manager when this is
     * called.
     */
    private fun sheet() = lockFragment().childFragmentManager.fragments.filterIsInstance<LockBottomSheetFragment>().single()

    private fun typePin(pin: String) {
        val view = sheet().requireView()
        pin.forEach { view.findViewById<View>(ResourceIds.pin_0 + (it - '0')).performClick() }
        view.findViewById<View>(ResourceIds.pin_ok).performClick()
        idle()
    }

    /**
     * Dots use row-major indices on a 3 by 3 grid. Dot 8 is touched at the centre of the
     * bottom-right cell, (2.5 × cell, 2.5 × cell).
     */
    private fun drawPattern(vararg dots: Int) {
        val grid = sheet().requireView().findViewById<PatternLockView>(ResourceIds.pattern_lock_view)
        val cell = grid.width / 3f
        val time = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, dot ->
            val x = (dot % 3 + 0.5f) * cell
            val y = (dot / 3 + 0.5f) * cell
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // The ACTION_UP comes after all the moves, timed dots.size ms after the down, and at (0,
        // 0) rather than on the last dot.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + dots.size, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    private fun switch(id: Int) = lockFragment().requireView().findViewById<SwitchCompat>(id).isChecked

    @Test
    fun pinIsSetThenChangedToAPatternAfterConfirmingIt() {
        // The PIN row opens a sheet for a new PIN, which has to be typed twice.
        click(ResourceIds.ll_pin)
        typePin("1234")
        typePin("1234")
        assertTrue(config.isAppPasswordProtectionOn)
        // Type 1 is what a PIN lock is stored as here.
        assertEquals(1, config.appProtectionType)
        val pinHash = config.appPasswordHash
        assertTrue(switch(ResourceIds.switch_pin))
        assertFalse(switch(ResourceIds.switch_pattern))
        // the passcode card of the conversation list is not offered again
        assertTrue(AppPref.shared().preferences.getBoolean("key.save_enable_lock_home", false))

        // another type asks for the current PIN first, then for the new pattern
        click(ResourceIds.ll_pattern)
        // A wrong current PIN leaves the stored hash untouched.
        typePin("9999")
        assertEquals(pinHash, config.appPasswordHash)
        typePin("1234")
        // After the right current PIN, the new pattern has to be drawn twice.
        drawPattern(0, 4, 8, 5)
        drawPattern(0, 4, 8, 5)
        assertTrue(config.isAppPasswordProtectionOn)
        assertEquals(0, config.appProtectionType)
        assertTrue(config.appPasswordHash.isNotEmpty() && config.appPasswordHash != pinHash)
        assertTrue(switch(ResourceIds.switch_pattern))
        assertFalse(switch(ResourceIds.switch_pin))

        // the same type again turns the lock off once the pattern is drawn (the row ignores a
        // second tap within a second of the first, by the wall clock)
        Thread.sleep(1100)
        click(ResourceIds.ll_pattern)
        // One drawing of the current pattern is enough to turn the lock off, and it clears the
        // stored hash to an empty string.
        drawPattern(0, 4, 8, 5)
        assertFalse(config.isAppPasswordProtectionOn)
        assertEquals("", config.appPasswordHash)
        assertFalse(switch(ResourceIds.switch_pattern))
    }

    @Test
    fun biometricUnlockIsTurnedOnWhereTheDeviceHasIt() {
        val biometrics = activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // Makes the shadowed BiometricManager report that the device can authenticate.
        // updateSwitches() then re-reads it so the biometrics row is shown.
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        lockFragment().updateSwitches()
        val row = lockFragment().requireView().findViewById<View>(ResourceIds.ll_biometrics)
        assertEquals(View.VISIBLE, row.visibility)

        click(ResourceIds.ll_biometrics)
        // the sheet opens the system prompt at once; the user is recognised
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(config.isAppPasswordProtectionOn)
        // Biometric unlock is stored as type 2.
        assertEquals(2, config.appProtectionType)
        assertTrue(switch(ResourceIds.switch_biometrics))
    }

    @Test
    fun lockDelayIsPickedFromItsSheet() {
        val timeOut = lockFragment().requireView().findViewById<MyTextView>(ResourceIds.tv_time_out)
        // The delay label starts at one second before any choice is made.
        assertEquals("1 second", timeOut.text.toString())
        click(ResourceIds.ll_screen_timeout)
        val delays = lockFragment().childFragmentManager.fragments.filterIsInstance<LockTimeBottomSheetFragment>().single()
        // Position 3 of the delay list is the five-minute choice: 5 × 60,000 = 300,000 ms is then
        // stored and shown as "5 minutes".
        delays.requireView().findViewById<RecyclerView>(ResourceIds.rv_time).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(5 * 60_000, config.timeLockScreen)
        assertEquals("5 minutes", timeOut.text.toString())
    }
}
