/*
 * Gives the editor sheet tests one shared setup. setUp resets app state, starts Firebase once per
 * process, turns the tour tooltip off, starts the ThemeContentServer, syncs its catalogue into
 * Room and then reports the network as online. show attaches a result listener before displaying a
 * sheet, rows and await pump the main looper until the list or condition is ready, and tapButton
 * drives the sheet's main button. tearDown stops the server and resets state again.
 */
package com.android.messenger.color.app.fragments

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.android.messenger.color.app.Screens
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.syncCatalogue
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.AppPref
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import themeserver.ThemeContentServer

/**
 * The theme editor's sheets as the editor shows them: on a screen of the main activity, with the
 * stand-in server's catalogue stored, handing their choice back as a fragment result.
 */
class EditorSheets {
    val server = ThemeContentServer()
    val app = RuntimeEnvironment.getApplication()
    val db get() = MessagesDatabase.getInstance(app)

    fun setUp() {
        resetAppState()
        val options = FirebaseOptions.Builder().setProjectId("color-sms-local")
            .setApplicationId("1:000000000000:android:0000000000000000").setApiKey("local-api-key").build()
        // initializeApp throws if a default app already exists in the process, so it only runs
        // when none has been set up.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, options)
        AppPref.shared().set("key.tour.tool.tip", false)
        server.start()
        // The catalogue is synced on Dispatchers.IO and blocks until done, so every sheet opened
        // later already finds the themes and their items in Room.
        runBlocking(Dispatchers.IO) {
            syncCatalogue(db)
        }
        network(true)
    }

    fun tearDown() {
        server.stop()
        resetAppState()
    }

    /**
     * Offline means a capability set without NET_CAPABILITY_INTERNET, registered for the active
     * network.
     */
    fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * The !! fails the test at once when the synced catalogue has no theme with this id.
     */
    fun theme(id: Long): ThemeDetail = runBlocking(Dispatchers.IO) { db.ThemeDao().getItemThemeDetail(id) }!!

    /**
     * Lazy, so the activity is built only on first use, after setUp has prepared the server and
     * the database.
     */
    val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Shows [sheet] and collects what it hands back under [requestKey]. */
    fun show(sheet: DialogFragment, requestKey: String): MutableList<Bundle> {
        val results = mutableListOf<Bundle>()
        // Registered before the sheet is shown so no result the sheet sets is missed; the list is
        // returned empty and fills as results arrive.
        activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { _, bundle -> results.add(bundle) }
        sheet.show(activity.supportFragmentManager, sheet.javaClass.simpleName)
        idleMain()
        return results
    }

    fun await(condition: () -> Boolean) {
        idleUntil(20_000, condition)
        assertTrue(condition())
    }

    /** The list's rows once it shows more than [count]. */
    fun rows(sheet: DialogFragment, list: Int, count: Int = 1): List<View> {
        val rv = sheet.requireView().findViewById<RecyclerView>(list)
        // Waits for more than count items, so a caller can index row count: count 2 waits for at
        // least 3 items.
        await { (rv.adapter?.itemCount ?: 0) > count }
        return Screens.rows(rv)
    }

    fun buttonText(sheet: DialogFragment) = sheet.requireView().findViewById<TextView>(ResourceIds.title_button).text.toString()

    fun tapButton(sheet: DialogFragment) {
        sheet.requireView().findViewById<View>(ResourceIds.btn_download).performClick()
        // Idles the looper for one second so the click's effect reaches the views before the
        // caller checks the button.
        idleMain(1)
    }
}
