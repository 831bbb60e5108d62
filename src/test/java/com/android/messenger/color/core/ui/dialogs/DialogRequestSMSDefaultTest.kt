package com.android.messenger.color.core.ui.dialogs

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.resources2.ResourceIds
import app.resources2.Style2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogRequestSMSDefaultTest {
    class HostActivity : FragmentActivity(), DialogRequestSMSDefault.OnRequestSMSListener {
        var accepted = 0

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(Style2.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onClickAccept() {
            accepted++
        }
    }

    @Test
    fun acceptClosesTheDialogAndTellsTheHost() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = DialogRequestSMSDefault()
        dialog.show(activity.supportFragmentManager, DialogRequestSMSDefault.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<android.view.View>(ResourceIds.btn_accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.accepted)
        assertFalse(dialog.isAdded)
    }
}
