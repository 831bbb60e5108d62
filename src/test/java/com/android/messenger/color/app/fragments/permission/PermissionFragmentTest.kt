/*
 * Hosts PermissionFragment on a BaseSimpleActivity whose RoleManager shadow offers the SMS role,
 * adding the page on the back stack. Each test answers the page's requests by hand: role requests
 * through receiveResult on the shadow activity, permission requests through
 * onRequestPermissionsResult, and a return from settings through pause then resume. After each
 * step it reads whether the page is still added and which views are visible. The controller and
 * page fields are created with the test instance, and setUp must run before a test reads
 * controller.get(), since that is where the host is set up and the page added.
 */
package com.android.messenger.color.app.fragments.permission

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.app.activities.WebViewActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.open
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The permission page, pushed over the main screen the way the home screen pushes it. */
@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {

    class Host : BaseSimpleActivity()

    /**
     * Created here but set up only in setUp; the tests use the same controller to feed results and
     * lifecycle changes to that host.
     */
    private val controller = Robolectric.buildActivity(Host::class.java)
    private val page = PermissionFragment()

    /**
     * Each tap is followed by an idle, so whatever the click posted to the main looper has run
     * before the next check.
     */
    private fun tap(id: Int) {
        page.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both read false.
     */
    private fun shown(id: Int) = page.requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Before
    fun setUp() {
        resetAppState()
        val host = controller.setup().get()
        // Marks the SMS role available so the page's role request can be made; the permissions
        // test also marks it held.
        shadowOf(host.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_SMS)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit()
        idle()
    }

    @After
    fun tearDown() = resetAppState()

    @Test
    fun refusedRoleKeepsTheUserOnThePage() {
        val host = controller.get()
        // the page asks for the SMS role as it opens; the user refuses
        val ask = shadowOf(host).nextStartedActivityForResult
        // The first activity started for a result is the role request the page makes on opening,
        // told by its ACTION_REQUEST_ROLE action.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, ask.intent.action)
        // RESULT_CANCELED with no data is the user's refusal; the page must stay added and keep
        // ll_view_1 shown.
        shadowOf(host).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(page.isAdded)
        assertTrue(shown(ResourceIds.ll_view_1))

        // asking again waits for the terms box; refused a second time, the page offers the
        // system's default-apps settings instead
        assertFalse(page.requireView().findViewById<View>(ResourceIds.tv_set_app_default).isEnabled)
        // Ticking cb_agree is what enables tv_set_app_default, which the line above found
        // disabled.
        tap(ResourceIds.cb_agree)
        tap(ResourceIds.tv_set_app_default)
        // The second request is read and refused the same way; that second refusal is what makes
        // tv_setting visible.
        val again = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(page.isAdded)
        assertTrue(shown(ResourceIds.tv_setting))
        tap(ResourceIds.tv_setting)
        // The settings screen is read from the shadow's queue of plain started activities, not
        // from the for-result queue used above.
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun refusedPermissionsKeepTheUserOnThePage() {
        val host = controller.get()
        val app = RuntimeEnvironment.getApplication()
        // With the role already held, set-as-default skips the role request and asks for the
        // runtime permissions instead.
        shadowOf(host.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        // the app was made the default elsewhere; set as default now asks for the permissions
        tap(ResourceIds.cb_agree)
        tap(ResourceIds.tv_set_app_default)
        // The recorded request carries the request code and names the page asked for; both are
        // echoed back below.
        val request = shadowOf(host).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))

        // contacts refused: the page stays and tells the user the permissions are required
        val refused = request.requestedPermissions.map {
            // Results pair with names by index, so each name is granted except READ_CONTACTS, in
            // the same order as requested.
            if (it == Manifest.permission.READ_CONTACTS) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        }
        // The results go to the host activity under the same request code the page used.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused.toIntArray())
        idle()
        assertTrue(page.isAdded)
        assertEquals(page.getString(StringIds.request_the_required_permissions), ShadowToast.getTextOfLatestToast())

        // granted in the app's settings, the user comes back and the page lets them go
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        // Pause then resume stands for coming back from the settings screen; with all three
        // permissions now granted, the page is expected to leave, so isAdded turns false.
        controller.pause().resume()
        idle()
        assertFalse(page.isAdded)
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        // The span text is compared with terms_of_service, so this depends on that string
        // appearing as its own link inside the sentence.
        val links = page.requireView().findViewById<TextView>(ResourceIds.tv_term_of_service_and_police)
        val text = links.text as Spanned
        // single() fails if no span, or more than one, covers exactly the terms_of_service text.
        val terms = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == page.getString(StringIds.terms_of_service) }
        // onClick is given the TextView as its widget, as a touch on the link would pass it.
        terms.onClick(links)

        // open turns the intent the click started into a running activity, so its toolbar title
        // and loaded URL can be read.
        val web = open(shadowOf(controller.get()).nextStartedActivity)
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertEquals(page.getString(StringIds.terms_of_service), web.findViewById<MaterialToolbar>(ResourceIds.toolbar).title)
        // lastLoadedUrl is the last URL the shadowed WebView was asked to load.
        assertEquals("https://app.example/terms-of-use", shadowOf(web.findViewById<WebView>(ResourceIds.webview)).lastLoadedUrl)
    }
}
