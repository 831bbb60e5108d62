/*
 * Relays the events of a native ad load to an optional AdCallback and to analytics, tagged with
 * the given placement and unit id. A click raises the shared resume manager's skipNextResume flag
 * when the AdManager's showOnClick is on. Load failures are logged and forwarded, and impressions
 * are passed on only in mode 0. The listener touches no views.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import app.tasks.ResumeManagerBase;

public final class NativeAdListener extends AdListener {
    private static final String TAG = "ExampleCoAdmob";

    // only mode 0 logs impressions and forwards them to the callback
    public final int mode;
    public final AdCallback callback;
    public final AdManager manager;
    public final Context context;
    public final String placement;
    public final String adUnitId;

    public NativeAdListener(AdManager manager, AdCallback callback, Context context, String placement, String adUnitId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Same click handling as the banner listener: the flag is raised only under showOnClick,
        // and both analytics calls run even without a callback.
        if (this.manager.showOnClick) {
            ResumeManagerBase.getInstance().skipNextResume = true;
        }
        if (this.callback != null) {
            this.callback.onAdClicked();
            Log.d(TAG, "onAdClicked");
        }
        AdAnalytics.logAdEvent(this.context, this.placement, "native", "ad_click", this.adUnitId, 0, "");
        AdAnalytics.logClick(this.context, adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The error message is logged first; the analytics event is recorded only after the
        // callback has returned.
        Log.e(TAG, "NativeAd onAdFailedToLoad: " + adError.getMessage());
        if (this.callback != null) {
            this.callback.onAdFailedToLoad(adError);
        }
        AdAnalytics.logAdEvent(this.context, this.placement, "native", "ad_load_fail", this.adUnitId, 0, "");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Any other mode ignores the impression apart from the superclass call.
        if (this.mode == 0) {
            Log.d(TAG, "native onAdImpression");
            if(this.callback != null) {
                this.callback.onAdImpression();
            }
        }
    }

}
