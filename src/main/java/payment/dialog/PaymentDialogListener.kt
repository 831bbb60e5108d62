package payment.dialog

/**
 * The fragment that opens the payment sheet opens the terms of use and the privacy policy for it.
 */
interface PaymentDialogListener {
    fun openTermsOfUse()

    fun openPrivacyPolicy()
}
