/*
 * The three states a theme download can be in: downloading, the idle default, or failed.
 */
package com.android.messenger.color.app.fragments.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadState {
    DOWNLOAD,
    DEFAULT,
    DOWNLOAD_FAIL;

    private static final EnumEntries<DownloadState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
