/*
 * Routes taps on the payment dialog by an integer action code fixed at construction: close with an
 * analytics event, plain dismiss, start the lifetime purchase, or open the terms or privacy pages
 * through the parent fragment.
 */
package payment.dialog

import android.view.View
import androidx.core.view.isVisible
import com.android.messenger.color.app.extensions.getStringConfigPriceInApp
import com.android.messenger.color.app.fragments.payment_dialog.PaymentDialogFragment
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.utility.extensions.showToast

/**
 * Any action value other than 0 to 3 falls through to the privacy-policy branch.
 */
internal class PaymentDialogClickListener(
    private val fragment: PaymentDialogFragment,
    private val action : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                fragment.pushActionEvent("click", "btn_close_payment")
                fragment.dismiss()
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                // If the fragment has no context, this is null and the event name ends in "null".
                val runCount = fragment.context?.getBaseConfig()?.appRunCount
                fragment.pushActionEvent("click", "btn_continue_payment_$runCount")
                fragment.binding.loadingViewPayment.isVisible = true
                // While a purchase is already running, the loader stays visible and no second
                // launch starts.
                if (!fragment.appBillingClient.isPurchasing()) {
                    val launchPurchase = fragment.appBillingClient.launchPurchase(fragment.requireActivity(),
                        getStringConfigPriceInApp("config_price_lifetime"))
                    // Any nonzero result counts as a failed start, so the loader is hidden again.
                    if (launchPurchase != 0) {
                        fragment.showToast("start billing error!!")
                        //set view
                        fragment.binding.loadingViewPayment.setVisibility(View.GONE)
                    }
                }
            }
            3 -> {
                // The cast throws if the parent fragment is absent or does not implement
                // PaymentDialogListener.
                fragment.pushActionEvent("click", "btn_term_of_use")
                (fragment.parentFragment as PaymentDialogListener).openTermsOfUse()
            }
            else -> {
                fragment.pushActionEvent("click", "btn_policy")
                (fragment.parentFragment as PaymentDialogListener).openPrivacyPolicy()
            }
        }
    }
}
