package com.android.messenger.color.app.fragments.main.explore;

import ef.a_2;

public enum LoadThemActiveState {
    /**
     * $ENTRIES follows values() order, so reordering constants changes ordinals.
     */
    INIT,
    LOADING,
    SUCCESS;

    private static final a_2 $ENTRIES = kotlin.enums.a_2.a(values());
}
