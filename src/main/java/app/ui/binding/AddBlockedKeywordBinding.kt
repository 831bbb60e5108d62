/*
 * Inflates the add-keyword dialog layout without a parent and binds its one required edit field.
 * If the layout lacks that field, it fails with the missing view's resource name.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources2.Layout
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.views.MyEditText

/**
 * Binding of dialog_add_blocked_keyword: the keyword field.
 */
class AddBlockedKeywordBinding(private val rootView: FrameLayout, val addBlockedKeywordEdittext: MyEditText) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): AddBlockedKeywordBinding {
            // With a null parent, no layout params are generated for the root, so the dialog that
            // hosts the view supplies them.
            val root = inflater.inflate(Layout.dialog_add_blocked_keyword, null, false)
            val id = ResourceIds.add_blocked_keyword_edittext
            val editText = ViewBindings.findChildViewById<MyEditText>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The cast assumes the layout's root is a FrameLayout.
            return AddBlockedKeywordBinding(root as FrameLayout, editText)
        }
    }
}
