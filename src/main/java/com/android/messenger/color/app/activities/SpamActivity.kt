/*
 * Shows the spam settings screen, which has one checkbox for automatic spam detection. onCreate
 * builds the binding lazily, installs the toolbar, then sets the checkbox from
 * config.autoDetectSpam and attaches a click listener to its row. The companion function handles
 * that click by flipping the checkbox, saving the new state to config and logging an action event.
 */
package com.android.messenger.color.app.activities

import android.os.Bundle
import android.view.View

import app.ui.binding.SpamBinding

import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.common.configs.NavigationIcon
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity

import kotlin.LazyThreadSafetyMode

class SpamActivity : BaseSimpleActivity() {

    companion object {
        @JvmStatic
        fun onSmartSuggestToggled(binding: SpamBinding, activity: SpamActivity, view: View) {
            val check = binding.settingsAutoDetectSpam
            check.toggle()
            activity.config.autoDetectSpam = check.isChecked
            // The event name is btn_auto_detect_spam followed by true or false, read back from
            // config after the write.
            activity.pushActionEvent("click", "btn_auto_detect_spam" + activity.config.autoDetectSpam)
        }
    }

    private fun setUpShowSmartSuggest(): SpamBinding {
        binding.settingsAutoDetectSpam.isChecked = config.autoDetectSpam
        binding.rlAutoDetectSpam.setOnClickListener(ContactClickListener(1, binding, this))
        return binding
    }

    private val binding: SpamBinding by lazy(LazyThreadSafetyMode.NONE) {
        SpamViewBindingInitializer(this)() as SpamBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.autoDetectSpamToolbar, NavigationIcon.Arrow)
        setUpShowSmartSuggest()
    }

}
