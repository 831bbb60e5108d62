/*
 * One class covers two different layouts, and which fields are filled depends on the constructor
 * used. The LinearLayout form sets the three rating views, and the CardView form sets the seven
 * dialog views. inflate builds only the rating sheet and may add it to parent. It then checks the
 * rating bar, emoji text and later text in that order before choosing the first constructor. Code
 * that reads a field must know which form it holds, because a field of the other form reads null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for two layouts: the rating sheet (the stars, the close text and the rating button) and
 * the setup-failed dialog (set-default button, terms box and link, animation, title and text).
 * Each constructor fills its own layout's fields; the other layout's stay null.
 */
public final class RatingBottomSheetBinding implements ViewBinding {
    /**
     * Typed as ViewGroup because the two forms have different roots: a LinearLayout for the rating
     * sheet and a CardView for the dialog. getRoot returns it as is, so callers need a cast to
     * reach either concrete type.
     */
    @NonNull
    public final ViewGroup root;
    public final RatingBar ratingBar;
    public final TextView tvEmojiRate;
    public final TextView tvLater;
    public final AppCompatButton btnSetDefault;
    public final MaterialCheckBox checkBox;
    public final LinearLayout llPolicy;
    public final LottieAnimationView lottieAnimation;
    public final MyTextView setupFailed;
    public final TextView tvContent;
    public final TextView tvTermOfServiceAndPolice;

    public RatingBottomSheetBinding(@NonNull LinearLayout root, @NonNull RatingBar ratingBar,
            @NonNull TextView tvEmojiRate, @NonNull TextView tvLater) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.tvEmojiRate = tvEmojiRate;
        this.tvLater = tvLater;
        this.btnSetDefault = null;
        this.checkBox = null;
        this.llPolicy = null;
        this.lottieAnimation = null;
        this.setupFailed = null;
        this.tvContent = null;
        this.tvTermOfServiceAndPolice = null;
    }

    /**
     * The dialog form has no inflate or bind here. Its caller must find the seven views itself and
     * pass each one non-null.
     */
    public RatingBottomSheetBinding(@NonNull CardView root, @NonNull AppCompatButton btnSetDefault,
            @NonNull MaterialCheckBox checkBox, @NonNull LinearLayout llPolicy,
            @NonNull LottieAnimationView lottieAnimation, @NonNull MyTextView setupFailed,
            @NonNull TextView tvContent, @NonNull TextView tvTermOfServiceAndPolice) {
        this.root = root;
        this.ratingBar = null;
        this.tvEmojiRate = null;
        this.tvLater = null;
        this.btnSetDefault = btnSetDefault;
        this.checkBox = checkBox;
        this.llPolicy = llPolicy;
        this.lottieAnimation = lottieAnimation;
        this.setupFailed = setupFailed;
        this.tvContent = tvContent;
        this.tvTermOfServiceAndPolice = tvTermOfServiceAndPolice;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return root;
    }

    @NonNull
    public static RatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false lets the root take layout parameters built
        // from parent. The attach is then done by hand just below, so the view is added only once.
        View root = inflater.inflate(Layout.rating_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id follows the lookups so that the exception names the first missing view. For example,
        // with the rating bar present and tv_emoji_rate absent, the message names tv_emoji_rate.
        int id = ResourceIds.rating_bar;
        RatingBar ratingBar = ViewBindings.findChildViewById(root, id);
        if (ratingBar != null) {
            id = ResourceIds.tv_emoji_rate;
            TextView tvEmojiRate = ViewBindings.findChildViewById(root, id);
            if (tvEmojiRate != null) {
                id = ResourceIds.tv_later;
                TextView tvLater = ViewBindings.findChildViewById(root, id);
                if (tvLater != null) {
                    // The cast requires the rating layout's root to be a LinearLayout, the type
                    // the first constructor's parameter takes.
                    return new RatingBottomSheetBinding((LinearLayout) root, ratingBar, tvEmojiRate, tvLater);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
