/*
 * Sets up remote-config defaults and billing through AdConfig from a bare BaseSimpleActivity host,
 * then shows PaymentFragment either added straight into a host's content view or through
 * openNavPage. The first test checks the loaded prices, taps buy and follows the page through its
 * loading state to a cancelled purchase. A ProVersionListener registered on the default EventBus
 * shows that no pro-version refresh was posted along the way. The second test pulls the clickable
 * spans out of the terms sentence, clicks each one and reads the url argument of the page it
 * opens. The register in setUp is paired with the unregister in tearDown, because the default bus
 * outlives a single test.
 */
package com.android.messenger.color.app.fragments.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.resources2.ResourceIds
import billing.AdConfig
import billing.BillingConfig
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.ads.control.billing.models.AppProduct
import com.android.messenger.color.app.extensions.getStringConfigPriceInApp
import com.android.messenger.color.app.extensions.loadHistoryPurchase
import com.android.messenger.color.core.models.Events
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.google.firebase.FirebaseApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.text.Spanned
import android.text.style.ClickableSpan
import com.android.messenger.color.app.fragments.idleMain
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The remove-ads page with billing set up as the start-up route sets it up; billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest {

    /**
     * Gives Robolectric a BaseSimpleActivity subclass to build and host the page in.
     */
    class Host : BaseSimpleActivity()

    class ProVersionListener {
        /**
         * Counts every RefreshProVersion event posted to the default bus while registered; the
         * purchase test expects it to stay 0.
         */
        var heard = 0

        /**
         * EventBus finds subscriber methods by this annotation, and register throws for a class
         * that has none.
         */
        @Subscribe
        fun onProVersion(event: Events.RefreshProVersion) {
            heard++
        }
    }

    private val listener = ProVersionListener()

    /**
     * Runs every task already due on the paused main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Remote config settles its defaults on its own thread. */
    @Before
    fun setUp() {
        // Firebase and remote-config defaults, then billing, the way RoutingActivity.initConfig and
        // setupAppBilling do it.
        setUpRemoteConfig()
        // The lifetime product id comes from the remote-config default for
        // "config_price_lifetime", so billing and the page price the same product.
        val lifetime = getStringConfigPriceInApp("config_price_lifetime")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The one lifetime id serves as both the product list and the lifetime product, next to
        // the stored purchase history and an empty list.
        AdConfig.getInstance().setupBilling(host, BillingConfig(listOf(AppProduct(lifetime)), lifetime, loadHistoryPurchase(), listOf()))
        // Drains anything setupBilling left queued on the main looper before any page is built.
        idle()
        EventBus.getDefault().register(listener)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(listener)
        resetAppState()
    }

    @Test
    fun purchaseEndsUnpaid() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = PaymentFragment()
        // commitNow attaches the page synchronously, so requireView works straight after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val view = page.requireView()
        // The product loads with its price, shown next to twice the amount struck through.
        assertEquals("1.99USD", view.findViewById<TextView>(ResourceIds.price_discount).text.toString())
        assertEquals("3.98USD", view.findViewById<TextView>(ResourceIds.prices_original).text.toString())
        val buy = view.findViewById<TextView>(ResourceIds.tv_continue)
        assertTrue(buy.isEnabled)

        buy.performClick()
        // The loading view is read before idling, because handling the cancelled result on the
        // next idle hides it again.
        assertEquals(View.VISIBLE, view.findViewById<View>(ResourceIds.loading_view_payment).visibility)
        idle()

        // The store sheet is left without buying: the page says so and stays unpaid.
        assertEquals("Purchase on user cancel", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view.findViewById<View>(ResourceIds.loading_view_payment).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ResourceIds.purchase_success).visibility)
        assertEquals(View.VISIBLE, buy.visibility)
        assertFalse(AdConfig.getInstance().isPurchased())
        // An empty stored history shows that nothing was recorded as bought.
        assertTrue(loadHistoryPurchase().isEmpty())
        assertEquals(0, listener.heard)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val controller = openNavPage(ResourceIds.paymentFragment)
        val sentence = controller.page().requireView().findViewById<TextView>(ResourceIds.tv_terms_of_service_amp_privacy_policy)
        val text = sentence.text as Spanned
        // Sorting by start offset puts the spans in sentence order, index 0 for terms and 1 for
        // privacy, whatever order getSpans returns them in.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("Terms of Service", "Privacy policy"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        // Privacy is clicked first; the back press after it returns to the payment page, so the
        // terms link is clicked from that same page.
        links[1].onClick(sentence)
        idleMain()
        // controller.page() reads whatever page is now on top, so this is the url argument of the
        // page the link opened.
        assertEquals("https://pages.example/privacy-policy", controller.page().requireArguments().getString("url"))
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleMain()
        links[0].onClick(sentence)
        idleMain()
        assertEquals("https://pages.example/terms-of-use", controller.page().requireArguments().getString("url"))
    }
}
