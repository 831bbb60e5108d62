/*
 * Checks the home screen under Robolectric in several areas. These are the bottom bar switching
 * between the conversation, contact, explore and more tabs; back returning to messages and then
 * needing a second press to exit; the one-time tour; and the PIN lock after the app comes back
 * from the background. They also cover the open_screen routes in the launch intent and the
 * redirect to the permission page when the SMS role is not held. Most tests start through
 * openMainScreen, which grants the role and permissions. The permission test builds MainActivity
 * itself so it can withhold them.
 */
package com.android.messenger.color.app.fragments.home

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppLifecycleObserver
import app.resources2.ResourceIds
import com.android.messenger.color.app.App
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.SettingsActivity
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.fragments.lock.LockBottomSheetFragment
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.views.toSecurityHash
import org.robolectric.RuntimeEnvironment
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.main.contact.ContactFragment
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment
import com.android.messenger.color.app.fragments.main.more.MoreFragment
import com.android.messenger.color.app.fragments.permission.PermissionFragment
import com.android.messenger.color.core.utility.extensions.activePage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.resources2.StringIds
import res.R

/** The main screen: its four tabs, the bottom bar and back, and the shortcut routes it takes. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @After
    fun tearDown() = resetAppState()

    @Test
    fun bottomBarSwitchesTabs() {
        val activity = openMainScreen()
        val home = activity.activePage() as HomeFragment
        // Home opens on the conversation tab.
        assertTrue(home.currentChildFragment is ConversationFragment)

        val navView = home.binding.navView
        // Clicking a menu item's view selects it as a user's tap would; idle lets the child
        // fragment switch finish before each check.
        navView.findViewById<View>(R.id.contactFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is ContactFragment)
        navView.findViewById<View>(R.id.themeExploreFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is NewThemeExploreFragment)
        navView.findViewById<View>(R.id.moreFragment).performClick()
        idle()
        assertTrue(home.currentChildFragment is MoreFragment)
    }

    @Test
    fun backReturnsToMessagesThenLeavesOnASecondBack() {
        val activity = openMainScreen()
        val home = activity.activePage() as HomeFragment
        home.binding.navView.findViewById<View>(R.id.contactFragment).performClick()
        idle()
        // From another tab, the first back returns to conversations without finishing the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(home.currentChildFragment is ConversationFragment)
        assertFalse(activity.isFinishing)

        // On the conversation tab, one back only shows the again-to-exit toast, and a second back
        // right after it finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(StringIds.again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tourShowsOnceOnTheFirstRun() {
        // Remote config is set up in this test only, before the screen opens.
        setUpRemoteConfig()
        val activity = openMainScreen()
        val home = activity.activePage() as HomeFragment
        val tour = home.childFragmentManager.findFragmentByTag("ToolTipTourDialogFragment") as ToolTipTourDialogFragment
        // Reads with a default of true, so the assertion passes only if home wrote false, marking
        // the tour as seen once it showed.
        assertFalse(AppPref.shared().preferences.getBoolean("key.tour.tool.tip", true))
        tour.requireView().findViewById<View>(ResourceIds.btn_got_it).performClick()
        idle()
        // Got it dismisses the tour, so it is no longer added.
        assertFalse(tour.isAdded)
    }

    private fun typePin(sheet: LockBottomSheetFragment, pin: String) {
        // Relies on the digit ids being consecutive from pin_0: a character's offset from '0'
        // picks its button, so '5' clicks pin_0 + 5.
        pin.forEach { sheet.requireView().findViewById<View>(ResourceIds.pin_0 + (it - '0')).performClick() }
        sheet.requireView().findViewById<View>(ResourceIds.pin_ok).performClick()
        idle()
    }

    private fun returnPastTheLockDelayWithPin(pin: String): MainActivity {
        val app = RuntimeEnvironment.getApplication() as App
        // Turns protection on with the given PIN's hash, the value the lock sheet checks typed
        // PINs against.
        app.baseConfig.apply {
            isAppPasswordProtectionOn = true
            appProtectionType = 1
            appPasswordHash = pin.toSecurityHash()
            // last unlocked long before the lock delay
            lastTimeAppProtectionOn = 0L
        }
        // the app went to the background (its process lifecycle tells App's observer), then comes back
        AppLifecycleObserver(app).onStop(ProcessLifecycleOwner.get())
        return openMainScreen()
    }

    @Test
    fun returningPastTheLockDelayAsksForThePin() {
        val activity = returnPastTheLockDelayWithPin("2580")
        val home = activity.activePage() as HomeFragment
        val lock = home.childFragmentManager.findFragmentByTag("LockBottomSheetFragment") as LockBottomSheetFragment
        // A wrong PIN leaves the sheet in place.
        typePin(lock, "1111")
        assertTrue(lock.isAdded)
        typePin(lock, "2580")
        assertFalse(lock.isAdded)
        // The right PIN removes the sheet and sets unlockByPurchase on home's view model, and the
        // activity keeps running.
        assertTrue(home.viewModel.unlockByPurchase.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun leavingTheLockClosesTheMainScreen() {
        val activity = returnPastTheLockDelayWithPin("2580")
        val home = activity.activePage() as HomeFragment
        (home.childFragmentManager.findFragmentByTag("LockBottomSheetFragment") as LockBottomSheetFragment).requireDialog().cancel()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShortcutOpensItsTab() {
        // home_tab "3" selects the fourth tab, more, both as the shown child and as the bar's
        // selected item.
        val activity = openMainScreen(Intent().putExtra("open_screen", "home_screen").putExtra("home_tab", "3"))
        val home = activity.activePage() as HomeFragment
        assertTrue(home.currentChildFragment is MoreFragment)
        assertEquals(R.id.moreFragment, home.binding.navView.selectedItemId)
        // the route is taken once: it is cleared from the intent
        assertEquals(null, activity.intent.getStringExtra("open_screen"))
    }

    @Test
    fun settingsShortcutOpensAdvancedSettings() {
        val activity = openMainScreen(Intent().putExtra("open_screen", "more_advance_screen"))
        // This route starts SettingsActivity, and only the started component is checked.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUserWithoutTheSmsRoleOrPermissionsIsSentToThePermissionPage() {
        val app = RuntimeEnvironment.getApplication()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        // The SMS role exists but is not held, and only the notification permission is granted.
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Marks the first-screen tip as seen, as openMainScreen does.
        AppPref.shared().set("key_tool_tip", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // not the default SMS app: home sends the user to the permission page, which asks for the role
        assertTrue(activity.activePage() is PermissionFragment)
        // The role request is started for a result, so the test answers it itself.
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, ask.intent.action)
        // Held before the result arrives, so the check that follows RESULT_OK sees the role.
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null)
        idle()

        // the default SMS app without SMS and contacts permissions: sent there again, to the app's settings
        val page = activity.activePage() as PermissionFragment
        page.requireView().findViewById<View>(ResourceIds.tv_setting).performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // granted there, the user comes back and stays on home
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        // Pausing and resuming makes the page check again, as on coming back from the settings
        // app.
        controller.pause().resume()
        idle()
        assertTrue(activity.activePage() is HomeFragment)
    }
}
