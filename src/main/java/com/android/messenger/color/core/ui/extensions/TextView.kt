/*
 * Underlines a text view's text, or turns chosen parts of its text into tappable links that each
 * run their own action.
 */
package com.android.messenger.color.core.ui.extensions

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.underlineText() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Makes each given part of the text a link that runs its action when tapped. */
fun TextView.makeLinks(vararg links: Pair<String, () -> Unit>) {
    val spannableString = SpannableString(text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // Each link takes the text view's link colour and is underlined.
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                link.second()
            }
        }
        // Only the first occurrence of each part becomes a link, and a part that does not occur in
        // the text is skipped.
        val startIndexOfLink = text.toString().indexOf(link.first)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without this movement method, taps on the spans would never reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
