/*
 * Lists three category kinds; getEntries returns one list built from values() at class load, in
 * declaration order.
 */
package com.android.messenger.color.core.database.messages.entities;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CategoryType {
    THEME,
    WALLPAPER,
    BUBBLE;

    public static EnumEntries<CategoryType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<CategoryType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
