/*
 * Starts the app from the launcher with a German device configuration. It checks that the
 * first-run language picker preselects row 0, and that moving on stores en_US under key.language.
 */
package com.android.messenger.color.app.fragments.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language.picker.LanguageAdapter
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.FirstV2Activity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.startFromLauncher
import com.android.messenger.color.core.datastore.AppPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageNewFragmentTest {

    /**
     * State is reset before as well as after, so the launcher start finds no language already
     * stored.
     */
    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    @Config(qualifiers = "de-rDE")
    fun aDeviceLanguageTheAppDoesNotOfferPreselectsEnglish() {
        // Confirms that the qualifier set the default locale before the app starts.
        assertEquals("de", Locale.getDefault().language)
        val activity = startFromLauncher()
        assertEquals(FirstV2Activity::class.java, activity.javaClass)
        val list = activity.findViewById<RecyclerView>(ResourceIds.rv_language_list)
        // Row 0 is the preselected row.
        assertEquals(0, (list.adapter as LanguageAdapter).selectedPosition)

        activity.findViewById<View>(ResourceIds.iv_next).performClick()
        idle()
        // The stored language is read only once the key exists, since it is written after the
        // click's work settles.
        idleUntil { AppPref.shared().preferences.contains("key.language") }
        assertEquals("en_US", AppPref.shared().preferences.getString("key.language", ""))
    }
}
