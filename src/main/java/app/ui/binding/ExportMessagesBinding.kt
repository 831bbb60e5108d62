/*
 * Inflates the export dialog layout and wraps its scroll root and three input views, failing fast
 * if any of them is absent. The companion's inflate looks the views up in argument order and hands
 * them straight to the constructor.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources2.Layout
import app.resources2.ResourceIds
import com.android.messenger.color.core.ui.views.MyAppCompatCheckbox
import com.android.messenger.color.core.ui.views.MyEditText

/**
 * Binding of dialog_export_messages: the file name and the SMS/MMS choices.
 */
class ExportMessagesBinding(
    private val rootView: ScrollView,
    val exportMessagesFilename: MyEditText,
    val exportSmsCheckBox: MyAppCompatCheckbox,
    val exportMmsCheckBox: MyAppCompatCheckbox,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ExportMessagesBinding {
            // No parent is passed, so the inflater ignores layout_ attributes on the layout's root
            // and leaves the view unattached.
            val root = inflater.inflate(Layout.dialog_export_messages, null, false)
            // Local helper that returns the child with the given id or throws with its resource
            // name. The first of the three that is missing stops the build; for example, a layout
            // lacking the SMS box fails before the MMS box is searched.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root is cast to ScrollView before any child is searched, so a layout whose root
            // is another type fails with ClassCastException.
            return ExportMessagesBinding(root as ScrollView, find(ResourceIds.export_messages_filename),
                find(ResourceIds.export_sms_checkbox), find(ResourceIds.export_mms_checkbox))
        }
    }
}
