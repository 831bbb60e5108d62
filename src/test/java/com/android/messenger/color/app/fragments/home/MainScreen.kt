/*
 * Shared entry for the home tests. It grants the SMS role and the SMS, contacts and notification
 * permissions through Robolectric shadows, and sets key_tool_tip. It then builds MainActivity with
 * the optional intent and idles before returning it.
 */
package com.android.messenger.color.app.fragments.home

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.core.datastore.AppPref
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the main screen as the default SMS app with its permissions, the first-screen tip already seen. */
fun openMainScreen(intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(RoleManager::class.java)).apply {
        addAvailableRole(RoleManager.ROLE_SMS)
        addHeldRole(RoleManager.ROLE_SMS)
    }
    shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
    AppPref.shared().set("key_tool_tip", true)
    // setup takes the activity through create to resume; idle then lets home's first fragment
    // transactions finish.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
}
