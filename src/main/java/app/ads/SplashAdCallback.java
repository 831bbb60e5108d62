/*
 * Receives the splash interstitial load result and coordinates with SplashTimeoutTask through
 * AdManager's timeLimitReached and pendingSplashShow flags. Once the timeout has fired, late
 * results are ignored, because the timeout has already either shown an ad or let the caller
 * continue. A successful load is stored in interstitialAd and shown right away only if the delay
 * task already asked for it; otherwise the delay task shows it later. Load failures tell the
 * caller to continue.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

import callbacks.AdCallback;

public final class SplashAdCallback extends AdCallback {
    public final AdManager manager;
    public final boolean allowFragmentShow;
    public final Context context;
    public final String placement;
    public final AdCallback callback;


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // The timestamp is used only in the log line.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        AdManager adManager = this.manager;
        Log.e("AcmeAdmob", "loadSplashInterstitalAds  end time loading error:" + timeInMillis + "     time limit:" + adManager.timeLimitReached);
        // The timeout is cancelled even when the limit was already reached, before the early
        // return.
        adManager.cancelTimeout();
        if (adManager.timeLimitReached) {
            return;
        }
        AdCallback callback = this.callback;
        if (callback != null) {
            // onNextAction comes before onAdFailedToLoad, so the caller moves on first and only
            // then learns the reason.
            callback.onNextAction();
            if (error != null) {
                Log.e("AcmeAdmob", "loadSplashInterstitalAds: load fail " + error.getMessage());
            }
            callback.onAdFailedToLoad(error);
        }
    }


    @Override
    public final void onInterstitialLoad(InterstitialAd interstitialAd) {
        super.onInterstitialLoad(interstitialAd);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        AdManager adManager = this.manager;
        Log.e("AcmeAdmob", "loadSplashInterstitalAds  end time loading success:" + timeInMillis + "     time limit:" + adManager.timeLimitReached);
        if (adManager.timeLimitReached) {
            return;
        }
        adManager.cancelTimeout();
        AdCallback callback = this.callback;
        if (interstitialAd != null) {
            adManager.interstitialAd = interstitialAd;
            if (adManager.pendingSplashShow) {
                if (allowFragmentShow) {
                    // allowFragmentShow is always true from the constructor, so this path runs,
                    // and context must be an AppCompatActivity for the cast to succeed.
                    adManager.showSplashAd((AppCompatActivity) context, placement, callback);
                } else {
                    callback.onAdSplashReady();
                }
                Log.i("AcmeAdmob", "loadSplashInterstitalAds:show ad on loaded ");
            }
        } else if (callback != null) {
            callback.onNextAction();
        }
    }


    @Override
    public final void onAdFailedToShow(AdError adError) {
        super.onAdFailedToShow(adError);
        this.manager.cancelTimeout();
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }

    public SplashAdCallback(AdManager adManager, Context context2, AdCallback routingActivity$interCallback$1) {
        this.manager = adManager;
        this.allowFragmentShow = true;
        this.context = context2;
        this.placement = "splash_screen";
        this.callback = routingActivity$interCallback$1;
    }
}
