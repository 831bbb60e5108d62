/*
 * Inflates the spam settings layout and builds a SpamBinding from its root and three of its
 * children. Each ID is resolved through findRequired, which throws NullPointerException naming the
 * first missing resource. The root is cast to RelativeLayout, so a different top-level element
 * fails with ClassCastException. The result is typed as ViewBinding, which is why SpamActivity
 * casts it to SpamBinding.
 */
package com.android.messenger.color.app.activities

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.SpamBinding

import com.android.messenger.color.core.ui.views.MyTextView
import com.google.android.material.appbar.MaterialToolbar

/**
 * ViewBinding initializer for [Layout.activity_spam].
 */
class SpamViewBindingInitializer(private val activity: Activity) :
    () -> ViewBinding {

    override operator fun invoke(): ViewBinding {
        val root = activity.layoutInflater.inflate(Layout.activity_spam, null, false)

        // Looks up a required child view; the first one absent from the layout aborts with its resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Resolve every required ID in layout order.
        val r_autoDetectSpamToolbar = findRequired<MaterialToolbar>(ResourceIds.auto_detect_spam_toolbar)
        val r_rlAutoDetectSpam = findRequired<RelativeLayout>(ResourceIds.rl_auto_detect_spam)
        val r_settingsAutoDetectSpam = findRequired<CheckBox>(ResourceIds.settings_auto_detect_spam)
        findRequired<MyTextView>(ResourceIds.tv_beta_auto_spam)
        findRequired<MyTextView>(ResourceIds.tv_settings_auto_detect_spam)

        // The arguments are positional and must follow SpamBinding's constructor order: root,
        // toolbar, row, then checkbox.
        return SpamBinding(
            root as RelativeLayout,
            r_autoDetectSpamToolbar,
            r_rlAutoDetectSpam,
            r_settingsAutoDetectSpam,
        )
    }
}
