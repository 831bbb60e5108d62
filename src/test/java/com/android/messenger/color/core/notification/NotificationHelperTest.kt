package com.android.messenger.color.core.notification

import android.provider.Telephony
import androidx.core.content.pm.ShortcutManagerCompat
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.activities.RoutingActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.activities.open
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.extensions.getConversations
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.providers.DeviceStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher's conversation shortcuts, as the app publishes them, open their thread. */
@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun conversationShortcutOpensItsThread() {
        DeviceStores.install()
        DeviceStores.addContact(app, "Mira Castell", "+15550101")
        val threadId = DeviceStores.addSms(app, "+15550101", "Great, I'll bring the map.", 5, Telephony.Sms.MESSAGE_TYPE_INBOX, false)
        NotificationHelper(app).publishShortcuts(null, Screens.background { app.getConversations() })

        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "conversation_$threadId" }
        assertEquals("Mira Castell", shortcut.shortLabel.toString())
        assertEquals(RoutingActivity::class.java.name, shortcut.activity!!.className)
        val thread = open(shortcut.intent) as ThreadActivity
        assertEquals(threadId, (thread.supportFragmentManager.fragments.single { it is ThreadFragment } as ThreadFragment).threadId)
    }
}
