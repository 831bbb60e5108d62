/*
 * Shows a cached app-open ad when the app returns to the foreground and prefetches one in the
 * background. The activity lifecycle callbacks keep the current activity in a weak reference;
 * resumed activities other than the ad and splash screens trigger a prefetch. Process ON_START
 * runs onResume, which passes a chain of gates before showing a loading dialog and posting a
 * delayed show action. Process ON_STOP prefetches for the next return. Loading state and the
 * cached ad live in ResumeManagerBase and are also updated by ResumeAdLoadCallback and
 * MultiFullScreenCallback kind 0.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dialog.LoadingDialog;

import actions.DelayedAction;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import analytics.AdAnalytics;

import billing.AdConfig;

public final class AppResumeManager extends ResumeManagerBase {
	/**
	 * Starts a load only when no fresh ad is cached and none is in flight. isLoading is set before
	 * the load so overlapping calls do not start a second one; ResumeAdLoadCallback clears it on
	 * success and on failure.
	 */
	public void fetchAd() {
		Log.d("AppLoadResumeManager", "fetchAd");
		if (!this.isAdAvailable() && !this.isLoading) {
			if (AdConfig.getInstance().isPurchased()) {
				return;
			}

			ResumeAdLoadCallback loadCallback = new ResumeAdLoadCallback(this);
			AdRequest request = (new AdRequest.Builder()).build();
			this.isLoading = true;
			AdAnalytics.logAdEvent(null, "on_resume", "openAd", "ad_start_load", null, 0.0, "");
			AppOpenAd.load(null, null, request, loadCallback);
		}

	}

	/**
	 * Uses the same four-hour window as AppOpenManager, 14,400,000 ms. With loadTime still 0 the
	 * result is false.
	 */
	public boolean isAdAvailable() {
		long loadTime = this.loadTime;
		long now = System.currentTimeMillis();
		boolean available = now - loadTime < 14400000L;
		Log.d("AppLoadResumeManager", "isAdAvailable: " + available + " " + (this.appOpenAd != null));
		return this.appOpenAd != null && available;
	}

	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	public void onActivityDestroyed(Activity activity) {
		// With the reference cleared, onResume has no activity to show on and does not show an ad.
		this.activityRef = null;
		Log.d("AppLoadResumeManager", "onActivityDestroyed: null");
	}

	public void onActivityPaused(Activity activity) {
	}

	/**
	 * Every resumed activity becomes the current one. Prefetching is skipped for the ad activity
	 * itself and, when set, for the splash activity.
	 */
	public void onActivityResumed(Activity activity) {
		this.activityRef = new WeakReference(activity);
		Log.d("AppLoadResumeManager", "onActivityResumed: " + this.activityRef);
		if (this.splashActivity == null) {
			if (!activity.getClass().getName().equals(AdActivity.class.getName())) {
				Log.d("AppLoadResumeManager", "onActivityResumed 1: with " + activity.getClass().getName());
				this.fetchAd();
			}
		} else if (!activity.getClass().getName().equals(this.splashActivity.getName()) && !activity.getClass().getName().equals(AdActivity.class.getName())) {
			Log.d("AppLoadResumeManager", "onActivityResumed 2: with " + activity.getClass().getName());
			this.fetchAd();
		}

	}

	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	public void onActivityStarted(Activity activity) {
		this.activityRef = new WeakReference(activity);
		Log.d("AppLoadResumeManager", "onActivityStarted: " + this.activityRef);
	}

	public void onActivityStopped(Activity activity) {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		Log.d("AppLoadResumeManager", "onPause");
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onResume() {
		if (!this.resumeEnabled) {
			Log.d("AppLoadResumeManager", "onResume: app resume is disabled");
		} else if (this.interstitialShowing) {
			Log.d("AppLoadResumeManager", "onResume: interstitial is showing");
		} else if (skipNextResume) {
			Log.d("AppLoadResumeManager", "onResume:ad resume disable ad by action");
			skipNextResume = false;
		} else {
			// Returns if the current activity's class is in the list. With a non-empty list and no
			// current activity, the first iteration also returns.
			Iterator iterator = excludedActivities.iterator();
			while(true) {
				if (iterator.hasNext()) {
					Class classX = (Class)iterator.next();
					if (this.activityRef != null && !classX.getName().equals(((Activity)this.activityRef.get()).getClass().getName())) {
						continue;
					}

					Log.d("AppLoadResumeManager", "onStart: activity is disabled");
					return;
				}

				if (this.activityRef != null) {
					this.activityRef.get();
				}

				// On the splash activity this path shows nothing and returns.
				if (this.splashActivity != null && this.activityRef != null && this.splashActivity.getName().equals(((Activity)this.activityRef.get()).getClass().getName())) {
					Log.d("AppLoadResumeManager", "onStart: load and show splash ads");
					return;
				} else {
					if (this.activityRef != null) {
						Log.d("AppLoadResumeManager", "onStart: show resume ads :" + ((Activity)this.activityRef.get()).getClass().getName());
					}

					if (this.activityRef != null && !AdConfig.getInstance().isPurchased()) {
						ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
						Log.d("AppLoadResumeManager", "showAdIfAvailable: " + processOwner.getLifecycle().getCurrentState());
						// The process must be at least STARTED; a background process does not show
						// an ad.
						if (!processOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
							Log.d("AppLoadResumeManager", "showAdIfAvailable: return");
							return;
						}

						// No ad is shown while this manager or AppOpenManager already shows one,
						// so the two never overlap.
						if (!this.isShowingAd && !AppOpenManager.getInstance().isShowing) {
							if (this.isAdAvailable()) {
								AppResumeManager owner = this;
								Log.d("AppLoadResumeManager", "Will show ad ");
								Dialog dialog = null;
								Lifecycle lifecycle = processOwner.getLifecycle();
								if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
									if (this.activityRef == null) {
										return;
									}

									Activity activity = (Activity)this.activityRef.get();
									if (activity == null) {
										return;
									}

									// A dialog that fails to be created is tolerated, but one that
									// fails to show aborts the whole display.
									try {
										dialog = new LoadingDialog(activity, 1);
									} catch (Exception e) {
										e.printStackTrace();
									}

									// a dialog that could not be created is not shown, the ad is still posted
									if (dialog != null) {
										try {
											dialog.show();
										} catch (Exception e) {
											return;
										}
									}

									(new Handler()).postDelayed(new DelayedAction(owner, activity, dialog, 5), 800L);
								}
							} else if (!this.isLoading) {
								Log.d("AppLoadResumeManager", "Ad is not ready");
								this.fetchAd();
							}
						}
					}

					return;
				}
			}
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
		// Prefetching on stop makes an ad likely to be ready at the next foreground.
		Log.d("AppLoadResumeManager", "onStop: app stop");
		this.fetchAd();
	}
}
