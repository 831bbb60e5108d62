package com.android.messenger.color.app.fragments.lock

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.android.messenger.color.core.common.configs.baseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockTimeBottomSheetFragmentTest {

    @Test
    fun pickedDelayIsStoredAndReported() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var reported = false
        host.supportFragmentManager.setFragmentResultListener("lock_screen_result", host) { _, _ -> reported = true }
        val sheet = LockTimeBottomSheetFragment.newInstance(0)
        sheet.show(host.supportFragmentManager, "LockTimeBottomSheetFragment")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(ResourceIds.rv_time)
        // the stored default (1 second) is the checked row; pick "1 minute"
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("1 minute", (row as android.widget.TextView).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(60_000, host.baseConfig.timeLockScreen)
        assertEquals(true, reported)
        assertFalse(sheet.isAdded)
    }
}
