/*
 * Hosts the details screen for one conversation. After edge-to-edge setup and inflating the
 * layout, it reads the thread id from the launching Intent and, if no page is present yet, places
 * a ConversationDetailsFragment carrying that id under the same "thread_id" key.
 */
package com.android.messenger.color.app.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.resources2.Layout
import app.ui.binding.ContentFrameBinding
import com.android.messenger.color.app.fragments.conversations_detail.ConversationDetailsFragment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.replacePage
import kotlin.LazyThreadSafetyMode

class ConversationDetailsActivity : BaseSimpleActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(Layout.activity_conversation_details, null, false)
            ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        ContentFrameBinding(layout, layout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra yields 0, and that 0 is passed on unchanged, so the fragment always
        // receives a value.
        val threadId = intent.getLongExtra("thread_id", 0)
        // Skipped when activePage() already reports a page, so a page that is present keeps its
        // own arguments while the freshly read id goes unused.
        if (activePage() == null) {
            val bundle = Bundle()
            bundle.putLong("thread_id", threadId)
            val fragment: Fragment = ConversationDetailsFragment()
            fragment.arguments = bundle
            replacePage(fragment, addToBackStack = false)
        }
    }
}
