/*
 * Shows a one-time purchase screen. It inflates its views by hand into a PaymentBinding, registers
 * itself as a purchase callback on the shared AdConfig billing instance, and fills in a price from
 * cached or newly loaded product details. onCreate fetches the billing instance, so it must run
 * before onViewCreated and onDestroyView use appBillingClient. updatePrices writes the chosen
 * product's price fields to AppPref and reads them back to build the shown price and the
 * struck-through price. Purchase results swap the price area for a success message and post a
 * PaymentRunnable on the main handler, and onDestroy clears that handler.
 */
package com.android.messenger.color.app.fragments.payment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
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
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.core.utility.extensions.formatPrice
import app.payment.PaymentBillingListener
import app.payment.PaymentClickListener
import actions.PaymentRunnable
import app.billing.PurchaseCallback
import billing.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.PaymentBinding
import app.resources2.ColorRes
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import kotlin.reflect.KClass

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment<PaymentBinding>(), PurchaseCallback {

    /**
     * These three fields hold the last values copied from the chosen product in updatePrices, but
     * the displayed text is built from the values read back from preferences, not from these
     * fields.
     */
    private var priceAmountMicros: Long = 0L
    private var priceText: String = ""
    private var currencyCode: String = ""
    /**
     * Posted work runs on the main thread, and onDestroy removes every pending callback so none of
     * it runs after the fragment is destroyed.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appBillingClient: AdConfig

    override val layoutRes: Int
        get() = Layout.fragment_payment
    override val screen: String
        get() = "payment_screen"

    override fun onPurchaseResult(result: PurchaseResult) {
        // The event name embeds the run count, and when the context or config is null the string
        // template writes the literal text null instead.
        pushActionEvent("click", "btn_purchased_success_payment_${context?.getBaseConfig()?.appRunCount}")

        // Save purchase record to history
        val purchaseHistory = loadHistoryPurchase()
        // The contains check relies on PurchaseResult equality to keep the same result from being
        // stored twice, and the whole list is saved back even when nothing was added.
        if (!purchaseHistory.contains(result)) {
            purchaseHistory.add(result)
        }
        saveHistoryPurchase(purchaseHistory)

        // Update UI to show purchase success
        binding.loadingViewPayment.visibility = View.GONE
        // These view changes match showPurchased step for step, so both paths end in the same
        // success state.
        binding.tvContinue.isEnabled = false
        binding.viewPrice.beGone()
        binding.purchaseSuccess.beVisible()
        binding.tvContinue.beGone()
        binding.tvConfirm.beVisible()

        // Posting queues the runnable on the main thread, so it runs only after this callback has
        // returned.
        mainHandler.post(PaymentRunnable(0))
    }

    override fun onPurchaseFailed() {
        showToast("Purchase on user cancel")
        // Only the loading overlay is hidden here, while the price area and the continue button
        // keep their previous state.
        binding.loadingViewPayment.visibility = View.GONE
        pushActionEvent("click", "btn_purchased_cancel_payment")
    }

    override fun onPurchaseCancelled() {
        // This callback only shows a toast and leaves the loading overlay as it is.
        showToast("Purchase is pending")
    }

    override fun onPurchaseRestored() {
        showToast("Purchase is error")
        binding.loadingViewPayment.visibility = View.GONE
        pushActionEvent("click", "btn_purchased_error_payment")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PaymentBinding {
        // attachToRoot is false, so the view is returned unattached to container.
        val view = inflater.inflate(Layout.fragment_payment, container, false)

        // Required children are checked in layout order; the first missing one is reported
        fun findRequired(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not kept in the binding are still looked up, so a layout lacking any of
        // them fails here with the exception rather than later.
        findRequired(ResourceIds.cr_price) as CardView
        findRequired(ResourceIds.des_ads) as TextView
        findRequired(ResourceIds.discount_person) as TextView
        val ivClose = findRequired(ResourceIds.iv_close) as ImageView
        findRequired(ResourceIds.iv_remove_ads) as ImageView
        val line = findRequired(ResourceIds.line)
        val loadingViewPayment = findRequired(ResourceIds.loading_view_payment) as RelativeLayout
        val priceDiscount = findRequired(ResourceIds.price_discount) as TextView
        val pricesOriginal = findRequired(ResourceIds.prices_original) as TextView
        findRequired(ResourceIds.progress) as ProgressBar
        val purchaseSuccess = findRequired(ResourceIds.purchase_success) as TextView
        val retrieveStore = findRequired(ResourceIds.retrieve_store) as TextView
        val tvConfirm = findRequired(ResourceIds.tv_confirm) as TextView
        val tvContinue = findRequired(ResourceIds.tv_continue) as TextView
        findRequired(ResourceIds.tv_name_app) as TextView
        findRequired(ResourceIds.tv_remove_all_ads) as TextView
        val tvTermsOfServiceAmpPrivacyPolicy =
            findRequired(ResourceIds.tv_terms_of_service_amp_privacy_policy) as TextView
        val viewPrice = findRequired(ResourceIds.view_price) as LinearLayout
        findRequired(ResourceIds.view_price_payment) as ConstraintLayout

        // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return PaymentBinding(
            view as RelativeLayout,
            ivClose,
            line,
            loadingViewPayment,
            priceDiscount,
            pricesOriginal,
            purchaseSuccess,
            retrieveStore,
            tvConfirm,
            tvContinue,
            tvTermsOfServiceAmpPrivacyPolicy,
            viewPrice
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInstance returns a shared instance, so any listener registered on it stays there
        // until onDestroyView removes it.
        appBillingClient = AdConfig.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removal pairs with the add in onViewCreated, so a recreated view does not leave a
        // listener tied to an old binding.
        appBillingClient.purchaseListeners.remove(this)
        binding.loadingViewPayment.visibility = View.GONE
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        systemBarsInsets: Insets?,
        displayCutoutInsets: Insets?,
        keyboardInsets: Insets
    ) {
        (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Zeroing both margins ignores the system bar and cutout insets, and reassigning
            // layoutParams makes the view request a new layout.
            topMargin = 0
            bottomMargin = 0
            rootView.layoutParams = this
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps the listener list free of duplicates when the view is recreated while
        // the fragment instance lives on.
        if (!appBillingClient.purchaseListeners.contains(this)) {
            appBillingClient.purchaseListeners.add(this)
        }

        // When billing is not ready the button is greyed out and disabled, yet updatePrices below
        // still runs with whatever products are cached.
        if (!appBillingClient.isBillingReady) {
            // making the primary purchase button grey when billing is not ready
            context?.let { ctx ->
                binding.tvContinue.background.applyColorFilter(
                    ctx.getColor(ColorRes.neutral800)
                )
            }
            binding.tvContinue.isEnabled = false
            binding.viewPrice.beGone()
            binding.retrieveStore.beVisible()
        } else {
            // An empty cache starts a first load, while a non-empty one is reloaded, and either
            // way a PaymentBillingListener wrapping this fragment is passed in.
            if (appBillingClient.getCachedProducts().isEmpty()) {
                appBillingClient.loadProducts(PaymentBillingListener(this))
            } else {
                appBillingClient.reloadProducts(PaymentBillingListener(this))
            }
        }
        // This runs at once with the current cache, which may be empty, and then only the
        // retrieve-store message is shown.
        updatePrices(appBillingClient.getCachedProducts())

        // Each of the two phrases gets its own PaymentClickListener, and the listeners differ only
        // in the integer passed along with this fragment.
        binding.tvTermsOfServiceAmpPrivacyPolicy.makeLinks(
            Pair(getString(StringIds.terms_of_service), PaymentClickListener(this, 2)),
            Pair(getString(StringIds.privacy_policies), PaymentClickListener(this, 3))
        )
        binding.ivClose.setOnClickListener(PaymentClickListener(this, 0))
        binding.tvConfirm.setOnClickListener(PaymentClickListener(this, 1))
    }

    fun updatePrices(products: ArrayList<AppProductDetails>) {
        // If no product details available, disable buy button and show the store retrieval message
        if (products.isEmpty()) {
            context?.let { ctx ->
                binding.tvContinue.background.applyColorFilter(
                    ctx.getColor(ColorRes.neutral800)
                )
            }
            binding.tvContinue.isEnabled = false
            binding.viewPrice.beGone()
            binding.retrieveStore.beVisible()
            return
        }

        // Get the lifetime product that matches the config
        val priceInAppId = getStringConfigPriceInApp("config_price_lifetime")
        // When no product matches the configured id, the last product is used; for example, ids
        // [a, b] with config c select b.
        val lifetimeProduct = products.firstOrNull { it.productId == priceInAppId } ?: products.last()

        // Get the actual price and currency from the product details
        priceText = lifetimeProduct.price
        currencyCode = lifetimeProduct.priceCurrencyCode
        priceAmountMicros = lifetimeProduct.priceAmountMicros

        // Save price info to preferences
        AppPref.shared().set("key_save_price", priceText)
        AppPref.shared().set("key.price_amount_micros", priceAmountMicros)
        AppPref.shared().set("key.country_code", currencyCode)

        // Read the stored values back, choosing the preference accessor by type
        val countryPref = AppPref.shared()
        val countryType: KClass<*> = String::class
        // countryType is fixed to String::class, so only the getString branch runs and the other
        // branches are never reached.
        val storedCountryCode: String = when (countryType) {
            String::class -> countryPref.preferences.getString("key.country_code", "") as String
            Int::class -> countryPref.preferences.getInt("key.country_code", ("" as? Int) ?: 1) as String
            Boolean::class -> countryPref.preferences.getBoolean("key.country_code", ("" as? Boolean) ?: false) as String
            Float::class -> countryPref.preferences.getFloat("key.country_code", ("" as? Float) ?: -1f) as String
            Long::class -> countryPref.preferences.getLong("key.country_code", ("" as? Long) ?: -1L) as String
            else -> throw Exception()
        }

        val microsPref = AppPref.shared()
        val defaultMicros: Long = 0L
        val microsType: KClass<*> = Long::class
        // microsType is fixed to Long::class, so only the getLong branch runs, and its default is
        // 0L because (0L as? Long) is non-null.
        val amountMicros: Long = when (microsType) {
            String::class -> microsPref.preferences.getString("key.price_amount_micros", defaultMicros as String) as Long
            Int::class -> microsPref.preferences.getInt("key.price_amount_micros", (defaultMicros as? Int) ?: 1) as Long
            Boolean::class -> microsPref.preferences.getBoolean("key.price_amount_micros", (defaultMicros as? Boolean) ?: false) as Long
            Float::class -> microsPref.preferences.getFloat("key.price_amount_micros", (defaultMicros as? Float) ?: -1f) as Long
            Long::class -> microsPref.preferences.getLong("key.price_amount_micros", (defaultMicros as? Long) ?: -1L)
            else -> throw Exception()
        }

        // Parse amount
        val amount = amountMicros.toFloat() / 1_000_000f

        // Format prices with currency
        val price = amount.formatPrice() + storedCountryCode

        binding.priceDiscount.text = price

        // Strikethrough original price at twice the amount
        val crossedAmount = (amount * 2).formatPrice() + storedCountryCode
        val spannable = SpannableString(crossedAmount).apply {
            // The span covers the whole string, from index 0 to its length.
            setSpan(StrikethroughSpan(), 0, crossedAmount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.pricesOriginal.text = spannable

        // The button is enabled only after a product was found, and this is the only place in the
        // class that gives tvContinue a click listener.
        binding.tvContinue.isEnabled = true
        binding.tvContinue.setOnClickListener(PaymentClickListener(this, 4))
        binding.viewPrice.beVisible()
        binding.retrieveStore.beGone()
    }

    /** A purchase of this user was found: the page shows it, and the screens hear of the pro version. */
    fun showPurchased() {
        binding.tvContinue.isEnabled = false
        binding.viewPrice.beGone()
        binding.purchaseSuccess.beVisible()
        binding.tvContinue.beGone()
        binding.tvConfirm.beVisible()
        // This is the same final step as in onPurchaseResult, but without saving the purchase
        // history or logging an event.
        mainHandler.post(PaymentRunnable(0))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
