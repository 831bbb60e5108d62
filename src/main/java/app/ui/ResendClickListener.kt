/*
 * Handles a click in the resend bottom sheet and acts on the sheet's thread error according to
 * `option`. With option 0 it resends the failed text through the parent thread fragment on the
 * selected SIM's subscription. With option 1 it puts the text back into the compose field. Any
 * other value shows the error again. Every branch does nothing when the sheet holds no error,
 * always dismisses the sheet, and needs the parent fragment to be a ThreadFragment or the cast
 * throws.
 */
package app.ui

import android.telephony.SmsManager
import android.view.View
import com.android.messenger.color.app.fragments.home.ResendBottomSheetFragment
import com.android.messenger.color.app.fragments.thread.ThreadFragment
import com.android.messenger.color.core.models.SIMCard

class ResendClickListener(
    private val fragment: ResendBottomSheetFragment,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (option) {
            0 -> {
                val error = fragment.threadError
                if (error != null) {
                    val threadFragment = fragment.parentFragment as ResendBottomSheetListener as ThreadFragment
                    // getOrNull gives null for an index outside the list, for example index 2 with
                    // two SIMs, so the default SMS subscription is used.
                    val simCard = threadFragment.simCards.getOrNull(threadFragment.selectedSimIndex) as SIMCard?
                    val subId = simCard?.subscriptionId
                        ?: SmsManager.getDefaultSmsSubscriptionId()
                    threadFragment.pendingMessageId = error.messageId
                    threadFragment.clearPendingSelection()
                    threadFragment.resendMessage(subId, error.messageText)
                }
                fragment.dismiss()
            }
            1 -> {
                val error = fragment.threadError
                if (error != null) {
                    val threadFragment = fragment.parentFragment as ResendBottomSheetListener as ThreadFragment
                    // The failed text goes into the compose field for editing, and its message id
                    // is kept as pending instead of being sent.
                    threadFragment.binding.messageHolder.threadTypeMessage.setText(error.messageText)
                    threadFragment.pendingMessageId = error.messageId
                }
                fragment.dismiss()
            }
            else -> {
                val error = fragment.threadError
                if (error != null) {
                    val threadFragment = fragment.parentFragment as ResendBottomSheetListener as ThreadFragment
                    threadFragment.showThreadError(error)
                }
                fragment.dismiss()
            }
        }
    }
}
