/*
 * The six states a theme action button can show, from loading and added through downloaded to
 * unlock by reward.
 */
package com.android.messenger.color.app.fragments.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
    LOADING,
    ADDED,
    INIT,
    DOWNLOADED,
    DEFAULT,
    UNLOCK_BY_REWARD;

    private static final EnumEntries<ButtonState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
