package com.android.messenger.color.core.ads

import android.os.Looper
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ads never fill here: a screen's ad requests must end in its no-ad path. */
@RunWith(RobolectricTestRunner::class)
class InterAdServiceTest {

    class Host : BaseSimpleActivity()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Remote config settles its defaults on its own thread. */
    @Test
    fun rewardAskedWithoutAnAdEndsInTheFailAction() {
        setUpRemoteConfig()
        AdsUtil.initAds()
        idle()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val service = InterAdService(AdsHelper(host))
        // The theme unlock with the reward flag on, as remote config may set it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_reward" to true)).let { idleUntil { it.isComplete } }
        service.loadAdReward(host, "theme_preview_screen", "enable_reward")
        idle()
        assertEquals(false, service.rewardAdReady.value)

        var next = 0
        var failed = 0
        service.showAdReward(host, "theme_preview_screen", "enable_reward", { next++ }, { failed++ })
        // While the new request runs, a loading dialog waits for it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle()
        assertEquals(0, next)
        assertEquals(1, failed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @After
    fun tearDown() {
        // Firebase outlives a test; the next start initializes its own.
        FirebaseApp.clearInstancesForTest()
    }
}
