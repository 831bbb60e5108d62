package com.android.messenger.color.core.ads

import android.os.Looper
import app.resources2.Xml
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ads never fill here: a screen's ad requests must end in its no-ad path. */
@RunWith(RobolectricTestRunner::class)
class InterAdServiceTest {

    class Host : BaseSimpleActivity()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Remote config settles its defaults on its own thread. */
    private fun Task<*>.done() {
        while (!isComplete) {
            idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun rewardAskedWithoutAnAdEndsInTheFailAction() {
        val app = RuntimeEnvironment.getApplication()
        val options = FirebaseOptions.Builder().setProjectId("color-sms-local")
            .setApplicationId("1:000000000000:android:0000000000000000").setApiKey("local-api-key").build()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, options)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Xml.app_default_map).done()
        AdsUtil.initAds()
        idle()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val service = InterAdService(AdsHelper(host))
        // The theme unlock with the reward flag on, as remote config may set it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_reward" to true)).done()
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
