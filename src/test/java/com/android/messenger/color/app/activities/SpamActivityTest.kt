package com.android.messenger.color.app.activities

import android.widget.CheckBox
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens.app
import com.android.messenger.color.app.extensions.config
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The spam screen: its row turns automatic spam detection on and off. */
@RunWith(RobolectricTestRunner::class)
class SpamActivityTest {

    @Test
    fun theRowTogglesAutoDetectionAndStoresIt() {
        val activity = Robolectric.buildActivity(SpamActivity::class.java).setup().get()
        val check = activity.findViewById<CheckBox>(ResourceIds.settings_auto_detect_spam)
        assertFalse(check.isChecked)

        activity.findViewById<android.view.View>(ResourceIds.rl_auto_detect_spam).performClick()
        assertTrue(check.isChecked && app.config.autoDetectSpam)

        activity.findViewById<android.view.View>(ResourceIds.rl_auto_detect_spam).performClick()
        assertFalse(check.isChecked || app.config.autoDetectSpam)
    }
}
