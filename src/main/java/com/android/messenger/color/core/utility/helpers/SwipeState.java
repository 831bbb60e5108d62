/*
 * Names three swipe outcomes and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package com.android.messenger.color.core.utility.helpers;

import kotlin.enums.EnumEntries;

public enum SwipeState {
    BLOCK,
    DELETE,
    ARCHIVE;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
