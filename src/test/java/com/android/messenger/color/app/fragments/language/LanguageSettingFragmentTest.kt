/*
 * Opens the language setting page, picks the second row and confirms. It then checks the stored
 * key.language value, AppCompat's application locales and a string resolved through the
 * application. setUp forgets other activities, and tearDown restores theme and locales before
 * resetting, so the Spanish locale set here does not carry into later tests.
 */
package com.android.messenger.color.app.fragments.language

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import app.resources2.StringIds
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.forgetOtherActivities
import com.android.messenger.color.app.fragments.idleMain
import com.android.messenger.color.app.fragments.restoreThemeAndLocales
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import com.android.messenger.color.core.datastore.AppPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-app language page: the picked language is stored, applied and shows its strings. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingFragmentTest {

    @Before
    fun setUp() = forgetOtherActivities()

    @After
    fun tearDown() {
        restoreThemeAndLocales()
        resetAppState()
    }

    @Test
    fun pickedLanguageIsStoredAndShowsItsStrings() {
        val controller = openNavPage(ResourceIds.languageSetting)
        val page = controller.page() as LanguageSettingFragment
        val list = page.requireView().findViewById<RecyclerView>(ResourceIds.rv_language_list)
        // English is in use; Spanish is the second row
        assertEquals(0, page.adapterNewLanguage.selectedPosition)
        // Selecting a row only marks it; iv_done applies the choice.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireView().findViewById<View>(ResourceIds.iv_done).performClick()
        idleMain()

        assertEquals("es_ES", AppPref.shared().preferences.getString("key.language", ""))
        // Application locales use a hyphenated language tag, unlike the underscore form stored in
        // preferences.
        assertEquals("es-ES", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The application's own getString now returns the Spanish string, so its resources follow
        // the new locale.
        assertEquals("Idioma", RuntimeEnvironment.getApplication().getString(StringIds.language))
    }
}
