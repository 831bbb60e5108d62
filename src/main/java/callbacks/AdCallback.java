package callbacks;

import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.RewardItemHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Events of one ad request and its showing. Every method does nothing here; callers override the
 * events they follow.
 */
public abstract class AdCallback {
    public void onNextAction() {
    }

    public void onStartLoad() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdSplashReady() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    /** The wrapped interstitial, once its holder has the ad. */
    public void onInterstitialLoad(InterstitialAdManager interstitialAd) {
    }

    public void onInterstitialShow() {
    }

    public void onRewardAdLoaded(RewardedAd rewardedAd) {
    }

    public void onUserEarnedReward(RewardItemHolder rewardItem) {
    }

    public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
    }
}
