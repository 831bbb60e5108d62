package app.ads.interstitial;

import com.ads.control.ads.wrapper.StatusAd;

/**
 * The load status of a held ad; it starts at AD_INIT.
 */
public abstract class BaseAdManager {
    public StatusAd status;

    protected BaseAdManager() {
        status = StatusAd.AD_INIT;
    }
}
