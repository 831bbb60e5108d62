/*
 * Reacts to the load, click and impression events of one banner AdView. When an ad loads, it swaps
 * the shimmer placeholder for the ad container; when loading fails, it hides both. Each event is
 * forwarded to an optional AdCallback and recorded in analytics under the placement. A click
 * raises the shared resume manager's skipNextResume flag when the AdManager's showOnClick is on,
 * and a successful load attaches an AdPaidListener to the same view.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import app.tasks.ResumeManagerBase;

public final class BannerAdListener extends AdListener {
    private static final String TAG = "ExampleCoAdmob";

    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final AdCallback callback;
    public final AdView adView;
    public final AdManager manager;
    /**
     * This constant, not an id read from adView, is the unit id that every analytics event and the
     * paid listener of this class report.
     */
    public final String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public final String placement;

    public BannerAdListener(AdManager manager, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, String placement, AdCallback callback, AdView adView) {
        this.manager = manager;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.placement = placement;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The shared flag is raised only when the manager enables showOnClick; both analytics
        // calls below run whether or not a callback exists.
        if (this.manager.showOnClick) {
            ResumeManagerBase.getInstance().skipNextResume = true;
        }
        if (this.callback != null) {
            this.callback.onAdClicked();
            Log.d(TAG, "onAdClicked");
        }
        AdAnalytics.logAdEvent(this.manager.appContext, this.placement, "banner", "ad_click", this.adUnitId, 0, "");
        AdAnalytics.logClick(this.manager.appContext, adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Stops the animation and sets both views to GONE, so a banner that failed to load takes
        // no space in the layout.
        this.shimmerLayout.stopShimmer();
        this.adContainer.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.GONE);
        AdAnalytics.logAdEvent(this.manager.appContext, placement, "banner", "ad_load_fail", adUnitId, 0, "");
        if (this.callback != null) {
            this.callback.onAdFailedToLoad(loadAdError);
            Log.d(TAG, "BannerAds onAdLoaded");
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (this.callback != null) {
            this.callback.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // The response info is read after the load completes, so the log can name the mediation
        // adapter that served this banner.
        ResponseInfo responseInfo = adView.getResponseInfo();
        String adapterClassName = responseInfo.getMediationAdapterClassName();
        Log.d(TAG, "Banner adapter class name: " + adapterClassName);
        AdAnalytics.logAdEvent(this.manager.appContext, placement, "banner", "ad_load_success", adUnitId, 0, "");
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        // The container becomes visible only after the shimmer is hidden, so the placeholder and
        // the ad never show at the same time.
        this.adContainer.setVisibility(View.VISIBLE);
        if (this.callback != null) {
            this.callback.onAdLoaded();
            Log.d(TAG, "BannerAds onAdLoaded");
        }
        // A paid-event listener is attached on each successful load and carries the same placement
        // and unit id as the analytics events above.
        adView.setOnPaidEventListener(new AdPaidListener(this.manager.appContext, placement, adUnitId, "banner"));
    }
}
