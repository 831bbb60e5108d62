/*
 * Builds MainActivity, sets up billing on it and adds the explore fragment to the nav host, then
 * waits for the theme list to show the row holding the unlock view. Tapping that row opens a
 * DialogFragment in the explore fragment's child manager. The test waits for the sheet's continue
 * button to be enabled, checks the price, taps continue and expects a cancelled purchase that
 * leaves the user unpaid, and finally closes the sheet. The recursive find helper is needed
 * because the unlock view sits at some depth inside a RecyclerView row.
 */
package com.android.messenger.color.app.fragments.payment_dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import billing.AdConfig
import billing.BillingConfig
import com.ads.control.billing.models.AppProduct
import com.android.messenger.color.app.extensions.getStringConfigPriceInApp
import com.android.messenger.color.app.extensions.loadHistoryPurchase
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.idleUntil
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.activities.setUpRemoteConfig
import com.android.messenger.color.app.activities.setOnline
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import themeserver.ThemeContentServer

/** The remove-ads sheet the explore tab's upgrade row opens; billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentDialogFragmentTest {
    private val server = ThemeContentServer()

    @Before
    fun setUp() {
        resetAppState()
        server.start()
        setOnline()
        // remote-config defaults, as the start-up route sets them
        setUpRemoteConfig()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    /**
     * Depth-first: returns the view itself when its id matches, otherwise the first match among
     * its children in order, or null when nothing in the subtree has the id. A row whose card
     * holds tv_unlock_vip, for example, returns that inner view.
     */
    private fun find(view: View, id: Int): View? =
        if (view.id == id) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), id) } }

    @Test
    fun upgradeRowOpensTheSheetAndAPurchaseEndsUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // billing as the start-up route sets it up
        val lifetime = getStringConfigPriceInApp("config_price_lifetime")
        // The only product is the lifetime id read from remote config, which is the product whose
        // price the sheet shows below.
        AdConfig.getInstance().setupBilling(activity, BillingConfig(listOf(AppProduct(lifetime)), lifetime, loadHistoryPurchase(), listOf()))
        idle()
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val explore = NewThemeExploreFragment()
        navHost.childFragmentManager.beginTransaction().add(ResourceIds.navHost, explore).commitNow()
        val themes = explore.requireView().findViewById<RecyclerView>(ResourceIds.rv_topic_theme)
        // The list rows exist only once the adapter has bound them, so this polls for up to 20 000
        // ms. On the next line single() then fails unless exactly one laid-out row holds the
        // unlock view.
        idleUntil(20_000) { find(themes, ResourceIds.tv_unlock_vip) != null }

        // the upgrade row, shown to a user who has not paid
        val row = (0 until themes.childCount).map { themes.getChildAt(it) }.single { find(it, ResourceIds.tv_unlock_vip) != null }
        row.performClick()
        idle()
        // single() also asserts that exactly one DialogFragment is attached to the explore
        // fragment's children.
        val sheet = explore.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val view = sheet.requireView()
        // The price is read only after continue turns enabled, which is the point this test waits
        // for before reading the sheet's text.
        idleUntil { view.findViewById<TextView>(ResourceIds.tv_continue).isEnabled }
        assertEquals("1.99USD", view.findViewById<TextView>(ResourceIds.price_discount).text.toString())

        // the store sheet is left without buying: the sheet says so and the user stays unpaid
        view.findViewById<View>(ResourceIds.tv_continue).performClick()
        idle()
        assertEquals("Purchase on user cancel", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view.findViewById<View>(ResourceIds.loading_view_payment).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ResourceIds.purchase_success).visibility)
        assertFalse(AdConfig.getInstance().isPurchased())

        // After close and an idle, no child of the explore fragment is a DialogFragment any more.
        view.findViewById<View>(ResourceIds.iv_close).performClick()
        idle()
        assertTrue(explore.childFragmentManager.fragments.none { it is DialogFragment })
    }
}
