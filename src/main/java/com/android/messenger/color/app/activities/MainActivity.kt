package com.android.messenger.color.app.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.resources2.Layout
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import dagger.hilt.android.AndroidEntryPoint
import resources.R

/**
 * The main screen: host of the nav_home graph (home with its tabs, and the screens it opens).
 */
@AndroidEntryPoint
class MainActivity : BaseSimpleActivity() {

    override val screen: String
        get() = "main_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_main)
        // The home page reads a shortcut's open_screen and home_tab from its start arguments. After
        // a recreation the controller restores its own back stack instead.
        (supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment).navController
            .setGraph(R.xml.nav_home, intent.extras)
    }
}
