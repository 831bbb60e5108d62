package app.state2;

import android.app.Application;

import com.android.messenger.color.app.App;

import java.util.ArrayList;

/**
 * The ads settings: the application, the app open ad unit ids, test devices and the timeouts. All
 * of them start empty or at zero until the app sets them.
 */
public final class AppStateTracker {
    public final Application application;
    public boolean isVariantDev;
    public ArrayList<String> appOpenAdIds;
    public ArrayList<String> testDeviceIds;
    public int adLoadTimeout;
    public int openAdsTimeout;
    public int interStartTimeout;
    public int interTimeInterval;

    public AppStateTracker(App platform) {
        this.isVariantDev = false;
        this.appOpenAdIds = new ArrayList<>();
        this.testDeviceIds = new ArrayList<>();
        this.adLoadTimeout = 0;
        this.openAdsTimeout = 0;
        this.interStartTimeout = 0;
        this.isVariantDev = false;
        this.application = platform;
    }
}
