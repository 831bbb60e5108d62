/*
 * Runnable for the two timed steps of the splash flow, chosen by type. The timeout step raises
 * timeLimitReached so SplashAdCallback ignores any later load result, then shows a loaded ad or
 * lets the caller continue. The delay step shows the ad if it is already loaded, or sets
 * pendingSplashShow so SplashAdCallback shows it when it arrives. For example, if the delay runs
 * before the load finishes and the load then succeeds before the timeout, the ad is shown on load.
 * If the timeout fires first, the caller continues and the late ad is never stored.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;


import callbacks.AdCallback;

public final class SplashTimeoutTask implements Runnable {
    // 0 runs when the splash load times out, any other value after the splash delay
    public final int type;
    public final AdManager manager;
    public final boolean allowFragmentShow;
    public final Context context;
    public final String placement;
    public final AdCallback callback;


    @Override
    public final void run() {
        int type = this.type;
        String adUnitId = this.placement;
        Context context = this.context;
        boolean allowFragmentShow = this.allowFragmentShow;
        AdCallback callback = this.callback;
        AdManager manager = this.manager;
        switch (type) {
            case 0:
                Log.e("AcmeAdmob", "loadSplashInterstitalAds: on timeout");
                manager.timeLimitReached = true;
                if (manager.interstitialAd != null) {
                    Log.i("AcmeAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    // allowFragmentShow is always true here, so onAdSplashReady runs only when
                    // context is not a FragmentActivity.
                    if (allowFragmentShow && (context instanceof FragmentActivity)) {
                        manager.showSplashAd((FragmentActivity) context, adUnitId, callback);
                    } else {
                        callback.onAdSplashReady();
                    }
                } else if (callback != null) {
                    callback.onNextAction();
                    // isShowingSplash is cleared only when a callback exists.
                    manager.isShowingSplash = false;
                }
                break;
            default:
                if (manager.interstitialAd != null) {
                    Log.i("AcmeAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    if (allowFragmentShow && (context instanceof FragmentActivity)) {
                        manager.showSplashAd((FragmentActivity) context, adUnitId, callback);
                    } else {
                        callback.onAdSplashReady();
                    }
                } else {
                    Log.i("AcmeAdmob", "loadSplashInterstitalAds: delay validate");
                    manager.pendingSplashShow = true;
                }
                break;
        }
    }

    public SplashTimeoutTask(AdManager manager, Context context, AdCallback routingActivity$interCallback$1, int i) {
        this.type = i;
        this.manager = manager;
        this.allowFragmentShow = true;
        this.context = context;
        this.placement = "splash_screen";
        this.callback = routingActivity$interCallback$1;
    }
}
