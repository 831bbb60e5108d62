/*
 * Formats a date with an android.text.format.DateFormat pattern such as "yyyy-MM-dd" or "HH:mm"
 * and returns the result as a String.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.text.format.DateFormat;

import java.util.Date;

public final class DateKt {
    public static final String format(Date date, String pattern) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        return DateFormat.format(pattern, date).toString();
    }
}
