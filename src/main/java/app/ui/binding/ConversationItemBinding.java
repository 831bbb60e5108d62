/*
 * One binding type serves two row layouts: a native ad row built by bindAd and a conversation row
 * built by bindConversation. Each factory walks its required child IDs in a fixed order and throws
 * a NullPointerException naming the first one missing. The generic fields hold different views
 * depending on which factory ran, so callers must check variant before casting a field: 0 for the
 * ad row, 2 for the conversation row. getRoot and getContainer both return the root FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConversationItemBinding implements ViewBinding {
    /**
     * Tags which constructor filled the fields: the ad constructor stores its last argument
     * (bindAd passes 0), and the conversation constructor always stores 2.
     */
    public final int variant;
    public final FrameLayout rootView;

    // Shared by the native ad layout and the conversation layout
    public final ImageView imageView;
    /**
     * Ad row: ad_body. Conversation row: conversation_address.
     */
    public final TextView primaryText;
    /**
     * Ad row: ad_call_to_action. Conversation row: conversation_body_short.
     */
    public final TextView secondaryText;
    /**
     * Ad row: ad_headline. Conversation row: conversation_date.
     */
    public final TextView tertiaryText;
    /**
     * Ad row: the ad_stars RatingBar. Conversation row: the conversation_image ImageView.
     */
    public final View extraView;
    /**
     * Ad row: cv_background_native_ads. Conversation row: conversation_badge.
     */
    public final CardView firstCard;
    /**
     * Ad row: the download_progress ProgressBar. Conversation row: the draft_indicator text view.
     */
    public final View statusView;
    /**
     * Ad row: icon_container. Conversation row: pin_indicator.
     */
    public final CardView secondCard;
    /**
     * Ad row: the native_view NativeAdView. Conversation row: the pin_indicator_l RelativeLayout.
     */
    public final ViewGroup innerGroup;
    /**
     * Ad row: shimmer_container. Conversation row: the root FrameLayout itself, so frame and
     * rootView are the same object.
     */
    public final FrameLayout frame;

    /**
     * Ad-row constructor: its parameters keep their concrete widget types but are stored in the
     * wider shared field types, and the variant tag comes in as the last argument.
     */
    public ConversationItemBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, RatingBar ratingBar, CardView cardView, ProgressBar progressBar, CardView cardView2, NativeAdView nativeAdView, FrameLayout frameLayout2, int i) {
        this.variant = i;
        this.rootView = frameLayout;
        this.imageView = imageView;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
        this.extraView = ratingBar;
        this.firstCard = cardView;
        this.statusView = progressBar;
        this.secondCard = cardView2;
        this.innerGroup = nativeAdView;
        this.frame = frameLayout2;
    }

    /**
     * Conversation-row constructor; variant is fixed at 2. Parameter order differs from field
     * order: for example, the sixth parameter (the error image) goes to imageView and the eighth
     * goes to extraView.
     */
    public ConversationItemBinding(FrameLayout frameLayout, MyTextView myTextView, CardView cardView, MyTextView myTextView2, MyTextView myTextView3, ImageView imageView, FrameLayout frameLayout2, ImageView imageView2, MyTextView myTextView4, CardView cardView2, RelativeLayout relativeLayout) {
        this.variant = 2;
        this.rootView = frameLayout;
        this.primaryText = myTextView;
        this.firstCard = cardView;
        this.secondaryText = myTextView2;
        this.tertiaryText = myTextView3;
        this.imageView = imageView;
        this.frame = frameLayout2;
        this.extraView = imageView2;
        this.statusView = myTextView4;
        this.secondCard = cardView2;
        this.innerGroup = relativeLayout;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every variant value returns rootView.
        switch (this.variant) {
            default:
                FrameLayout frameLayout = this.rootView;
                return frameLayout;
        }
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getContainer() {
        return this.rootView;
    }

    /**
     * view must be the root of an already-inflated ad row. It is cast to FrameLayout only after
     * all eleven lookups succeed.
     */
    public static ConversationItemBinding bindAd(View view) {
        int i = ResourceIds.ad_app_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.ad_body;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.ad_call_to_action;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.ad_headline;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = ResourceIds.ad_stars;
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, i);
                        if (ratingBar != null) {
                            i = ResourceIds.ads_mark;
                            // ads_mark must be present but is not kept in the binding.
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = ResourceIds.cv_background_native_ads;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                if (cardView != null) {
                                    i = ResourceIds.download_progress;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                    if (progressBar != null) {
                                        i = ResourceIds.icon_container;
                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                                        if (cardView2 != null) {
                                            i = ResourceIds.native_view;
                                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, i);
                                            if (nativeAdView != null) {
                                                i = ResourceIds.shimmer_container;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                if (frameLayout != null) {
                                                    // The final 0 becomes variant, marking the fields as
                                                    // holding ad-row views.
                                                    return new ConversationItemBinding((FrameLayout) view, imageView, textView, textView2, textView3, ratingBar, cardView, progressBar, cardView2, nativeAdView, frameLayout, 0);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * view must be the root of an inflated conversation row. Eleven IDs are checked in order, from
     * conversation_address to pin_indicator_l, and nine of them are stored.
     */
    public static ConversationItemBinding bindConversation(View view) {
        int i = ResourceIds.conversation_address;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
        if (myTextView != null) {
            i = ResourceIds.conversation_badge;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = ResourceIds.conversation_body_short;
                MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
                if (myTextView2 != null) {
                    i = ResourceIds.conversation_date;
                    MyTextView myTextView3 = (MyTextView) ViewBindings.findChildViewById(view, i);
                    if (myTextView3 != null) {
                        i = ResourceIds.conversation_error;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            // The cast happens mid-chain, so a root that is not a FrameLayout
                            // throws ClassCastException once the first five views are found. The
                            // same reference is later passed as both root and frame.
                            FrameLayout frameLayout = (FrameLayout) view;
                            i = ResourceIds.conversation_holder;
                            // conversation_holder is required but only null-checked and not
                            // stored.
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                i = ResourceIds.conversation_image;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = ResourceIds.draft_indicator;
                                    MyTextView myTextView4 = (MyTextView) ViewBindings.findChildViewById(view, i);
                                    if (myTextView4 != null) {
                                        i = ResourceIds.pin_indicator;
                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                                        if (cardView2 != null) {
                                            i = ResourceIds.pin_indicator_l;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (relativeLayout != null) {
                                                return new ConversationItemBinding(frameLayout, myTextView, cardView, myTextView2, myTextView3, imageView, frameLayout, imageView2, myTextView4, cardView2, relativeLayout);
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
        // i still holds the ID whose lookup returned null, so the message names the exact missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
