// Stand-in for the private ad wrapper com.ads.control (not published anywhere): the banner slot a
// screen's layout holds. It asks the (stand-in) Mobile Ads SDK for a banner, which never fills, so the
// slot hides itself and the callback hears the failure.
package com.ads.control.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdsView extends FrameLayout {
    public BannerAdsView(Context context) {
        super(context);
    }

    public BannerAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the banner of the screen named screenName into this slot. */
    public void loadBanner(Activity activity, String screenName, View rootView, AdCallback callback) {
        AdView adView = new AdView(activity);
        removeAllViews();
        addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                setVisibility(View.GONE);
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
            }

            @Override
            public void onAdLoaded() {
                setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
