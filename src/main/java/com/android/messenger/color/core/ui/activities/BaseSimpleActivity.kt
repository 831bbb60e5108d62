package com.android.messenger.color.core.ui.activities

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.ui.extensions.getPermissionString
import com.android.messenger.color.core.ui.extensions.hasPermission
import com.quaravex.eventlog.lib.data.EventFactory

/**
 * Base of the app's screens: runtime permissions asked one at a time, the toolbar's back arrow and
 * the action events of the screen.
 */
abstract class BaseSimpleActivity : Hilt_BaseSimpleActivity() {

    private var actionOnPermission: ((Boolean) -> Unit)? = null

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = actionOnPermission
        actionOnPermission = null
        action?.invoke(granted)
    }

    /**
     * Runs [callback] with true at once when the permission (an id of getPermissionString) is held,
     * otherwise asks the user and runs it with the answer.
     */
    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        if (hasPermission(permissionId)) {
            callback(true)
            return
        }
        actionOnPermission = callback
        permissionLauncher.launch(getPermissionString(permissionId))
    }

    /**
     * Asks for the notification permission where the system has one (Android 13 and later).
     */
    fun handleNotificationPermission(callback: (granted: Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback(true)
            return
        }
        actionOnPermission = callback
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun setupToolbar(toolbar: Toolbar, navigationIcon: NavigationIcon) {
        when (navigationIcon) {
            NavigationIcon.Arrow -> {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }
}
