package com.android.messenger.color.core.ui.extensions

import android.view.View
import android.widget.TextView

/** makeLinks for links whose action is a click listener; it hears a click on this text view. */
@JvmName("makeClickLinks")
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    makeLinks(*links.map { (part, listener) -> Pair(part) { listener.onClick(this) } }.toTypedArray())
}
