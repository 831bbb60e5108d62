package com.android.messenger.color.app.activities

import android.os.Bundle
import app.resources2.Layout
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import dagger.hilt.android.AndroidEntryPoint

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
    }
}
