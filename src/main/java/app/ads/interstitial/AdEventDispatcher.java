/*
 * Routes ad load and show events from the ad library either to a rewarded ad manager or to a
 * fragment's banner, depending on the integer kind given at construction. Each override calls the
 * AdCallback super method first and then acts on target. For kind 0, target is cast to
 * RewardedAdManager, whose status and ad are updated and whose optional callback is forwarded the
 * event. For the banner kinds, target is cast to a Fragment and the view with id ads_banner is
 * hidden. The runtime type of target must match kind, or the cast throws ClassCastException.
 */
package app.ads.interstitial;

import com.ads.control.ads.bannerAds.BannerAdsView;
import com.ads.control.ads.wrapper.StatusAd;
import androidx.fragment.app.Fragment;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.resources2.ResourceIds;

import callbacks.AdCallback;

public final class AdEventDispatcher extends AdCallback {

    // 0: rewarded ad manager, 1: edit theme banner, otherwise: home banner
    public final int kind;
    public final Object target;

    public AdEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Case 1 and default run the same banner-hiding code, so on a load failure every kind
        // other than 0 hides the banner.
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                RewardedAdManager manager = (RewardedAdManager) target;
                // Status is set before forwarding, so a callback that reads manager.status already
                // sees AD_LOAD_FAIL.
                manager.status = StatusAd.AD_LOAD_FAIL;
                if (manager.callback != null) manager.callback.onAdFailedToLoad(loadAdError);
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                Fragment fr = (Fragment) target;
                // requireView throws IllegalStateException when the fragment has no view, for
                // example if the failure arrives after its view was destroyed.
                BannerAdsView adsBanner = fr.requireView().findViewById(ResourceIds.ads_banner);
                ViewKt.beGone(adsBanner);
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                Fragment fragment = (Fragment) target;
                BannerAdsView banner = fragment.requireView().findViewById(ResourceIds.ads_banner);
                ViewKt.beGone(banner);
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Here only kinds 1 and 2 hide the banner. Kind 0 and any other value fall to default and
        // do nothing beyond super.
        switch (kind) {
            case 1:
                super.onAdFailedToShow(adError);
                Fragment fr = (Fragment) target;
                BannerAdsView adsBanner = fr.requireView().findViewById(ResourceIds.ads_banner);
                ViewKt.beGone(adsBanner);
                return;
            case 2:
                super.onAdFailedToShow(adError);
                Fragment fragment = (Fragment) target;
                BannerAdsView banner = fragment.requireView().findViewById(ResourceIds.ads_banner);
                ViewKt.beGone(banner);
                return;
            default:
                super.onAdFailedToShow(adError);
                return;
        }
    }

    @Override
    public final void onRewardAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 0:
                super.onRewardAdLoaded(rewardedAd);
                RewardedAdManager manager = (RewardedAdManager) target;
                // The ad is stored before the callback runs, so RewardedAdManager.isAdLoaded
                // already returns true inside it.
                manager.rewardedAd = rewardedAd;
                manager.status = StatusAd.AD_LOADED;
                if (manager.callback != null) manager.callback.onRewardAdLoaded(rewardedAd);
                return;
            default:
                super.onRewardAdLoaded(rewardedAd);
                return;
        }
    }

    @Override
    public final void onStartLoad() {
        switch (kind) {
            case 0:
                super.onStartLoad();
                RewardedAdManager manager = (RewardedAdManager) target;
                if (manager.callback != null) manager.callback.onStartLoad();
                return;
            default:
                super.onStartLoad();
                return;
        }
    }
}
