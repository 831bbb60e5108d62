/*
 * Ends an ad wait that ran past its deadline, with kind choosing among three cleanups that share
 * one set of fields. Each public constructor fills only the fields its case reads and leaves the
 * rest null, so a kind must be paired with the matching constructor. Case 2 sets the shared flag
 * and fails the caller. Case 3 closes the dialog and shows the interstitial if it loaded in time.
 * Any other kind suspends the app open fetch and releases the waiting screen.
 */
package app.timeout;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.AdManager2;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.RewardedAdManager;
import app.tasks.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.AdCallback;

/**
 * Runs when waiting for an ad has taken too long; kind selects which wait. 2: a rewarded ad asked
 * for while not loaded, 3: the interstitial after onboarding, 12: the app open ad.
 */
public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final Object manager;
    public final Object holder;
    public final Context context;
    public final String placement;
    public final AdCallback callback;
    /**
     * Shared with the rewarded load so that it can see the wait has ended; it is null outside case
     * 2.
     */
    public final AtomicBoolean timedOut;

    public TimeoutRunnable(AdManager2 manager, AdCallback callback, RewardedAdManager holder, AtomicBoolean timedOut,
            Context context, int kind) {
        this(kind, manager, holder, context, null, callback, timedOut);
    }

    public TimeoutRunnable(AdManager2 manager, InterstitialAdManager holder, Activity activity, String placement,
            AdCallback listener, int kind) {
        this(kind, manager, holder, activity, placement, listener, null);
    }

    public TimeoutRunnable(AppOpenManager manager, int kind) {
        this(kind, manager, null, null, null, null, null);
    }

    private TimeoutRunnable(int kind, Object manager, Object holder, Context context, String placement, AdCallback callback,
            AtomicBoolean timedOut) {
        this.kind = kind;
        this.manager = manager;
        this.holder = holder;
        this.context = context;
        this.placement = placement;
        this.callback = callback;
        this.timedOut = timedOut;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The load result that may still come is ignored from now on.
                timedOut.set(true);
                AdManager2 adManager2 = (AdManager2) manager;
                ((RewardedAdManager) holder).callback = null;
                adManager2.startTimedOut = false;
                adManager2.state.dismissDialog((Activity) context);
                Log.e("CustomAds", "showAdReward: time out, ad not ready");
                // The error passed is null, so implementations of onAdFailedToShow receive null
                // for a time-out.
                callback.onAdFailedToShow(null);
                break;
            }
            case 3: {
                AdManager2 adManager2 = (AdManager2) manager;
                InterstitialAdManager interstitial = (InterstitialAdManager) holder;
                adManager2.startTimedOut = false;
                adManager2.state.dismissDialog((Activity) context);
                // The dialog is already closed at this point. A loaded interstitial is still
                // shown, and otherwise the flow continues without an ad.
                if (interstitial != null && interstitial.isAdLoaded()) {
                    adManager2.showInterstitial(context, interstitial, placement, callback);
                } else {
                    callback.onNextAction();
                }
                break;
            }
            default: {
                // A load that ends after this is dropped, and the waiting screen moves on.
                AppOpenManager appOpenManager = (AppOpenManager) manager;
                appOpenManager.fetchSuspended = true;
                FullScreenContentCallback contentCallback = appOpenManager.contentCallback;
                // The dismissal fires only when a callback is waiting for it. The flag is then
                // cleared, so this time-out reports it at most once.
                if (contentCallback != null && appOpenManager.notifyCallback) {
                    contentCallback.onAdDismissedFullScreenContent();
                    appOpenManager.notifyCallback = false;
                }
                break;
            }
        }
    }
}
