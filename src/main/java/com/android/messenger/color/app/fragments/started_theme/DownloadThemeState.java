package com.android.messenger.color.app.fragments.started_theme;

import kotlin.enums.a_2;

/**
 * The order matters: values() and $ENTRIES list the constants in this declaration order.
 */
public enum DownloadThemeState {
    INIT,
    DOWNLOAD,
    DOWNLOAD_FAIL,
    DOWNLOAD_SUCCESS,
    DEFAULT_THEME;

    private static final ef.a_2 $ENTRIES = a_2.a(values());
}
