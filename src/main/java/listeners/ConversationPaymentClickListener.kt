package listeners

import com.android.messenger.color.app.fragments.main.conversation.ConversationFragment
import com.android.messenger.color.app.fragments.payment_dialog.PaymentDialogFragment

/**
 * The remove-ads banner's tap: the payment dialog, as a child of the list so that its terms and
 * policy links reach the list.
 */
class ConversationPaymentClickListener(private val fragment: ConversationFragment) : Runnable {
    override fun run() {
        fragment.pushActionEvent("click", "btn_payment_banner")
        PaymentDialogFragment().show(fragment.childFragmentManager, "")
    }
}
