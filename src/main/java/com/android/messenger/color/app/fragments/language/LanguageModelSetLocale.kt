/*
 * Saves the locale as a language_country string, applies it to the app context's resources on the
 * IO dispatcher, then calls changeLanguage on the main thread and returns true.
 */
package com.android.messenger.color.app.fragments.language

import android.content.res.Configuration
import com.android.messenger.color.core.datastore.AppPref
import com.android.messenger.color.core.utility.changeLanguage
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.LanguageRepository

suspend fun LanguageRepository.setLocale(
    locale: Locale
): Boolean = withContext(Dispatchers.IO) {
    // For example, Locale("pt", "BR") is stored as "pt_BR", and a locale without a country gives
    // "pt_".
    AppPref.shared().set("key.language", "${locale.language}_${locale.country}")
    val configuration: Configuration = context.resources.configuration
    configuration.setLocale(locale)
    val resources = context.resources
    resources.updateConfiguration(configuration, resources.displayMetrics)
    context.createConfigurationContext(configuration)
    withContext(Dispatchers.Main) {
        changeLanguage(locale)
    }
    true
}
