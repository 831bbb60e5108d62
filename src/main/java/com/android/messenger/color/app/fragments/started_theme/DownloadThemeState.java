/*
 * Lists the stages a theme download can be in, plus a default-theme state.
 */
package com.android.messenger.color.app.fragments.started_theme;

import kotlin.enums.EnumEntriesKt;

public enum DownloadThemeState {
    INIT,
    DOWNLOAD,
    DOWNLOAD_FAIL,
    DOWNLOAD_SUCCESS,
    DEFAULT_THEME;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
