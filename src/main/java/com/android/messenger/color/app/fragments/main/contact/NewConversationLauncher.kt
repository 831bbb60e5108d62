package com.android.messenger.color.app.fragments.main.contact

import android.content.Intent
import androidx.fragment.app.Fragment
import com.android.messenger.color.app.activities.NewConversationActivity
import com.android.messenger.color.core.ui.extensions.hideKeyboard

/**
 * Opens the new-conversation screen from a tab, with the keyboard closed.
 */
fun Fragment.launchNewConversation() {
    activity?.hideKeyboard()
    Intent(context, NewConversationActivity::class.java).run {
        putExtra("open_new_conversation", true)
        startActivity(this)
    }
}
