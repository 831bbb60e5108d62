package app.ui

import com.android.messenger.color.core.database.messages.entities.ThreadItem

/**
 * What ResendBottomSheetFragment asks of the screen that opened it for a failed message.
 */
interface ResendBottomSheetListener {
    /** Sends the failed message's text again on the given SIM. */
    fun resendMessage(subscriptionId: Int, text: String)

    /** Tells the user again why the message failed. */
    fun showThreadError(error: ThreadItem.ThreadError)
}
