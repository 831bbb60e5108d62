/*
 * Full-screen callback bound to one AppOpenManager, ad unit id and activity. It logs clicks and
 * show failures under the open_app placement with the unit id. It forwards events to the manager's
 * contentCallback, and on show and dismiss it resets the manager's isShowing and appOpenAd.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AdAnalytics;

public final class OpenAppFullScreenCallback extends FullScreenContentCallback {
	public final AppOpenManager manager;
	public final String adUnitId;
	public final Activity activity;

	public OpenAppFullScreenCallback(AppOpenManager manager, String adUnitId, Activity activity) {
		this.manager = manager;
		this.adUnitId = adUnitId;
		this.activity = activity;
	}

	public final void onAdClicked() {
		super.onAdClicked();
		AppOpenManager appOpenManager = this.manager;
		// The click event is always logged; the per-activity click log and the forwarding need a
		// non-null activity.
		AdAnalytics.logAdEvent(appOpenManager.application, "open_app", "openAd", "ad_click", this.adUnitId, 0.0, "");
		if (this.activity != null) {
			AdAnalytics.logClick(this.activity, this.adUnitId);
			FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
			if (contentCallback != null) {
				contentCallback.onAdClicked();
			}
		}
	}

	public final void onAdDismissedFullScreenContent() {
		AppOpenManager appOpenManager = this.manager;
		appOpenManager.appOpenAd = null;
		appOpenManager.isShowing = false;
		FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
		// The dismissal is forwarded once, then notifyCallback is cleared.
		if (contentCallback != null && appOpenManager.notifyCallback) {
			contentCallback.onAdDismissedFullScreenContent();
			appOpenManager.notifyCallback = false;
		}
	}

	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		AppOpenManager appOpenManager = this.manager;
		AdAnalytics.logAdEvent(appOpenManager.application, "open_app", "openAd", "ad_show_fail", this.adUnitId, 0.0, "");
		FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
		// notifyCallback stays set, so a later dismissal is still forwarded.
		if (contentCallback != null && appOpenManager.notifyCallback) {
			contentCallback.onAdFailedToShowFullScreenContent(adError);
		}
	}

	public final void onAdShowedFullScreenContent() {
		AppOpenManager appOpenManager = this.manager;
		FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
		if (contentCallback != null && appOpenManager.notifyCallback) {
			contentCallback.onAdShowedFullScreenContent();
		}

		// The shown ad is dropped, so isAdAvailable turns false until the next load.
		appOpenManager.isShowing = true;
		appOpenManager.appOpenAd = null;
	}
}
