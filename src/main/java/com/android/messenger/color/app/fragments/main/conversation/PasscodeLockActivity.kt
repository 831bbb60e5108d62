package com.android.messenger.color.app.fragments.main.conversation

import android.os.Bundle
import android.widget.FrameLayout
import app.resources2.ResourceIds
import com.android.messenger.color.app.fragments.lock.LockFragment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.activePage
import com.android.messenger.color.core.utility.extensions.replacePage

/**
 * Opened by the passcode card of the conversation list: the app-lock settings (LockFragment) on a
 * screen of their own.
 */
class PasscodeLockActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = ResourceIds.navHost })
        // A restored activity keeps the page it had.
        if (activePage() == null) {
            replacePage(LockFragment().apply { arguments = Bundle() }, addToBackStack = false)
        }
    }
}
