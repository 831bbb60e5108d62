/*
 * Holds shared constants and no behaviour: storage folder names, file extensions, durations, and
 * caps on thumbnail size and list lengths.
 */
package com.android.messenger.color.app.config;

public final class ConfigKt {
    public static final String AVATAR_FOLDER = "avatar";
    public static final String BUBBLE_FOLDER = "bubble";
    public static final String CATEGORY_FOLDER = "category";
    public static final String DOWNLOAD_FOLDER = "downloaded";
    public static final String GIF_EXT = ".gif";
    public static final String IMAGE_EXT = ".jpg";
    /**
     * Each collapse duration is shorter than its expand partner: 250 against 300 for large, and
     * 200 against 250 for medium.
     */
    public static final long LARGE_COLLAPSE_DURATION = 250;
    public static final long LARGE_EXPAND_DURATION = 300;
    public static final int MAX_THUMB_SIZE = 400;
    public static final int MAX_TOP_THEME = 50;
    public static final int MAX_TRENDING = 10;
    public static final long MEDIUM_COLLAPSE_DURATION = 200;
    public static final long MEDIUM_EXPAND_DURATION = 250;
    /**
     * This suffix also ends in .png, so a plain .png check matches these names too.
     */
    public static final String NINE_PATH_EXT = ".9.png";
    public static final String SOUND_EXT = ".mp3";
    public static final String THEME_FOLDER = "theme";
    public static final String VIDEO_EXT = ".mp4";
    public static final String WALLPAPER_FOLDER = "wallpaper";
}
