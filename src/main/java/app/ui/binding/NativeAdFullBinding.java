/*
 * Binds an already-inflated full-size native ad layout. bind checks twelve child IDs in a fixed
 * order, from ad_app_icon to shimmer_container, and throws a NullPointerException naming the first
 * one missing. Only the media frame, the NativeAdView and the shimmer container are kept; the rest
 * only have to exist. The given view itself becomes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NativeAdFullBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The frame_media child, which is distinct from the ad_media MediaView that bind only checks
     * for.
     */
    public final FrameLayout frameMedia;
    /**
     * The native_view NativeAdView that wraps the ad's asset views.
     */
    public final NativeAdView nativeView;
    /**
     * The shimmer_container frame.
     */
    public final FrameLayout shimmerContainer;

    public NativeAdFullBinding(FrameLayout frameLayout, FrameLayout frameLayout2, NativeAdView nativeAdView, FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.frameMedia = frameLayout2;
        this.nativeView = nativeAdView;
        this.shimmerContainer = frameLayout3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Compared with NativeAdSmallBinding.bind, this requires ad_media, frame_media and
     * media_image_blur but not ad_body.
     */
    public static NativeAdFullBinding bind(View view) {
        // i tracks the ID being looked up. For example, if ad_headline is absent, the chain exits
        // with i equal to ResourceIds.ad_headline, and the message carries that resource name.
        int i = ResourceIds.ad_app_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = ResourceIds.ad_call_to_action;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                i = ResourceIds.ad_headline;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = ResourceIds.ad_media;
                    if (((MediaView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = ResourceIds.ad_stars;
                        if (((RatingBar) ViewBindings.findChildViewById(view, i)) != null) {
                            i = ResourceIds.ads_mark;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = ResourceIds.download_progress;
                                if (((ProgressBar) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = ResourceIds.frame_media;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout != null) {
                                        i = ResourceIds.icon_container;
                                        if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = ResourceIds.media_image_blur;
                                            if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = ResourceIds.native_view;
                                                NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, i);
                                                if (nativeAdView != null) {
                                                    i = ResourceIds.shimmer_container;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (frameLayout2 != null) {
                                                        // The root cast to FrameLayout happens only after
                                                        // every check passes, so a wrong root type surfaces
                                                        // as ClassCastException rather than a missing-view
                                                        // message.
                                                        return new NativeAdFullBinding((FrameLayout) view, frameLayout, nativeAdView, frameLayout2);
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
            }
        }
        // Reached only from a failed lookup, with i holding the ID that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
