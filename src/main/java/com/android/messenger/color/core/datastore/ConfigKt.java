/*
 * Holds shared string constants: three data key names and one theme label, readable without
 * creating an instance.
 */
package com.android.messenger.color.core.datastore;

public final class ConfigKt {

    public static final String DARK_THEME_KEY = "dark.theme.data";

    public static final String LAST_SYNC_DATA_KEY = "last.sync.data.v2";

    public static final String THEME_SYSTEM = "System Default";

    public static final String VERSION_DATA_KEY = "version.data";
}
