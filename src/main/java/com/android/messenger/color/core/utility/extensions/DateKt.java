package com.android.messenger.color.core.utility.extensions;

import android.text.format.DateFormat;

import java.util.Date;

import nb.f_2;

public final class DateKt {
    /**
     * Takes Android DateFormat pattern letters and formats in the device's default time zone and
     * locale.
     */
    public static final String format(Date date, String pattern) {
        f_2.h(date, "<this>");
        f_2.h(pattern, "pattern");
        return DateFormat.format(pattern, date).toString();
    }
}
