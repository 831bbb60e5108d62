/*
 * Handles two click cases chosen by type: confirming a conversation title dialog, and opening the
 * action menu for a single blocked keyword. The three constructor values are untyped and cast per
 * branch, so callers must pass them in the order that branch expects.
 */
package app.dialog.listeners

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import app.resources2.Menu2
import app.resources2.StringIds
import app.resources2.Style2
import app.ui.binding.MultiViewBinding
import app.ui.binding.ThreadItemBinding
import com.android.messenger.color.app.dialogs.BlockedKeywordMenuListener
import com.android.messenger.color.app.dialogs.ManageBlockedKeywordsAdapter
import com.android.messenger.color.app.dialogs.ConversationTitleDialog
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.MyEditText
import androidx.appcompat.app.AlertDialog

class KeywordClickListener(private val first: Any, private val second: Any, private val third: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {//ConversationTitleDialog
                with(first as ThreadItemBinding) {
                    with(second as ConversationTitleDialog) {
                        val alertDialog = third as AlertDialog
                        // The text comes from the binding's secondaryView cast to MyEditText. An
                        // empty name shows a toast and keeps the dialog open, while any other text
                        // goes to callback and closes it.
                        val newExcludedName = (secondaryView as MyEditText).text.toString()
                        if (newExcludedName.isEmpty())
                            activity.toast(StringIds.empty_name)
                        else {
                            callback(newExcludedName)
                            alertDialog.dismiss()
                        }
                    }
                }
            }
            else -> {//BlockedKeywordsFragment
                // The fragment label lets the inner scope pass the adapter itself, rather than the
                // binding, to the menu listener.
                with(first as ManageBlockedKeywordsAdapter) fragment@{
                    with(second as MultiViewBinding) {
                        val blocKey = third as String
                        // Any active action mode is finished before the popup opens.
                        finishActMode()
                        // Wrapping the activity applies the popup style to the menu, and
                        // Gravity.END aligns the menu to the end edge of tertiaryView.
                        val themedContext = ContextThemeWrapper(activity, Style2.AppTheme_PopupMenuDarkStyle)
                        val anchorView: View = tertiaryView
                        PopupMenu(themedContext, anchorView, Gravity.END).apply {
                            inflate(Menu2.cab_blocked_keywords)
                            // The listener receives the adapter and the keyword taken from third,
                            // so a chosen menu item acts on that keyword.
                            setOnMenuItemClickListener(BlockedKeywordMenuListener(this@fragment, blocKey))
                            show()
                        }
                    }
                }
            }
        }

    }
}
