package com.android.messenger.color.core.utility.extensions

import java.util.Locale

/** A price with two decimals, e.g. 1.5 gives "1.50". */
fun Float.formatPrice(): String = String.format(Locale.US, "%.2f", this)
