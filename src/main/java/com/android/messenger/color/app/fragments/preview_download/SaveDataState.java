package com.android.messenger.color.app.fragments.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveDataState {
    DEFAULT,
    SAVE,
    SAVE_AS;

    private static final EnumEntries<SaveDataState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
