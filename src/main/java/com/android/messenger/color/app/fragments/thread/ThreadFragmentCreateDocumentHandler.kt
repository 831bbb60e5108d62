package com.android.messenger.color.app.fragments.thread

import android.content.Intent
import app.resources2.StringIds
import com.android.messenger.color.core.ui.extensions.hideKeyboard

internal class ThreadFragmentCreateDocumentHandler(private val fragment: ThreadFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val mimeType = p1 as String
        val path = p2 as String
        with(fragment) {
            activity?.hideKeyboard()
            // This is stored before launching, so it is set when the result for request code 43
            // comes back.
            pendingFilePath = path
            Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                type = mimeType
                addCategory(Intent.CATEGORY_OPENABLE)

                // The last path segment becomes the suggested name, so "a/b/photo.jpg" gives
                // "photo.jpg".
                val filename = path.split("/").last()
                putExtra(Intent.EXTRA_TITLE, filename)

                launchActivityForResult(43, StringIds.system_service_disabled, this)
            }
        }
    }
}
