/*
 * Four wallpaper kinds; getEntries returns the same cached, declaration-ordered list on every call
 * instead of copying values().
 */
package com.android.messenger.color.core.database.messages.entities;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum WallpaperType {
    IMAGE,
    VIDEO,
    GIF,
    CUSTOM;

    public static EnumEntries<WallpaperType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<WallpaperType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
