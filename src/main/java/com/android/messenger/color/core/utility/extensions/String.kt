package com.android.messenger.color.core.utility.extensions

import android.graphics.Color
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.webkit.MimeTypeMap
import java.text.Normalizer

/** The colour a "#RRGGBB" or "#AARRGGBB" string names, or null when it names none. */
fun String.toColor(): Int? = try {
    Color.parseColor(this)
} catch (e: RuntimeException) {
    null
}

/** The text without accents (é becomes e), for accent-blind search. */
fun String.normalizeString(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

/** The fast-scroll letter of a name: its first character, or "#" when that is not a letter. */
fun String.isPatternSpecial(): String {
    val first = firstOrNull() ?: return "#"
    return if (first.isLetter()) first.toString() else "#"
}

fun String.to9PathName(): String = this + ".9.png"

fun String.isAValidFilename(): Boolean {
    val illegalCharacters = charArrayOf('/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':')
    return none { it in illegalCharacters }
}

fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

/** The text with every accent-blind, case-blind match of textToHighlight in the given colour. */
fun String.highlightTextPart(textToHighlight: String, color: Int): SpannableString {
    val spannableString = SpannableString(this)
    if (textToHighlight.isEmpty()) return spannableString
    val normalized = normalizeString().lowercase()
    val wanted = textToHighlight.normalizeString().lowercase()
    var start = normalized.indexOf(wanted)
    while (start >= 0) {
        spannableString.setSpan(ForegroundColorSpan(color), start, start + wanted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = normalized.indexOf(wanted, start + wanted.length)
    }
    return spannableString
}

/** The mime type of a file path, from its extension; "" when unknown. */
fun String.getFileMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase()) ?: ""
