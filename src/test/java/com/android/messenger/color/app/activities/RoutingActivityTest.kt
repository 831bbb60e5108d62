package com.android.messenger.color.app.activities

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.app.fragments.language.LanguageNewFragment
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.utility.extensions.activePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingActivityTest {

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun firstStartOpensTheLanguagePage() {
        val screen = startFromLauncher()
        assertEquals(FirstV2Activity::class.java, screen.javaClass)
        assertTrue((screen as FragmentActivity).activePage() is LanguageNewFragment)
    }

    @Test
    fun storedLanguageAndFinishedOnboardingOpenTheMainScreen() {
        AppPref.shared().set("key.language", "fr_FR")
        AppPref.shared().set("key_started_screen", true)
        val screen = startFromLauncher()
        assertEquals(MainActivity::class.java, screen.javaClass)
    }
}
