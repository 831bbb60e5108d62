/*
 * Routes a shortcut request to a screen, and posts notifications through one high-importance
 * channel. openScreen returns silently unless the activity exists, the app is the default SMS app,
 * the listed permissions are held and a key is given. It then selects a home tab, navigates from
 * the home fragment to another destination, or starts the settings activity. postNotification
 * checks the notification permission where the platform has one, registers the channel, then
 * posts.
 */
package app.compat.util

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.fragment.app.FragmentActivity

import androidx.core.content.ContextCompat

import com.android.messenger.color.app.activities.SettingsActivity
import com.android.messenger.color.app.fragments.home.HomeFragment
import com.android.messenger.color.core.ui.extensions.hasAllPermissions
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.safeNavigateId


import androidx.navigation.fragment.NavHostFragment

import resources.R

object ShortcutNavigator {

    fun openScreen(
        activity: FragmentActivity?,
        screenKey: String?,
        timeValue: String?
    ) {

        if (activity == null) return
        if (!isDefaultSMSApp(activity)) return
        if (!activity.hasAllPermissions(listOf(13, 14, 5))) return
        if (screenKey.isNullOrEmpty()) return

        // Unknown keys fall through with no action. The tab and navigation branches act only when
        // the active page is a HomeFragment, so nothing happens from other screens.
        when (screenKey) {

            "home_screen" -> {
                if (timeValue == null) return
                // A non-numeric value such as "abc" ends the call, while "2" reaches selectTab as
                // 2.
                val value = timeValue.toIntOrNull() ?: return
                val fragment = activity.activePage() ?: return
                if (fragment is HomeFragment) fragment.viewModel.selectTab(value)
            }

            "lock_screen" -> {
                val fragment = activity.activePage() ?: return
                if (fragment is HomeFragment) {
                    NavHostFragment.findNavController(fragment).safeNavigateId(R.id.action_homeFragment_to_lockScreenFragment)
                }
            }

            "my_theme_screen" -> {
                val fragment = activity.activePage() ?: return
                if (fragment is HomeFragment) {
                    NavHostFragment.findNavController(fragment).safeNavigateId(R.id.action_homeFragment_to_myThemeFragment)
                }
            }

            "explore_screen" -> {
                val fragment = activity.activePage() ?: return
                if (fragment is HomeFragment) {
                    NavHostFragment.findNavController(fragment).safeNavigateId(R.id.action_homeFragment_to_oldThemeExploreFragment)
                }
            }

            "more_advance_screen" -> {
                // Unlike the other branches, this one does not depend on which page is active.
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
        }
    }

    fun postNotification(context: Context, notification: Notification, notificationId: Int) {
        // Below API 33 the POST_NOTIFICATIONS runtime permission does not exist, so the check is
        // skipped. On 33 and above, a missing grant drops the notification without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            if (granted != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        val channelId = "messages"
        val name = context.getString(R.string.app_name)
        val descriptionText = context.getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = descriptionText
            this.enableVibration(true)
            this.enableLights(true)
            this.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // Android treats creating an already existing channel id as an update of its name and
        // description, so running this on every post does not duplicate the channel.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(notificationId, notification)
    }
}
