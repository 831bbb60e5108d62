/*
 * Handles clicks for three thread-screen buttons, and the constructor overload chooses the mode
 * and what primary and secondary hold. Mode 0 cycles the outgoing SIM and stores it for each
 * participant. Mode 1 closes the add-contacts panel and opens the thread that matches the selected
 * contacts' numbers. Mode 2 toggles between the attachment picker and the keyboard. All modes read
 * and write state on the shared ThreadFragment.
 */
package app.thread.callbacks

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import app.ui.binding.AttachmentPickerBinding
import app.ui.binding.ThreadBinding2
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.app.activities.ThreadActivity
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.app.extensions.getThreadId
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.hideKeyboard
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.isVisible
import com.android.messenger.color.core.ui.extensions.toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * One listener class for three buttons. Each constructor fixes mode and the types that
 * onClick casts primary and secondary back to.
 */
class ThreadClickListener : View.OnClickListener {
    /**
     * Only the constructors set this, to 0, 1 or 2; onClick treats every value other than 0 and 1
     * as the attachment toggle.
     */
    val mode: Int

    val fragment: ThreadFragment

    /**
     * Typed Any so that one field can hold the participant list, the activity or the picker
     * binding, depending on mode.
     */
    val primary: Any

    val secondary: Any

    constructor(fragment: ThreadFragment, primary: ArrayList<String>, secondary: FragmentActivity) {
        this.mode = 0
        this.fragment = fragment
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: BaseSimpleActivity, secondary: ThreadBinding2, fragment: ThreadFragment) {
        this.mode = 1
        this.fragment = fragment
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: AttachmentPickerBinding, fragment: ThreadFragment, secondary: BaseSimpleActivity) {
        this.mode = 2
        this.fragment = fragment
        this.primary = primary
        this.secondary = secondary
    }


    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val participants: ArrayList<String> = this.primary as ArrayList<String>

                val activity: FragmentActivity = this.secondary as FragmentActivity

                this.fragment.pushActionEvent("click", "btn_choose_sim")

                val nextIndex: Int = this.fragment.selectedSimIndex + 1

                val simCards: ArrayList<SIMCard> = this.fragment.simCards

                // Wraps to the first card after the last one: with two cards and index 1, 2 % 2
                // gives 0. An empty simCards list makes the modulo throw.
                this.fragment.selectedSimIndex = nextIndex % simCards.size

                val selectedSim: SIMCard = simCards.get(this.fragment.selectedSimIndex)

                // The selector shows the card's id, while the preference saved below uses its
                // subscriptionId.
                this.fragment.binding.messageHolder.threadSelectSimNumber.setText(selectedSim.id.toString())

                val simId: Int = selectedSim.subscriptionId

                val carrierName: String = selectedSim.label

                // Each participant number is stored against the chosen subscriptionId; a repeated
                // number only rewrites the same value.
                for (participant: String in participants) {
                    this.fragment.config.saveUseSIMIdAtNumber(participant, simId)
                }

                activity.toast(carrierName)
            }

            1 -> {
                val activity: BaseSimpleActivity = this.primary as BaseSimpleActivity

                val layout: ThreadBinding2 = this.secondary as ThreadBinding2

                activity.hideKeyboard()

                val addContacts: RelativeLayout = layout.threadAddContacts

                addContacts.beGone()

                // A set, so a number shared by several selected contacts counts once; contacts
                // whose phoneNumbers is null add nothing.
                val participants: HashSet<String> = HashSet()

                for (contact: SimpleContact in this.fragment.selectedContacts) {
                    val phones = contact.phoneNumbers

                    if (phones != null) {
                        for (phone: PhoneNumber in phones) {
                            participants.add(phone.normalizedNumber)
                        }
                    }
                }

                val targetThreadId: Long = activity.getThreadId(participants)

                // When the numbers map to the thread already shown, no activity starts, and the
                // only effects are the hidden keyboard and panel.
                if (this.fragment.threadId != targetThreadId) {
                    activity.hideKeyboard()

                    val intent: Intent = Intent(activity, ThreadActivity::class.java)

                    intent.putExtra("thread_id", targetThreadId)

                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(335544320)

                    this.fragment.startActivity(intent)
                }
            }

            else -> {
                val layout: AttachmentPickerBinding = this.primary as AttachmentPickerBinding

                val activity: BaseSimpleActivity = this.secondary as BaseSimpleActivity

                // The visibility of attachmentPickerHolder decides which way the toggle goes.
                val redeye: ScrollView = layout.attachmentPickerHolder

                if (redeye.isVisible) {
                    // Closing the picker clears the flag and brings up the keyboard for the
                    // message field.
                    this.fragment.attachmentPickerOpen = false

                    val controller = if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsControllerCompat(activity.getWindow(), layout.threadTypeMessage)
                    } else {
                        WindowInsetsControllerCompat(activity.getWindow(), layout.threadTypeMessage)
                    }

                    controller.show(WindowInsetsCompat.Type.ime())
                } else {
                    // Opening the picker hides the keyboard first and sets the flag before
                    // showAttachmentPicker runs. The IME is then also hidden through the insets
                    // controller.
                    activity.hideKeyboard()

                    this.fragment.attachmentPickerOpen = true

                    this.fragment.showAttachmentPicker()

                    val controller = if (Build.VERSION.SDK_INT >= 30) {
                        WindowInsetsControllerCompat(activity.getWindow(), layout.threadTypeMessage)
                    } else {
                        WindowInsetsControllerCompat(activity.getWindow(), layout.threadTypeMessage)
                    }

                    controller.hide(WindowInsetsCompat.Type.ime())
                }

                val decorView: View = activity.getWindow().getDecorView()

                // Requests a fresh inset pass on the decor view, so views that react to window
                // insets see the IME change.
                decorView.requestApplyInsets()
            }
        }
    }
}
