package com.android.messenger.color.core.notification

import android.Manifest
import android.app.NotificationManager
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.fragments.home.HomeFragment
import com.android.messenger.color.app.fragments.home.openMainScreen
import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.app.fragments.main.more.MoreFragment
import com.android.messenger.color.app.fragments.my_theme.MyThemesFragment
import com.android.messenger.color.core.utility.extensions.activePage
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message is posted as a notification on the "messages" channel whose tap opens the main
 * screen with the message's data as extras.
 */
@RunWith(RobolectricTestRunner::class)
class AppFireBaseServiceTest {

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    private fun push(data: Map<String, String>) {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("1").setData(data).build()
        Robolectric.setupService(AppFireBaseService::class.java).onMessageReceived(message)
    }

    @Test
    fun pushPostsNotificationOpeningMainScreenOnItsRoute() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("open_screen" to "my_theme_screen"))

        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(1)
        assertEquals("messages", posted.channelId)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals("my_theme_screen", open.getStringExtra("open_screen"))
    }

    /** The main screen the posted notification's tap opens. */
    private fun tapNotification(): MainActivity {
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(1)
        return openMainScreen(shadowOf(posted.contentIntent).savedIntent)
    }

    @Test
    fun eachTappedPushOpensTheScreenItsRouteNames() {
        setUpRemoteConfig()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("open_screen" to "my_theme_screen"))
        assertTrue(tapNotification().activePage() is MyThemesFragment)
        // a second message with another route: its tap carries its own data, not the first one's
        push(mapOf("open_screen" to "home_screen", "home_tab" to "3"))
        val home = tapNotification().activePage() as HomeFragment
        assertTrue(home.currentChildFragment is MoreFragment)
    }

    @Test
    fun tappedPushWithAnUnknownRouteStaysOnTheMessagesTab() {
        setUpRemoteConfig()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("open_screen" to "no_such_screen"))
        val activity = tapNotification()
        val home = activity.activePage() as HomeFragment
        assertTrue(home.currentChildFragment is ConversationFragment)
        assertNull(activity.intent.getStringExtra("open_screen"))
    }

    @Test
    fun pushWithoutNotificationPermissionPostsNothing() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(mapOf("open_screen" to "my_theme_screen"))
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))
    }
}
