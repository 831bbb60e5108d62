/*
 * Holds the home screen's root FrameLayout, banner ad view, tab container and bottom navigation,
 * all passed in by the caller; there is no inflate or bind here. The root field is named
 * rootLayout, and getRoot returns it typed only as View. Callers that need the FrameLayout read
 * the field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ads.control.ads.bannerAds.BannerAdsView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for fragment_home: the banner, the container of the tab shown and the bottom bar.
 */
public final class HomeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final BannerAdsView adsBanner;

    @NonNull
    public final FrameLayout childNavHost;

    @NonNull
    public final BottomNavigationView navView;

    public HomeBinding(@NonNull FrameLayout rootLayout, @NonNull BannerAdsView adsBanner, @NonNull FrameLayout childNavHost, @NonNull BottomNavigationView navView) {
        this.rootLayout = rootLayout;
        this.adsBanner = adsBanner;
        this.childNavHost = childNavHost;
        this.navView = navView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
