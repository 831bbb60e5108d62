/*
 * Shows a vCard passed as the "vcard" Uri extra by handing it to a VCardViewerFragment inside a
 * plain frame layout. The fragment is created only when no page is active, so a page that is
 * already active, as after recreation, is kept rather than duplicated.
 */
package com.android.messenger.color.app.activities

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import com.android.messenger.color.app.fragments.vcard_viewer.VCardViewerFragment
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.*
import androidx.core.view.WindowCompat
import app.ui.binding.FramePairBinding
import app.resources2.Layout

/**
 * Displays VCard file content
 */
class VCardViewerActivity : BaseSimpleActivity() {
    private val binding: FramePairBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(Layout.activity_vcard_viewer, null, false)
            ?: throw NullPointerException("rootView")
        val rootLayout = view as FrameLayout
        // The single FrameLayout serves as both the root and the binding's second field.
        FramePairBinding(rootLayout, rootLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra, or one that is not a Uri, gives null, which is still put into the
        // fragment arguments.
        val uri = intent.getParcelableExtra<Parcelable>("vcard") as? Uri
        if(activePage() == null) {
            val args = Bundle()
            args.putParcelable("vcard", uri)
            val fragment = VCardViewerFragment()
            fragment.arguments = args
            replacePage(fragment, addToBackStack = false)
        }
    }
}
