/*
 * Hosts the archived-conversations screen: onCreate switches the window to edge-to-edge drawing,
 * inflates the layout into a binding and shows its root. initPage then places an
 * ArchivedConversationsFragment with an empty argument Bundle as the page, without a back-stack
 * entry.
 */
package com.android.messenger.color.app.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.resources2.Layout
import app.ui.binding.ProgressFrameBinding
import com.android.messenger.color.app.fragments.archived.ArchivedConversationsFragment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.replacePage
import kotlin.LazyThreadSafetyMode

class ArchivedConversationsActivity : BaseSimpleActivity() {

    /**
     * Inflated with no parent, so the root is the layout's own top view, and the cast throws if
     * that view is not a FrameLayout. Unsynchronized lazy is enough because only onCreate reads
     * it, on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(Layout.activity_archived_conversations, null, false)
            ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        ProgressFrameBinding(layout, layout)
    }

    private fun initPage() {
        if (activePage() == null) {
            val fragment: Fragment = ArchivedConversationsFragment()
            fragment.arguments = Bundle()
            replacePage(fragment, addToBackStack = false)
        }
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initPage()
    }
}
