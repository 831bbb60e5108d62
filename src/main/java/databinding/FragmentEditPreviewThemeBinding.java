/*
 * Inflates and binds the edit preview screen. inflate builds the view tree, looks up each required
 * child by ID in a fixed order, binds the theme info and native ad containers into nested
 * bindings, and stops at the first absent view with a NullPointerException naming it. The nested
 * LayoutThemeInfoBinding, whose bind inflate calls, does the same for the rating section. Both
 * classes keep their views in public final fields, with getRoot returning the top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.Layout;
import app.resources2.ResourceIds;
import app.ui.binding.NativeAdBinding;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_edit_preview_theme: the preview list, the theme info and native ad parts,
 * and the edit and apply buttons.
 */
public final class FragmentEditPreviewThemeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyTextView btnChanged;

    @NonNull
    public final RecyclerView cardPreview;

    @NonNull
    public final LayoutThemeInfoBinding layoutThemeInfo;

    @NonNull
    public final NativeAdBinding nativeContainer;

    @NonNull
    public final MaterialToolbar previewToolbar;

    @NonNull
    public final MyTextView tvApplyTheme;

    public FragmentEditPreviewThemeBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView btnChanged, @NonNull RecyclerView cardPreview, @NonNull LayoutThemeInfoBinding layoutThemeInfo, @NonNull NativeAdBinding nativeContainer, @NonNull MaterialToolbar previewToolbar, @NonNull MyTextView tvApplyTheme) {
        this.rootView = rootView;
        this.btnChanged = btnChanged;
        this.cardPreview = cardPreview;
        this.layoutThemeInfo = layoutThemeInfo;
        this.nativeContainer = nativeContainer;
        this.previewToolbar = previewToolbar;
        this.tvApplyTheme = tvApplyTheme;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditPreviewThemeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters.
        // Attaching is done by hand with addView when asked, and the returned root is the inflated
        // layout itself.
        View root = inflater.inflate(Layout.fragment_edit_preview_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so when a lookup fails and breaks out of the block, id
        // still holds the failing ID. For example, a missing card_preview leaves id at
        // ResourceIds.card_preview for the message below.
        int id = ResourceIds.btn_changed;
        // In this labeled block, each break missingId skips the return and lands on the throw
        // after the block; reaching the return means all six views were found.
        missingId: {
            MyTextView btnChanged = ViewBindings.findChildViewById(root, id);
            if (btnChanged == null) {
                break missingId;
            }
            id = ResourceIds.card_preview;
            RecyclerView cardPreview = ViewBindings.findChildViewById(root, id);
            if (cardPreview == null) {
                break missingId;
            }
            id = ResourceIds.layout_theme_info;
            View layoutThemeInfo = ViewBindings.findChildViewById(root, id);
            if (layoutThemeInfo == null) {
                break missingId;
            }
            // The theme info container is bound straight after its lookup, so a view missing
            // inside it throws from LayoutThemeInfoBinding.bind before native_container or any
            // later ID is checked.
            LayoutThemeInfoBinding themeInfoBinding = LayoutThemeInfoBinding.bind(layoutThemeInfo);
            id = ResourceIds.native_container;
            View nativeContainer = ViewBindings.findChildViewById(root, id);
            if (nativeContainer == null) {
                break missingId;
            }
            NativeAdBinding nativeAdBinding = NativeAdBinding.bind(nativeContainer);
            id = ResourceIds.preview_toolbar;
            MaterialToolbar previewToolbar = ViewBindings.findChildViewById(root, id);
            if (previewToolbar == null) {
                break missingId;
            }
            id = ResourceIds.tv_apply_theme;
            MyTextView tvApplyTheme = ViewBindings.findChildViewById(root, id);
            if (tvApplyTheme == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, after every child was found.
            return new FragmentEditPreviewThemeBinding((ConstraintLayout) root, btnChanged, cardPreview, themeInfoBinding, nativeAdBinding, previewToolbar, tvApplyTheme);
        }
        // Only a break reaches this line, at a point where ViewBindings returned null for the ID
        // then held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Binding for layout_theme_info: the rating row and the help text under it.
     */
    public static final class LayoutThemeInfoBinding implements ViewBinding {

        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final LinearLayout llRate;

        @NonNull
        public final RatingBar ratingIcon;

        @NonNull
        public final TextView themeView;

        @NonNull
        public final TextView tvRating;

        @NonNull
        public final TextView rateText;

        public LayoutThemeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRate, @NonNull RatingBar ratingIcon, @NonNull TextView themeView, @NonNull TextView tvRating, @NonNull TextView rateText) {
            this.rootView = rootView;
            this.llRate = llRate;
            this.ratingIcon = ratingIcon;
            this.themeView = themeView;
            this.tvRating = tvRating;
            this.rateText = rateText;
        }

        @NonNull
        @Override
        public LinearLayout getRoot() {
            return this.rootView;
        }

        @NonNull
        public static LayoutThemeInfoBinding bind(@NonNull View root) {
            // Uses the same labeled-block pattern as inflate over five IDs in the order ll_rate,
            // rating_bar, tv_rate, tv_rating, tv_theme_help_content; id ends up naming the first
            // one not found.
            int id = ResourceIds.ll_rate;
            missingId: {
                LinearLayout llRate = ViewBindings.findChildViewById(root, id);
                if (llRate == null) {
                    break missingId;
                }
                id = ResourceIds.rating_bar;
                RatingBar ratingBar = ViewBindings.findChildViewById(root, id);
                if (ratingBar == null) {
                    break missingId;
                }
                id = ResourceIds.tv_rate;
                TextView tvRate = ViewBindings.findChildViewById(root, id);
                if (tvRate == null) {
                    break missingId;
                }
                id = ResourceIds.tv_rating;
                TextView tvRating = ViewBindings.findChildViewById(root, id);
                if (tvRating == null) {
                    break missingId;
                }
                id = ResourceIds.tv_theme_help_content;
                TextView tvThemeHelpContent = ViewBindings.findChildViewById(root, id);
                if (tvThemeHelpContent == null) {
                    break missingId;
                }
                // The root passed in must itself be a LinearLayout, or this cast throws
                // ClassCastException once all five children are found.
                return new LayoutThemeInfoBinding((LinearLayout) root, llRate, ratingBar, tvRate, tvRating, tvThemeHelpContent);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
    }
}
