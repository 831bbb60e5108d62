/*
 * Completes a load started by AppResumeManager.fetchAd. On success it stores the ad and its load
 * time; on failure it logs the error. Both paths clear isLoading, so fetchAd may start again.
 */
package app.tasks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdAnalytics;
import app.ads.AdPaidListener;

public final class ResumeAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
	public final AppResumeManager owner;

	public ResumeAdLoadCallback(AppResumeManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		owner.isLoading = false;
		Log.d("AppLoadResumeManager", "onAppOpenAdFailedToLoad message " + loadAdError.getMessage());
		AdAnalytics.logAdEvent(null, "on_resume", "openAd", "ad_load_fail", null, 0.0, "");
	}

	@Override
	public final void onAdLoaded(AppOpenAd appOpenAd) {
		Log.d("AppLoadResumeManager", "onAppOpenAdLoaded");
		ResumeManagerBase owner = this.owner;
		owner.appOpenAd = appOpenAd;
		// Paid events from this ad are reported under the on_resume placement.
		appOpenAd.setOnPaidEventListener(new AdPaidListener(null, "on_resume", null, "openAd"));
		owner.isLoading = false;
		// This timestamp starts the four-hour freshness window checked by isAdAvailable.
		owner.loadTime = System.currentTimeMillis();
		AdAnalytics.logAdEvent(null, "on_resume", "openAd", "ad_load_success", null, 0.0, "");
	}
}
