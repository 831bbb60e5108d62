package com.android.messenger.color.app.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The main screen with its nav graph started at one of the pages the More tab opens. */
fun openNavPage(destination: Int): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val navHost = controller.get().supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
    val graph = navHost.navController.navInflater.inflate(resources.R.xml.nav_home)
    graph.setStartDestination(destination)
    navHost.navController.setGraph(graph, null)
    idleMain()
    return controller
}

fun ActivityController<MainActivity>.page(): Fragment =
    (get().supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment).childFragmentManager.fragments.last()

fun idleMain(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * AppCompat keeps every activity it has seen and recreates them all when the night mode or the
 * app's locales change; activities earlier tests left behind are forgotten before and after a
 * test changes either, so only this test's own screen is recreated, and the defaults come back.
 */
fun forgetOtherActivities() {
    val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
    field.isAccessible = true
    (field.get(null) as MutableCollection<*>).clear()
}

fun restoreThemeAndLocales() {
    forgetOtherActivities()
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
}
