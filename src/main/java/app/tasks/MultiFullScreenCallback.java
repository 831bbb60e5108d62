/*
 * A single full-screen ad callback that serves four roles, chosen by kind. Kind 0 drives an
 * AppResumeManager, kind 1 an AppOpenManager, and kind 2 a ShowResumeManager; any other kind
 * relays events to a mediation interstitial listener, with the adapter as host. For the first
 * three kinds, each event logs analytics under that role's placement name. Show and dismiss events
 * also update the target's shared fields: the cached ad, the showing flag, and for kind 1
 * notifyCallback. Because target and host are cast per kind, the kind must match the objects
 * passed in, or the casts throw ClassCastException.
 */
package app.tasks;

import android.app.Activity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import analytics.AdAnalytics;

public final class MultiFullScreenCallback extends FullScreenContentCallback {

	public final Object target;
	public final Object host;
	public final int kind;

	/**
	 * For kinds 0 to 2, host is the Activity used for click logging and target is the matching
	 * manager.
	 */
	public  MultiFullScreenCallback(int kind, Activity host, Object target) {
		this.kind = kind;
		this.target = target;
		this.host = host;
	}

	/**
	 * The mediation form always uses kind 3, which falls to the default branches.
	 */
	public MultiFullScreenCallback(AbstractAdViewAdapter host, MediationInterstitialListener target) {
		this.kind = 3;
		this.host = host;
		this.target = target;
	}


	@Override
	public final void onAdClicked() {

	switch(kind) {
		case 0 : {

			// The getClass call only throws NullPointerException if target is null; it has no
			// other effect.
			super.onAdClicked();
			((AppResumeManager) target).getClass();
			AdAnalytics.logAdEvent(null, "on_resume", "openAd", "ad_click", null, 0.0, "");
			AdAnalytics.logClick((Activity) host, null);
			break;
		}


		case 1 : {
			super.onAdClicked();

			// Kind 1 logs and forwards the click only when a host activity exists.
			Activity activity = (Activity) host;
			if (activity != null) {
				AppOpenManager appOpenManager = (AppOpenManager) target;
				appOpenManager.getClass();
				AdAnalytics.logAdEvent(activity, "open_app", "openAd", "ad_click", null, 0.0, "");
				AdAnalytics.logClick(activity, null);
				FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
				if (contentCallback != null) {
					contentCallback.onAdClicked();
				}
			}
			break;
		}

		case 2 : {
			super.onAdClicked();
			((ShowResumeManager)target).getClass();
			AdAnalytics.logAdEvent(null, "show_resume", "openAd", "ad_click", null, 0.0, "");
			AdAnalytics.logClick((Activity)host, null);
			break;
		}

		// Other kinds do not relay clicks to the mediation listener.
		default : super.onAdClicked();

	}



	}

	@Override
	public final void onAdDismissedFullScreenContent() {

		switch (kind){

			case 0 : {

				// Dropping the ad and the showing flag, then fetching, readies the next resume ad.
				AppResumeManager manager = (AppResumeManager)target;
				manager.appOpenAd = null;
				manager.isShowingAd = false;
				manager.fetchAd();
				break;

			}


			case 1  : {


				AppOpenManager appOpenManager = (AppOpenManager)target;
				appOpenManager.appOpenAd = null;
				appOpenManager.isShowing = false;
				FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
				// The dismissal is forwarded once, then notifyCallback is cleared.
				if (contentCallback != null && appOpenManager.notifyCallback) {
					contentCallback.onAdDismissedFullScreenContent();
					appOpenManager.notifyCallback = false;
				}

				break;
			}


			case 2 : {
				// Kind 2 clears its state but does not start a new load.
				ResumeManagerBase resumeManagerBase = (ShowResumeManager)target;
				resumeManagerBase.appOpenAd = null;
				resumeManagerBase.isShowingAd = false;
				break;
			}

			default : {
				MediationInterstitialListener listener = (MediationInterstitialListener)target;
				listener.onAdClosed((AbstractAdViewAdapter)host);
				break;
			}

		}

	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {

		// Failures only log, except kind 1, which forwards without clearing notifyCallback so a
		// later dismissal still reaches the listener.
		switch (kind){

			case 0 : {
				((AppResumeManager)target).getClass();
				AdAnalytics.logAdEvent(null, "on_resume", "openAd", "ad_show_fail", null, 0.0, "");

				break;

			}


			case 1 : {
				Activity activity1 = (Activity)host;
				AppOpenManager appOpenManager = (AppOpenManager) target;
				appOpenManager.getClass();
				AdAnalytics.logAdEvent(activity1, "open_app", "openAd", "ad_show_fail", null, 0.0, "");
				FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
				if (contentCallback != null && appOpenManager.notifyCallback) {
					contentCallback.onAdFailedToShowFullScreenContent(adError);
				}

				break;
			}


			case 2 : {
				ResumeManagerBase resumeManagerBase = (ShowResumeManager)target;
				resumeManagerBase.getClass();
				AdAnalytics.logAdEvent(null, "show_resume", "openAd", "ad_show_fail", null, 0.0, "");
				break;
			}


			default : {
				super.onAdFailedToShowFullScreenContent(adError);
			}

		}



	}

	@Override
	public final void onAdShowedFullScreenContent() {

		switch (kind){

			case 0 : {
				AppResumeManager appResumeManager = (AppResumeManager)target;
				appResumeManager.getClass();
				// Clearing appOpenAd once shown makes isAdAvailable false, so the next fetchAd
				// loads a new ad.
				appResumeManager.isShowingAd = true;
				appResumeManager.appOpenAd = null;
				break;

			}

			case 1 : {
				AppOpenManager appOpenManager = (AppOpenManager)target;
				FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
				if (contentCallback != null && appOpenManager.notifyCallback) {
					contentCallback.onAdShowedFullScreenContent();
				}

				// The listener is told before the flags change.
				appOpenManager.isShowing = true;
				appOpenManager.appOpenAd = null;
				break;
			}

			case 2 : {
				ResumeManagerBase resumeManagerBase = (ShowResumeManager)target;
				resumeManagerBase.getClass();
				resumeManagerBase.isShowingAd = true;
				resumeManagerBase.appOpenAd = null;
				break;
			}

			default : {
				MediationInterstitialListener listener = (MediationInterstitialListener)target;
				listener.onAdOpened((AbstractAdViewAdapter)host);
				break;
			}

		}

	}
}
