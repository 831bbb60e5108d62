package app.ads.interstitial;

import app.shimmer.ShimmerHolder;

/**
 * Passes 0 to ShimmerHolder; the concrete ad managers here pass 4.
 */
public abstract class BaseAdManager extends ShimmerHolder {
    protected BaseAdManager() {
        super(0);
    }
}
