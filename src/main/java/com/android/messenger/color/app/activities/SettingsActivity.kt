package com.android.messenger.color.app.activities

import android.os.Bundle
import android.view.View
import app.resources2.ResourceIds
import app.ui.binding.SettingsScreenBinding
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The advanced settings screen (layout activity_settings), opened from the More tab and the
 * settings shortcut.
 */
@AndroidEntryPoint
class SettingsActivity : BaseSimpleActivity() {

    override val screen: String
        get() = "advance_setting_screen"

    lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsViewBindingInitializer(this).invoke() as SettingsScreenBinding
        setContentView(binding.root)
        findViewById<View>(ResourceIds.ic_back_setting).setOnClickListener { finish() }
    }
}
