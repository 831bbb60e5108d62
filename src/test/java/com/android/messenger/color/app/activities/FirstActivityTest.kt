/*
 * Walks the first run from the launcher through language choice and onboarding to the main screen.
 * setUp clears the state a previous start left and writes an activated remote-config value to
 * disk, so the splash routes to FirstActivity. The test picks a language, ticks the terms box,
 * answers the SMS role request as granted, and expects MainActivity with the started flag stored.
 * tearDown clears the same state again for later tests.
 */
package com.android.messenger.color.app.activities

import android.app.Activity
import android.app.role.RoleManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.app.fragments.language.LanguageFragment
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.utility.extensions.activePage
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first run the remote value `enable_config_first_screen_name` = "first_screen" picks. */
@RunWith(RobolectricTestRunner::class)
class FirstActivityTest {

    /**
     * The click is followed by three seconds of simulated time, so pages the click posts are
     * showing before the next check.
     */
    private fun FragmentActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Before
    fun setUp() {
        // The reset runs before the file is written because it clears remote config's in-memory
        // caches, which could otherwise still hold an older value.
        resetAppState()
        // the value as the last fetch activated it: remote config keeps it on disk for the next start
        val app = RuntimeEnvironment.getApplication()
        // The file name is built from the google_app_id string, the same way remote config names
        // the file it loads on the next start.
        val file = "frc_${app.getString(StringIds.google_app_id)}_firebase_activate.json"
        ConfigStorageClient.getInstance(app, file).write(
            ConfigContainer.newBuilder().replaceConfigsWith(mapOf("enable_config_first_screen_name" to "first_screen")).build()
        )
    }

    @After
    fun tearDown() = resetAppState()

    @Test
    fun firstStartTapsThroughLanguageAndOnboardingToTheMainScreen() {
        val activity = startFromLauncher() as FragmentActivity
        assertEquals(FirstActivity::class.java, activity.javaClass)
        assertTrue(activity.activePage() is LanguageFragment)

        // language: pick the second row (Spanish) and go on to the onboarding page
        activity.findViewById<RecyclerView>(ResourceIds.rv_language_list)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.tap(ResourceIds.iv_next)
        assertTrue(activity.activePage() is StartedNewFragment)
        // The key can be written after the page has already changed, so the test waits for it
        // before reading the stored language.
        idleUntil { AppPref.shared().preferences.contains("key.language") }
        assertEquals("es_ES", AppPref.shared().preferences.getString("key.language", ""))

        // set as default: the button waits for the terms box; the system grants the SMS role
        val roleManager = activity.getSystemService(RoleManager::class.java)
        shadowOf(roleManager).addAvailableRole(RoleManager.ROLE_SMS)
        // The button starts disabled; only the check box tap enables it.
        assertFalse(activity.findViewById<View>(ResourceIds.btn_set_default).isEnabled)
        activity.tap(ResourceIds.check_box)
        activity.tap(ResourceIds.btn_set_default)
        // The role request is started for a result; the role is marked held before the result
        // arrives, so the activity sees the SMS role when it checks.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        shadowOf(roleManager).addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()

        // follow opens the in-package activity FirstActivity started after the result and returns
        // it.
        assertEquals(MainActivity::class.java, follow(activity)!!.javaClass)
        assertTrue(AppPref.shared().preferences.getBoolean("key_started_screen", false))
    }
}
