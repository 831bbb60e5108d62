/*
 * Four shared FlaggedHolder instances, one for each pairing of flag value with either a null state
 * or DataSource2.DEFAULT, all built once when the class loads.
 */
package app.shimmer;

import source.DataSource2;

public abstract class HolderConstants {
    public static final FlaggedHolder EMPTY_UNSET = new FlaggedHolder(null, false);
    public static final FlaggedHolder EMPTY_SET = new FlaggedHolder(null, true);
    public static final FlaggedHolder DEFAULT_UNSET;
    public static final FlaggedHolder DEFAULT_SET;

    static {
        DataSource2 dataSource2 = DataSource2.DEFAULT;
        DEFAULT_UNSET = new FlaggedHolder(dataSource2, false);
        DEFAULT_SET = new FlaggedHolder(dataSource2, true);
    }
}
