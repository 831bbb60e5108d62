package com.android.messenger.color.app.fragments.main.explore;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadThemActiveState {
    /**
     * $ENTRIES follows values() order, so reordering constants changes ordinals.
     */
    INIT,
    LOADING,
    SUCCESS;

    private static final EnumEntries<LoadThemActiveState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
