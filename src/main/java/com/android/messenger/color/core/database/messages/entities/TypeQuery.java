/*
 * Three query flags; the entries list is built once from values(), so reordering constants
 * reorders it and every ordinal.
 */
package com.android.messenger.color.core.database.messages.entities;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TypeQuery {
    IS_DOWNLOAD,
    IS_SAVE,
    IS_LOCAL;

    public static EnumEntries<TypeQuery> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<TypeQuery> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
