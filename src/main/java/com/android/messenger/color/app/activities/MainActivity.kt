package com.android.messenger.color.app.activities

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import resources.R

/**
 * The main screen: host of the nav_home graph (home with its tabs, and the screens it opens).
 */
@AndroidEntryPoint
class MainActivity : BaseSimpleActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private var backPressedCount = 0

    override val screen: String
        get() = "main_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One more run of the app: its first reaches this screen with 1 (the first-run list, the tour).
        if (savedInstanceState == null) baseConfig.appRunCount++
        setContentView(Layout.activity_main)
        // The home page reads a shortcut's open_screen and home_tab from its start arguments. After
        // a recreation the controller restores its own back stack instead.
        (supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment).navController
            .setGraph(R.xml.nav_home, intent.extras)
        handleBackPressedDispatcher()
    }

    override fun handleBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = runOnUiThread(MainActivityRunnable(this@MainActivity, 0))
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2: the contacts editor that the contacts tab's add button opens
        if (requestCode == 2 && resultCode == RESULT_OK) handleUpdateContact(data?.data)
    }

    /** Reads the saved contact back from the phone and hands it to the lists that show contacts. */
    private fun handleUpdateContact(uri: Uri?) {
        val contactId = uri?.let { ContentUris.parseId(it).toInt() } ?: return
        ensureBackgroundThread {
            SimpleContactsHelper(this).getAvailableContacts(false) { contacts ->
                contacts.firstOrNull { it.contactId == contactId }?.let { runOnUiThread(UiTaskRunnable(it, 0)) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshContacts(contact: SimpleContact) {
            EventBus.getDefault().post(Events.RefreshContacts(arrayListOf(contact)))
        }

        /**
         * Back goes to the active page first (home returns to its messages tab); where no page takes
         * it, a second back within two seconds leaves the app.
         */
        @JvmStatic
        fun onBackPressedCallback(activity: MainActivity) {
            if (activity.doOnBackPress()) return
            if (activity.backPressedCount > 0) {
                activity.finish()
                return
            }
            activity.backPressedCount++
            activity.toast(StringIds.again_to_exit)
            activity.handler.postDelayed(MainActivityRunnable(activity, 1), 2000L)
        }

        @JvmStatic
        fun onBackPressedCountReset(activity: MainActivity) {
            activity.backPressedCount = 0
        }
    }
}
