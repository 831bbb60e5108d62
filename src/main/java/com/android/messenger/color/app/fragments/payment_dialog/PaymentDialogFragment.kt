/*
 * Shows a bottom-sheet dialog with a one-time product's price and moves it between the loading,
 * price, no-store and purchased states. In onViewCreated it adds itself to the shared billing
 * singleton's listener list, then either disables the continue button when billing is not ready or
 * asks the singleton to load or reload products. It then renders whatever products are already
 * cached. Billing callbacks log events, record a successful purchase in the saved history and
 * switch the sheet to its purchased state. The listener is removed in onDestroyView, and queued
 * handler work is dropped in onDestroy.
 */
package com.android.messenger.color.app.fragments.payment_dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import billing.AdConfig
import com.ads.control.billing.models.AppProductDetails
import com.ads.control.billing.models.PurchaseResult
import com.android.messenger.color.app.extensions.getStringConfigPriceInApp
import com.android.messenger.color.app.extensions.loadHistoryPurchase
import com.android.messenger.color.app.extensions.saveHistoryPurchase
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.utility.extensions.formatPrice
import com.android.messenger.color.core.utility.extensions.showToast
import com.quaravex.eventlog.lib.data.EventFactory
import databinding.PaymentDialogFragmentBinding
import payment.dialog.PaymentDialogClickListener as PaymentClickListener
import paymentdialog.PaymentPurchaseCallback
import app.billing.PurchaseCallback
import app.resources2.ColorRes
import app.resources2.StringIds
import app.resources2.Style2
import actions.PaymentRunnable

/**
 * Once added to the singleton's purchaseListeners, the billing client calls back into this
 * fragment through PurchaseCallback.
 */
internal class PaymentDialogFragment : Hilt_PaymentDialogFragment(), PurchaseCallback {

    companion object {
        /**
         * Used as the start index of the strikethrough span, so the span begins at the first
         * character.
         */
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: PaymentDialogFragmentBinding
    lateinit var appBillingClient: AdConfig
    /**
     * Runs on the main looper, so posted runnables can touch views, and onDestroy clears its whole
     * queue.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * These three values are set from the chosen product in loadProductPrice and are also saved to
     * AppPref.
     */
    var priceAmountMicros = 0L
    var price = ""
    var currencyCode = ""

    override fun onPurchaseCancelled() {
        showToast("Purchase is pending")
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // The run count is read through safe calls, so without a context the name would contain
        // null, but pushActionEvent then logs nothing.
        pushActionEvent(
            "click",
            "btn_purchased_success_payment_${context?.getBaseConfig()?.appRunCount}"
        )
        // The purchase is appended only if an equal one is not already there, and then the whole
        // list is saved back.
        val purchaseList = loadHistoryPurchase()
        if (!purchaseList.contains(purchaseResult)) {
            purchaseList.add(purchaseResult)
        }
        saveHistoryPurchase(purchaseList)

        // Does the same view switch as showPurchased and also hides the loading overlay.
        binding.loadingViewPayment.visibility = View.GONE
        binding.tvContinue.isEnabled = false
        binding.viewPrice.beGone()
        binding.purchaseSuccess.beVisible()
        binding.tvContinue.beGone()
        binding.tvConfirm.beVisible()
        handler.post(
            PaymentRunnable(1)
        )
    }

    override fun onPurchaseFailed() {
        showToast("Purchase on user cancel")
        binding.loadingViewPayment.visibility = View.GONE

        pushActionEvent("click", "btn_purchased_cancel_payment")
    }

    override fun onPurchaseRestored() {
        showToast("Purchase is error")
        binding.loadingViewPayment.visibility = View.GONE

        pushActionEvent("click", "btn_purchased_error_payment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here so the singleton exists before onViewCreated registers with it and reads
        // its products.
        appBillingClient = AdConfig.getInstance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog so the new dialog takes this frame style
        // and theme.
        setStyle(STYLE_NO_FRAME, Style2.AppBottomSheetDialogThemePayment)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = PaymentDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // The local binding shadows the field, so it is stored here for later callbacks and for
        // loadProductPrice.
        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so a queued PaymentRunnable cannot run
        // after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so that billing callbacks stop reaching
        // views that no longer exist.
        appBillingClient.purchaseListeners.remove(this)
        binding.loadingViewPayment.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The contains check keeps a single registration when the view is created again for the
        // same fragment.
        val currentListeners = appBillingClient.purchaseListeners
        if (!currentListeners.contains(this)) {
            currentListeners.add(this)
        }

        if (!appBillingClient.isBillingReady) {
            context?.let { context ->
                binding.tvContinue.background.applyColorFilter(
                    context.getColor(ColorRes.neutral800)
                )
            }
            binding.tvContinue.isEnabled = false
            binding.viewPrice.beGone()
            binding.retrieveStore.beVisible()
        } else {
            // An empty cache starts a load, and a non-empty one is reloaded, with both passing a
            // callback wrapper around this fragment.
            if (appBillingClient.getCachedProducts().isEmpty()) {
                appBillingClient.loadProducts(PaymentPurchaseCallback(this))
            } else {
                appBillingClient.reloadProducts(PaymentPurchaseCallback(this))
            }
        }

        // This runs in both branches with whatever is cached right now, and an empty list shows
        // the retrieve-store state.
        loadProductPrice(appBillingClient.getCachedProducts())

        binding.tvTermsOfServiceAmpPrivacyPolicy.makeLinks(
            Pair(getString(StringIds.terms_of_service), PaymentClickListener(this, 3)),
            Pair(getString(StringIds.privacy_policies), PaymentClickListener(this, 4)),
        )

        binding.ivClose.setOnClickListener(PaymentClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(PaymentClickListener(this, 1))
    }

    /**
     * Events are always logged under payment_dialog_screen with type click and the action as the
     * name, and only while a context is attached.
     */
    fun pushActionEvent(type: String?, action: String) {
        if (context != null) {
            EventFactory.newActionEvent()
                .screen("payment_dialog_screen")
                .type("click")
                .name(action)
                .push(context)
        }
    }

    /** A purchase of this user was found: the sheet shows it, and the screens hear of the pro version. */
    fun showPurchased() {
        binding.tvContinue.isEnabled = false
        binding.viewPrice.beGone()
        binding.purchaseSuccess.beVisible()
        binding.tvContinue.beGone()
        binding.tvConfirm.beVisible()
        handler.post(PaymentRunnable(1))
    }

    /**
     * Chooses one product, saves its price data, and shows a discounted price next to a
     * struck-through doubled price.
     */
    fun loadProductPrice(products: ArrayList<AppProductDetails>) {
        if (products.isNotEmpty()) {
            val keyPriceFirst =
                getStringConfigPriceInApp("config_price_lifetime")

            // Prefer the product set in the lifetime price config, otherwise the last one
            val consProduct = products
                .firstOrNull { it.productId == keyPriceFirst }
                ?: products.last()

            price = consProduct.price
            currencyCode = consProduct.priceCurrencyCode
            priceAmountMicros = consProduct.priceAmountMicros
            AppPref.shared()["key_save_price"] = price

            AppPref.shared()["key.price_amount_micros"] = priceAmountMicros
            AppPref.shared()["key.country_code"] = currencyCode

            // This reads back the values just written, and the local priceAmountMicros shadows the
            // field.
            val currencyPrice = AppPref.shared()["key.country_code", ""]
            val priceAmountMicros: Long = AppPref.shared()["key.price_amount_micros", 0L]
            // Micros are millionths of the currency unit, so 4_990_000 becomes 4.99 and the
            // struck-through original price becomes 9.98.
            val priceValue = priceAmountMicros.toFloat() / 1_000_000f
            val priceInUSD = priceValue.formatPrice()

            // The formatted amount is followed directly by the currency code, with no separator.
            binding.priceDiscount.text = "$priceInUSD$currencyPrice"
            val priceXPair = "${(priceValue * 2).formatPrice()}$currencyPrice"
            // The span covers the text from index 0 to its length, so the whole original price is
            // struck through.
            binding.pricesOriginal.text = SpannableString(priceXPair).apply {
                setSpan(
                    StrikethroughSpan(),
                    DEFAULT_FLAG,
                    priceXPair.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The continue button is enabled, and its purchase listener set, only on this path
            // where a product exists.
            binding.tvContinue.isEnabled = true
            binding.tvContinue.setOnClickListener(PaymentClickListener(this, 2))

            binding.viewPrice.beVisible()
            binding.retrieveStore.beGone()
        } else {
            // With no products, the sheet shows the same disabled, tinted state as when billing is
            // not ready.
            context?.let { context ->
                binding.tvContinue.background.applyColorFilter(
                    context.getColor(ColorRes.neutral800)
                )
            }
            binding.tvContinue.isEnabled = false
            binding.viewPrice.beGone()
            binding.retrieveStore.beVisible()
        }
    }
}
