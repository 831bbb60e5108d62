/*
 * A ShimmerHolder with type 0 that keeps a DataSource2 as its state and reports a fixed flag.
 */
package app.shimmer;

import source.DataSource2;

public final class FlaggedHolder extends ShimmerHolder {
    public final boolean flag;

    public FlaggedHolder(DataSource2 dataSource2, boolean flag) {
        super(dataSource2, 0);
        this.flag = flag;
    }

    @Override
    public final boolean getFlag() {
        return this.flag;
    }
}
