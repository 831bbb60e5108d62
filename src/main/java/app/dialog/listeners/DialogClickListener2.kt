/*
 * Routes clicks from several dialogs through one listener. The integer type set at construction
 * picks the branch, and owner and arg are cast to whatever that branch expects, so a mismatched
 * pairing only fails, with a ClassCastException, when the button is clicked. Branches 0 to 2 read
 * the dialog's input and dismiss the AlertDialog passed as arg only when the input is accepted.
 * Any other type passes a MaterialTimePicker's hour and minute to the schedule dialog.
 */
package app.dialog.listeners

import android.view.View
import app.resources2.StringIds
import com.android.messenger.color.app.dialogs.BlockedKeywordDialog
import com.android.messenger.color.app.dialogs.ExportMessagesDialog
import com.android.messenger.color.app.dialogs.ScheduleMessageDialog
import com.android.messenger.color.app.extensions.config
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.utility.extensions.isAValidFilename
import com.google.android.material.timepicker.MaterialTimePicker
import androidx.appcompat.app.AlertDialog

class DialogClickListener2(private val type: Int, private val owner: Any, private val arg: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {//BlockedKeywordDialog
                with(owner as BlockedKeywordDialog) {
                    val alertDialog = arg as AlertDialog
                    val blockedKeyword = binding.addBlockedKeywordEdittext.value
                    // this@with reaches the dialog's own blockedKeyword property, which the local
                    // val of the same name shadows inside this scope.
                    val originalKeyword = this@with.blockedKeyword

                    activity.apply {
                        // Editing "spam" to "scam" removes "spam" and then adds "scam". Clearing
                        // the field removes the original and adds nothing. An unchanged keyword is
                        // not removed and is passed to addBlockedKeyword again.
                        if (originalKeyword != null && originalKeyword != blockedKeyword)
                            config.removeBlockedKeyword(originalKeyword)

                        if (blockedKeyword.isNotEmpty())
                            config.addBlockedKeyword(blockedKeyword)
                        callback()
                        alertDialog.dismiss()
                    }
                }
            }
            1 -> {//ExportMessagesDialog
                with(owner as ExportMessagesDialog) {
                    val alertDialog = arg as AlertDialog

                    val dialogCheckBox = binding.exportSmsCheckBox
                    // Both checkbox states are saved before the filename is checked, so they
                    // persist even when the name is rejected and the dialog stays open.
                    config.exportSms = dialogCheckBox.isChecked
                    config.exportMms = binding.exportMmsCheckBox.isChecked

                    val filename = binding.exportMessagesFilename.value
                    activity.apply {
                        when {
                            // An empty name and an invalid name each show their own toast and
                            // leave the dialog open; only a valid name reaches callback and
                            // dismisses it.
                            filename.isEmpty() -> toast(StringIds.empty_name)
                            filename.isAValidFilename() -> {
                                callback(filename)
                                alertDialog.dismiss()
                            }
                            else -> toast(StringIds.invalid_name)
                        }
                    }
                }
            }
            2 -> {//ScheduleMessageDialog
                with(owner as ScheduleMessageDialog) {
                    val alertDialog = arg as AlertDialog

                    // When the time is not in the future, nothing happens and the dialog stays
                    // open. The !! throws if dateTime is null on this path.
                    if (isTimeInFuture()) {
                        callback(dateTime!!)
                        alertDialog.dismiss()
                    }
                }
            }
            else -> {//ScheduleMessageDialog
                with(owner as ScheduleMessageDialog) {
                    (arg as MaterialTimePicker).apply {
                        // Inside apply, hour and minute resolve to the picker's properties and are
                        // handed to the dialog's updateDateTime.
                        updateDateTime(hour, minute)
                    }
                }
            }
        }

    }
}
