package com.android.messenger.color.core.utility.helpers;

import enums.EnumEntries;

public enum SwipeState {
    BLOCK,
    DELETE,
    ARCHIVE;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
