/*
 * Runs one of three UI updates on the thread fragment, chosen by kind, with two untyped payloads
 * whose meaning depends on kind. Kind 0 shows an error toast, and kind 1 wires the add-contact
 * autocomplete field. Any other kind shows the SIM icon and number and sets the SIM click handler.
 * The public constructors place the payloads differently: the numbers-and-activity one puts the
 * activity second, the other puts it first. The fragment's binding, simCards and selectedSimIndex
 * must be ready before run().
 */
package com.android.messenger.color.app.fragments.thread

import app.conversation.adapter.ContactAdapter
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ThreadBinding2 as ThreadBinding
import app.thread.callbacks.ThreadClickListener as SimIconClickListener
import app.thread.callbacks.ThreadItemClickListener
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.extensions.showErrorToast
import com.android.messenger.color.core.ui.views.MyAutoCompleteTextView
import java.io.Serializable
import app.resources2.StringIds

/**
 * Private, so the order of data1 and data2 is set only by the two public constructors.
 */
class ThreadTask private constructor(val kind: Int, val fragment: ThreadFragment,
                                     val data1: Any, val data2: Any) : Runnable {

  /**
   * Always kind 2, with the numbers list as data1 and the activity as data2.
   */
  constructor(fragment: ThreadFragment, numbers: ArrayList<*>, ctx: FragmentActivity)
    : this(2, fragment, numbers, ctx)

  /**
   * The activity is always data1 and value is data2. Kind 0 expects an Error here, and kind 1
   * expects an ArrayList of SimpleContact.
   */
  constructor(ctx: BaseSimpleActivity, value: Serializable, fragment: ThreadFragment, kind: Int)
    : this(kind, fragment, ctx, value)

  override fun run() {
    when (this.kind) {
      0 -> {
        val e: Error = data2 as Error
        // Falls back to the generic message when the Error has no localized text.
        val errorMessage = e.localizedMessage ?: fragment.getString(StringIds.unknown_error_occurred)
        val ctx: BaseSimpleActivity = data1 as BaseSimpleActivity
        ctx.showErrorToast(errorMessage)
      }
      1 -> {
        val simpleContacts: ArrayList<SimpleContact> = data2 as ArrayList<SimpleContact>
        val nameViewPeople: ContactAdapter =
          ContactAdapter(data1 as BaseSimpleActivity, simpleContacts)
        val binding: ThreadBinding = fragment.binding as ThreadBinding
        val nameViewPeopleScroll: MyAutoCompleteTextView = binding.addContactOrNumber
        nameViewPeopleScroll.setAdapter(nameViewPeople)
        // IME_ACTION_NEXT makes the keyboard's action key show Next.
        nameViewPeopleScroll.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        nameViewPeopleScroll.setOnItemClickListener(ThreadItemClickListener(fragment))
        // Every text change in the field is passed to ConfirmButtonVisibilityAction for this
        // fragment.
        nameViewPeopleScroll.onTextChangeListener(ConfirmButtonVisibilityAction(fragment))
      }
      else -> {
        val numbers: ArrayList<*> = data1 as ArrayList<*>
        val ctx: FragmentActivity = data2 as FragmentActivity
        val availableSIMsHolder = (fragment.binding as ThreadBinding).messageHolder
        // The icon and the number are shown whether or not any SIM exists.
        availableSIMsHolder.threadSelectSimIcon.beVisible()

        val availableSIM: TextView = availableSIMsHolder.threadSelectSimNumber
        availableSIM.beVisible()

        // The click handler is set only when at least one SIM exists. Otherwise it is cleared, so
        // a tap does nothing.
        if (fragment.simCards.isNotEmpty()) {
          (fragment.binding as ThreadBinding).messageHolder.threadSelectSimIcon.setOnClickListener(SimIconClickListener(fragment, numbers as ArrayList<String>, ctx))
        } else {
          (fragment.binding as ThreadBinding).messageHolder.threadSelectSimIcon.setOnClickListener(null)
        }
        // An out-of-range selectedSimIndex is caught and logged, and the label keeps its old text.
        // For example, index 1 with one SIM throws and is logged.
        try {
          availableSIM.text = fragment.simCards[fragment.selectedSimIndex].id.toString()
        } catch (e: Exception) {
          Log.e("Thread_Fragment", "error availableSIM", e)
        }
      }
    }
  }
}
