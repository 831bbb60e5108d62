package com.android.messenger.color.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.resources2.Xml
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main loop run for [millis] of simulated time (splash delays, posted pages, ad time-outs). */
fun idle(millis: Long = 3_000) {
    repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
}

/** Starts [intent]'s activity as the system would and lets it settle. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

/** The activity the app started from [from] last, started in turn; null when it started none. */
fun follow(from: Activity): Activity? {
    val app = RuntimeEnvironment.getApplication()
    while (true) {
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return null
        // system screens (permission requests, settings) are answered by the tests themselves
        if (next.component?.packageName == app.packageName) return open(next)
    }
}

/** Taps the launcher icon: starts the LAUNCHER activity and follows the activities it opens. */
fun startFromLauncher(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
    var activity = open(Intent(launch).setClassName(app, info.name))
    // the splash routes once remote config has settled on Firebase's own threads
    idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
    while (true) activity = follow(activity) ?: return activity
}

/** Runs the main loop until [done] holds, giving background work (IO, downloads) real time too. */
fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(50)
        idle(250)
    }
}

/**
 * Leaves nothing of a start behind for the next test in this JVM: the work the start schedules and
 * WorkManager itself, the app's single preference store, its database and the event bus (whose
 * subscribers are the screens a test left open), which all outlive the fresh application
 * Robolectric makes for each test.
 */
fun resetAppState() {
    com.google.firebase.FirebaseApp.clearInstancesForTest()
    // remote config keeps its values in memory per file name, beyond the app that read them
    com.google.firebase.remoteconfig.internal.ConfigCacheClient.clearInstancesForTest()
    com.google.firebase.remoteconfig.internal.ConfigStorageClient.clearInstancesForTest()
    androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        val field = androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name)
        field.isAccessible = true
        field.set(null, null)
    }
    for (cls in listOf(AppPref::class.java, MessagesDatabase::class.java, org.greenrobot.eventbus.EventBus::class.java)) {
        val field = cls.declaredFields.single { it.type == cls && java.lang.reflect.Modifier.isStatic(it.modifiers) }
        field.isAccessible = true
        (field.get(null) as? MessagesDatabase)?.close()
        field.set(null, null)
    }
}

/**
 * Firebase and remote config's defaults (`xml/app_default_map`) as the splash sets them up
 * (RoutingActivity.initConfig), for tests that open a screen without passing through it.
 */
fun setUpRemoteConfig() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Xml.app_default_map)
    idleUntil { defaults.isComplete }
}

/**
 * Syncs the theme server's whole catalogue into [db] as the sync worker does (wallpapers and bubbles
 * before the themes that name them); returns the theme repository for further theme work.
 */
suspend fun syncCatalogue(db: MessagesDatabase): ThemeRepository {
    val api = ApiService.create()
    WallpaperRepository(db.WallpaperDao(), api, DownloadService.create()).syncDataItem(0L)
    BubbleRepository(db.BubbleDao(), api, DownloadService.create()).syncDataItem(0L)
    return ThemeRepository(db.ThemeDao(), db.WallpaperDao(), db.BubbleDao(), api, DownloadService.create())
        .also { it.syncDataItem(0L) }
}

/** The phone is online: its active network reaches the internet, as the app's network monitor checks. */
fun setOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
