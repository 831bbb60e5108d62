/*
 * Builds a fixed list of eleven language entries on first access and marks one of them as default.
 * The mark goes to the first entry whose language matches what getCurrentLanguage returns, or the
 * device locale's language when that is null. If nothing matches, the first entry, English, gets
 * the mark.
 */
package repository

import android.content.Context
import app.language.picker.LanguageItem2
import app.resources2.DrawableIds
import app.resources2.StringIds
import java.util.Locale

/**
 * The languages the app offers (name, locale and flag). The one the user stored, else the device's,
 * else English, is marked default. setLocale (LanguageModelSetLocale.kt) stores and applies a choice.
 */
class LanguageRepository(val context: Context) {

    /**
     * The value is computed on the first read and the same list is returned afterwards, so the
     * default mark is not refreshed when the language changes later.
     */
    val languages: List<LanguageItem2> by lazy {
        val list = listOf(
            LanguageItem2(StringIds.english, "en", "US", DrawableIds.ic_en, false, 0),
            LanguageItem2(StringIds.spanish, "es", "ES", DrawableIds.ic_es, false, 0),
            LanguageItem2(StringIds.french, "fr", "FR", DrawableIds.ic_fr, false, 0),
            LanguageItem2(StringIds.portuguese, "pt", "BR", DrawableIds.ic_pt, false, 0),
            LanguageItem2(StringIds.hindi, "hi", "IN", DrawableIds.ic_hi, false, 0),
            LanguageItem2(StringIds.indonesian, "in", "ID", DrawableIds.ic_in, false, 0),
            LanguageItem2(StringIds.arabic, "ar", "SA", DrawableIds.ic_ar, false, 0),
            LanguageItem2(StringIds.japanese, "ja", "JP", DrawableIds.ic_ja, false, 0),
            LanguageItem2(StringIds.korean, "ko", "KR", DrawableIds.ic_ko, false, 0),
            LanguageItem2(StringIds.thai, "th", "TH", DrawableIds.ic_th, false, 0),
            LanguageItem2(StringIds.vietnamese, "vi", "VN", DrawableIds.ic_vi, false, 0),
        )
        // Both sides go through Locale(...).language, so they are normalised the same way. For
        // example, a device language of "fr" marks the fr/FR entry, while a German device matches
        // nothing and English is marked.
        val current = com.android.messenger.color.core.utility.getCurrentLanguage()?.language
            ?: Locale.getDefault().language
        (list.firstOrNull { Locale(it.language).language == Locale(current).language } ?: list.first()).isDefault = true
        list
    }
}
