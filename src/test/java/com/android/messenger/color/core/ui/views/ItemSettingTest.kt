package com.android.messenger.color.core.ui.views

import android.app.Application
import android.view.View
import android.widget.ImageView
import app.resources2.AttrRes
import app.resources2.ResourceIds
import app.resources2.Style2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemSettingTest {
    @Test
    fun customAttrsOfTheTablesReachTheView() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(Style2.AppTheme)
        // app:nameSetting and app:isBadge, looked up by the ids the tables give them
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(AttrRes.nameSetting, "Advanced settings")
            .addAttribute(AttrRes.isBadge, "true")
            .build()
        val item = ItemSetting(context, attrs)
        assertEquals("Advanced settings", item.findViewById<MyTextView>(ResourceIds.name_setting).text.toString())
        assertEquals(View.VISIBLE, item.findViewById<ImageView>(ResourceIds.iv_badge).visibility)
        item.visibleIconBack(false)
        assertEquals(View.GONE, item.findViewById<ImageView>(ResourceIds.ic_back).visibility)
    }
}
