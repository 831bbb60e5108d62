/*
 * Checks that the ids in the app.resources2 tables equal the generated res.R and app R ids, and
 * that those ids resolve to real resources at run time. The plain Application in the config keeps
 * the app's own start-up code from running, so only resource lookups are exercised.
 */
package com.android.messenger.color.app

import android.app.Application
import android.util.TypedValue
import android.view.animation.AnimationUtils
import app.resources2.AttrRes
import app.resources2.StringIds
import app.resources2.Style2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun writtenResourcesKeepTheIdsOfTheTables() {
        assertEquals(StringIds.app_name, res.R.string.app_name)
        assertEquals(Style2.AppTheme, com.android.messenger.color.R.style.AppTheme)
        assertEquals("Color SMS", context.getString(StringIds.app_name))
    }

    @Test
    fun attrsAndAnimsSitAtTheTypeIdsOfTheTables() {
        // aapt v1 puts attr first; the build swaps attr and anim back to 0x7f04 and 0x7f01
        assertEquals(AttrRes.showAsAction, res.R.attr.showAsAction)
        // Shifting right by 16 keeps only the package and type parts of an id, so these two lines
        // check the type slot and ignore the entry number.
        assertEquals(0x7f04, res.R.attr.colorPrimary ushr 16)
        assertEquals(0x7f01, res.R.anim.abc_fade_in ushr 16)
        // resolveAttribute reads the context's current theme, so AppTheme has to be set before
        // colorPrimary can resolve.
        context.setTheme(Style2.AppTheme)
        val value = TypedValue()
        assertTrue(context.theme.resolveAttribute(res.R.attr.colorPrimary, value, true))
        assertNotNull(AnimationUtils.loadAnimation(context, res.R.anim.abc_fade_in))
    }
}
