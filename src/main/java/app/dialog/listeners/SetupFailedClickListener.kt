/*
 * Opens the terms of service when type is 0 and the privacy policy for any other type. Both cases
 * go through the dialog's parent fragment, which must be a StartedDefaultAppFragment or the cast
 * throws.
 */
package app.dialog.listeners

import android.view.View
import com.android.messenger.color.app.dialogs.SetupFailedDialogFragment
import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppFragment

class SetupFailedClickListener(private val fragment: SetupFailedDialogFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> fragment.apply {
                (parentFragment as StartedDefaultAppFragment).openTermsOfService()
            }
            else -> fragment.apply {
                (parentFragment as StartedDefaultAppFragment).openPrivacyPolicy()
            }
        }
    }
}
