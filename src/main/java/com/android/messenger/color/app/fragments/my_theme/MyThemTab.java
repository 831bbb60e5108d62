package com.android.messenger.color.app.fragments.my_theme;

import ef.a_2;

public enum MyThemTab {
    /**
     * Constant order sets ordinals and $ENTRIES order.
     */
    USED,
    DOWNLOAD,
    CUSTOM;

    private static final a_2 $ENTRIES = kotlin.enums.a_2.a(values());
}
