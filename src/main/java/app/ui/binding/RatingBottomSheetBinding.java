package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for the rating sheet: the stars, the close text and the rating button.
 */
public final class RatingBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvEmojiRate;
    @NonNull
    public final TextView tvLater;

    public RatingBottomSheetBinding(@NonNull LinearLayout root, @NonNull RatingBar ratingBar,
            @NonNull TextView tvEmojiRate, @NonNull TextView tvLater) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.tvEmojiRate = tvEmojiRate;
        this.tvLater = tvLater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout.rating_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = ResourceIds.rating_bar;
        RatingBar ratingBar = ViewBindings.findChildViewById(root, id);
        if (ratingBar != null) {
            id = ResourceIds.tv_emoji_rate;
            TextView tvEmojiRate = ViewBindings.findChildViewById(root, id);
            if (tvEmojiRate != null) {
                id = ResourceIds.tv_later;
                TextView tvLater = ViewBindings.findChildViewById(root, id);
                if (tvLater != null) {
                    return new RatingBottomSheetBinding((LinearLayout) root, ratingBar, tvEmojiRate, tvLater);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
