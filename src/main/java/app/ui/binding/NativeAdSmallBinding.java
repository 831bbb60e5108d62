/*
 * Binds an already-inflated small native ad layout. bind checks ten child IDs in a fixed order,
 * from ad_app_icon to shimmer_container, and keeps only the NativeAdView and the shimmer
 * container. StartedDefaultAppBinding.inflate calls bind on its native_container_small child, so
 * an ID missing here makes that inflation fail too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NativeAdSmallBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The native_view NativeAdView holding the ad's asset views.
     */
    public final NativeAdView nativeView;
    /**
     * The shimmer_container frame.
     */
    public final FrameLayout shimmerContainer;

    public NativeAdSmallBinding(FrameLayout frameLayout, NativeAdView nativeAdView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.nativeView = nativeAdView;
        this.shimmerContainer = frameLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * view must be the root of the small ad layout. ad_body is required here, while ad_media,
     * frame_media and media_image_blur are not.
     */
    public static NativeAdSmallBinding bind(View view) {
        // Each lookup overwrites i before calling findChildViewById, keeping the failing ID
        // available for the message below.
        int i = ResourceIds.ad_app_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = ResourceIds.ad_body;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                i = ResourceIds.ad_call_to_action;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = ResourceIds.ad_headline;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = ResourceIds.ad_stars;
                        if (((RatingBar) ViewBindings.findChildViewById(view, i)) != null) {
                            i = ResourceIds.ads_mark;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = ResourceIds.download_progress;
                                if (((ProgressBar) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = ResourceIds.icon_container;
                                    if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = ResourceIds.native_view;
                                        NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, i);
                                        if (nativeAdView != null) {
                                            i = ResourceIds.shimmer_container;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (frameLayout != null) {
                                                // view is cast to FrameLayout only after all ten
                                                // checks pass.
                                                return new NativeAdSmallBinding((FrameLayout) view, nativeAdView, frameLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
