/*
 * Starts MainActivity, replaces its nav graph with nav_home begun at the photo view destination,
 * and passes the list of images plus the tapped image as start arguments. The test finds the page
 * as the nav host's primary navigation fragment, checks that the pager holds every image and sits
 * on the tapped one, and finds that image's PreviewThemeFragment by its previewUrl. Closing then
 * pops the only destination on the stack.
 */
package com.android.messenger.color.app.fragments.photo_view

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ResourceIds
import com.android.messenger.color.app.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.activities.idle
import com.android.messenger.color.app.activities.resetAppState
import com.github.chrisbanes.photoview.PhotoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The photo view as the theme preview page opens it: every image of the theme, the tapped one first. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewFragmentTest {

    @Before
    fun setUp() {
        resetAppState()
        // Firebase as the application sets it up (the main screen reads remote config)
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = resetAppState()

    @Test
    fun opensAtTheTappedImageAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.xml.nav_home)
        graph.setStartDestination(ResourceIds.photoViewFragment)
        val images = arrayOf("file:///theme/home.png", "file:///theme/chat.png", "file:///theme/bubble.png")
        // Graph arguments go to the start destination; "image" is images[1], so the pager is
        // expected at index 1 of 3.
        navHost.navController.setGraph(graph, bundleOf("images" to images, "image" to images[1]))
        idle()

        val page = navHost.childFragmentManager.primaryNavigationFragment as PhotoViewFragment
        val pager = page.requireView().findViewById<ViewPager2>(ResourceIds.image_preview_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // the tapped image's page shows it zoomable (its placeholder until the picture loads)
        val shown = page.childFragmentManager.fragments.filterIsInstance<PreviewThemeFragment>()
            .single { it.previewUrl == images[1] }
        // Only a non-null drawable is checked, so the placeholder is enough to pass this line.
        assertNotNull(shown.requireView().findViewById<PhotoView>(ResourceIds.photo_view).drawable)

        page.requireView().findViewById<View>(ResourceIds.iv_close).performClick()
        idle()
        // Photo view is both the start and the only destination, so closing it leaves nothing on
        // the back stack and currentDestination reads null.
        assertNull(navHost.navController.currentDestination)
    }
}
