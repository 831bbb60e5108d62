/*
 * Holds the views of a native ad container: a FrameLayout root, the NativeAdView, a shimmer
 * placeholder, a rating bar and a media frame. bind verifies that the full set of ad children
 * exists under an existing view but keeps only four of them, producing type 1; a second
 * constructor makes type 3, where the same fields carry other view classes. getRoot and
 * getRootLayout return rootView regardless of type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.ResourceIds;

public final class NativeAdBinding implements ViewBinding {
    // Index of the layout variant this binding was created for
    public final int type;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as View because type 3 stores a shimmer layout here instead of a RatingBar.
     */
    public final View ratingBar;

    /**
     * Left null by the type 3 constructor, which never sets it.
     */
    public FrameLayout frameMedia;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Holds a FrameLayout for type 1 and a TextView for type 3.
     */
    @NonNull
    public final View shimmerContainer;

    public NativeAdBinding(
            @NonNull final FrameLayout _rootView,
            @NonNull final RatingBar _ratingBar,
            @NonNull final FrameLayout _frameMedia,
            @NonNull final NativeAdView _nativeAdView,
            @NonNull final FrameLayout _shimmerContainer,
            final int _type
    ) {
        type = _type;
        rootView = _rootView;
        ratingBar = _ratingBar;
        frameMedia = _frameMedia;
        nativeAdView = _nativeAdView;
        shimmerContainer = _shimmerContainer;
    }

    public NativeAdBinding(
            @NonNull final FrameLayout _rootView,
            @NonNull final NativeAdView _nativeAdView,
            @NonNull final TextView _textView,
            @NonNull final ShimmerFrameLayout _ratingBar
    ) {
        // Sets type 3; the TextView goes to shimmerContainer and the shimmer layout to ratingBar,
        // and frameMedia is left unassigned.
        type = 3;
        rootView = _rootView;
        nativeAdView = _nativeAdView;
        shimmerContainer = _textView;
        ratingBar = _ratingBar;
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (type) {
            default:
                return rootView;
        }
    }

    /**
     * Checks thirteen children in a fixed order and stops at the first missing one; most are only
     * tested for presence and then dropped, while the rating bar, media frame, ad view and shimmer
     * frame are kept.
     */
    @NonNull
    public static NativeAdBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ResourceIds.ad_app_icon;
            // The cast only sets the static type for the null check; the result is not kept.
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.ad_body;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.ad_call_to_action;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.ad_headline;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.ad_media;
            if ((MediaView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.ad_stars;
            // The rating bar is kept for the binding, unlike the lookups before it.
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ResourceIds.ads_mark;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.download_progress;
            if ((ProgressBar) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.frame_media;
            FrameLayout frameMedia = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameMedia == null) {
                break missingId;
            }

            id = ResourceIds.icon_container;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.media_image_blur;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = ResourceIds.native_view;
            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = ResourceIds.shimmer_container;
            FrameLayout shimmerLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout; it is cast only here, after all thirteen lookups
            // succeed.
            return new NativeAdBinding(
                    (FrameLayout) view,
                    ratingBar,
                    frameMedia,
                    nativeAdView,
                    shimmerLayout,
                    1
            );
        }
        // id still names the lookup that returned null, so the message points at the first missing
        // child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
