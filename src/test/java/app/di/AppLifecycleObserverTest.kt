/*
 * Checks that stopping a started PasscodeLockActivity sets the app-protection lock flag back on:
 * the test clears the flag while the screen is up, stops the screen, runs the main looper for a
 * second of simulated time and expects the flag true again.
 */
package app.di

import android.os.Looper
import androidx.startup.InitializationProvider
import com.android.messenger.color.app.fragments.main.conversation.PasscodeLockActivity
import com.android.messenger.color.core.common.configs.baseConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {

    @Test
    fun appLockIsArmedAgainWhenTheAppGoesToTheBackground() {
        // the system creates the manifest's providers when the process starts; Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.messages.smsapp.text.messenger.colorsms.androidx-startup")
        val config = RuntimeEnvironment.getApplication().baseConfig
        val screen = Robolectric.buildActivity(PasscodeLockActivity::class.java).create().start()
        // unlocked while in use
        config.appProtectionLockActive = false
        // Stopping the only started activity is how the test puts the app in the background.
        screen.stop()
        // Anything the stop posted with a delay runs in this second of simulated time, before the
        // flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(config.appProtectionLockActive)
    }
}
