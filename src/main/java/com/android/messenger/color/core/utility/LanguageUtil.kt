/*
 * Applies the language stored under "key.language" in AppPref, a value shaped like
 * language_country, either by building a context whose configuration carries that locale or by
 * handing a locale to AppCompat as the application-wide locale list. getCurrentLanguage parses the
 * same stored value into a LanguageItem2.
 */
package com.android.messenger.color.core.utility

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.android.messenger.color.core.datastore.AppPref
import app.language.picker.LanguageItem2

import java.util.Locale

/**
 * When nothing is stored, the receiver is returned unchanged; otherwise the caller receives a new
 * configuration context, not the receiver.
 */
fun Context.updateLanguage(): Context {

    val prefLanguage = AppPref.shared().preferences.getString("key.language", "") as String

    if (prefLanguage.isNotEmpty()) {

        val languages = prefLanguage.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For example, "pt_BR" splits into ["pt", "BR"] and yields a context using Locale("pt",
        // "BR").
        return updateResources(this, Locale(languages[0], languages[1]))

    }

    return this
}

fun changeLanguage(locale: Locale) {
    // The locale becomes a BCP 47 tag, so Locale("pt", "BR") becomes "pt-BR" before AppCompat
    // applies it.
    val newLocaleList: LocaleListCompat = LocaleListCompat.forLanguageTags(locale.toLanguageTag())
    AppCompatDelegate.setApplicationLocales(newLocaleList)
}

private fun updateResources(context: Context, locale: Locale): Context {

    var context = context
    val configuration = context.resources.configuration

    configuration.setLocale(locale)
    // Layout direction follows the locale, so a right-to-left language such as Arabic mirrors
    // layouts in the returned context.
    configuration.setLayoutDirection(locale)

    // The configuration changes above take effect only in the new context created here.
    context = context.createConfigurationContext(configuration)

    return context
}

@Suppress("DEPRECATION")
private fun updateResourcesLegacy(context: Context, locale: Locale): Context {

    val resources = context.resources

    val configuration = resources.configuration
    configuration.locale = locale
    configuration.setLayoutDirection(locale)

    resources.updateConfiguration(configuration, resources.displayMetrics)

    return context
}

/**
 * Returns null when nothing is stored or when the value does not split into exactly two parts. For
 * "en_US", "en" and "US" become the second and third constructor arguments, and the other
 * arguments are fixed.
 */
fun getCurrentLanguage(): LanguageItem2? {

    val prefLanguage = AppPref.shared().preferences.getString("key.language", "") as String

    if (prefLanguage.isNotEmpty()) {

        val languages = prefLanguage.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (languages.size == 2) {

            return LanguageItem2(0,
                languages[0],
                languages[1], 0, false, 25
            )

        } else {
            return null
        }

    } else {
        return null
    }

}
