/*
 * Handles three kinds of tap on the thread screen, chosen by the integer kind, with data holding
 * whatever that kind needs. Kind 0 hides the blocked-number banner and unblocks the number on a
 * background thread. Kind 1 drops a tapped contact from the fragment's selected contacts and
 * refreshes them. Any other kind treats data as the activity and shows the invalid short code
 * dialog. All three work on the shared fragment: its binding, its selectedContacts list and its
 * refresh methods.
 */
package com.android.messenger.color.app.fragments.thread

import android.view.View
import androidx.cardview.widget.CardView
import app.ui.binding.ThreadBinding2 as ThreadBinding
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.toArrayList
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import app.dialog.listeners.NoOpClickListener
import app.resources2.Layout
import app.resources2.StringIds

class ThreadClickListener(val data: Any?,
                          val fragment: ThreadFragment,
                          val kind: Int)

  : View.OnClickListener {

  /**
   * Always builds the kind 0 (unblock) listener, with the blocked number as data.
   */
  constructor(fragment: ThreadFragment, data: BlockedNumber?)
    : this(data, fragment, 0)

  // v is a view tapped
  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val blockedNumber: BlockedNumber? = data as BlockedNumber?
        val unblockDialog: CardView = (fragment.binding as ThreadBinding).blockedNumberBanner.rootView
        // The banner is hidden before the unblock starts, so it vanishes at once. If blockedNumber
        // is null, the banner is still hidden and nothing is unblocked.
        unblockDialog.beGone()
        blockedNumber?.run { ensureBackgroundThread(UnblockNumberAction(fragment, blockedNumber)) }
      }
      1 -> {
        val simpleContact: SimpleContact = data as SimpleContact

        // Tapping the first selected contact does nothing, so it cannot be removed this way. The
        // list must not be empty, or first() throws.
        if (simpleContact.rawId != fragment.selectedContacts.first().rawId) {
          val rawId = simpleContact.rawId
          // Keeps every contact whose rawId differs, so all entries sharing the tapped rawId go.
          // For example, [A(1), B(2), C(2)] with B tapped becomes [A(1)].
          val selectedContacts: ArrayList<SimpleContact> =
            arrayListOf<SimpleContact>().apply {
              fragment.selectedContacts.forEach {
                if (it.rawId != rawId)
                  add(it)
              }
            }
          fragment.selectedContacts = selectedContacts.toArrayList()
          // The list is replaced before the redraw and the change callback, so both see the new
          // selection.
          fragment.showSelectedContacts()
          fragment.onSelectedContactsChanged()
        }
      }
      else -> {
        // For any kind other than 0 or 1, data must be the activity that hosts the dialog.
        val ctx: BaseSimpleActivity = data as BaseSimpleActivity
        val invalidShortCodeDesc: String = fragment.getString(StringIds.invalid_short_code_desc)
        val dialogView: View? =
          ctx.layoutInflater.inflate(Layout.dialog_invalid_number, null, false)
        if (dialogView != null) {
          ctx.setupDialogStuff(dialogView.also {
            // The dialog layout's root must itself be a MyTextView.
            val view: MyTextView = it as MyTextView
            view.text = invalidShortCodeDesc
          }, ctx.getAlertDialogBuilder().apply {
            // The only button has a no-op listener, so OK just closes the dialog.
            setPositiveButton(StringIds.ok, NoOpClickListener(0))
          })
        } else {
          throw NullPointerException("rootView")
        }
      }
    }
  }
}
