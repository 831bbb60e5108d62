/*
 * Three tabs of the personal theme list, in order: used, downloaded and custom themes.
 */
package com.android.messenger.color.app.fragments.my_theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyThemTab {
    USED,
    DOWNLOAD,
    CUSTOM;

    private static final EnumEntries<MyThemTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
