/*
 * Three entity kinds, with getEntries returning a single cached list whose order follows the
 * declaration below.
 */
package com.android.messenger.color.core.database.messages.entities;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum EntityType {
    FIX,
    CUSTOM,
    LOCAL;

    public static EnumEntries<EntityType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<EntityType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
