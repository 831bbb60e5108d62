/*
 * Shares one holder among several row layouts, storing a root, a body view, three generic slots
 * and a title text, with type marking which layout filled them. Constructors differ in which
 * argument goes where and which type they set; bindSearchResult fills type 2 from a RelativeLayout
 * row and bindNetworkError fills type 5 from a LinearLayout error view. getRoot switches on type
 * to cast rootView to that layout's class, using getLinearContainer for the LinearLayout variants.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.ResourceIds;

public final class SearchResultBinding implements ViewBinding {
    // Index of the layout variant this binding was created for
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View bodyView;

    @NonNull
    public final View primaryView;

    @NonNull
    public final View secondaryView;

    @NonNull
    public final View tertiaryView;

    @NonNull
    public final TextView titleText;

    /**
     * General constructor; the caller picks _type, which must match rootView's class for getRoot's
     * cast to succeed.
     */
    public SearchResultBinding(
            @NonNull final ViewGroup _rootView,
            @NonNull final View _bodyView,
            @NonNull final View _primaryView,
            @NonNull final View _secondaryView,
            @NonNull final MyTextView _tertiaryView,
            @NonNull final MyTextView _titleText,
            final int _type
    ) {
        this.type = _type;
        this.rootView = _rootView;
        this.bodyView = _bodyView;
        this.primaryView = _primaryView;
        this.secondaryView = _secondaryView;
        this.tertiaryView = _tertiaryView;
        this.titleText = _titleText;
    }

    /**
     * Takes a CardView root with a caller-chosen type; getRoot returns it as a CardView when that
     * type is 4.
     */
    public SearchResultBinding(
            @NonNull final CardView _rootView,
            @NonNull final ImageView _primaryView,
            @NonNull final View _bodyView,
            @NonNull final TextView _secondaryView,
            @NonNull final TextView _tertiaryView,
            @NonNull final TextView _titleText,
            final int _type
    ) {
        this.type = _type;
        this.rootView = _rootView;
        this.primaryView = _primaryView;
        this.bodyView = _bodyView;
        this.secondaryView = _secondaryView;
        this.tertiaryView = _tertiaryView;
        this.titleText = _titleText;
    }

    public SearchResultBinding(
            @NonNull final RelativeLayout _rootView,
            @NonNull final MyTextView _tertiaryView,
            @NonNull final RelativeLayout _bodyView,
            @NonNull final ImageView _primaryView,
            @NonNull final MyTextView _titleText,
            @NonNull final MyTextView _secondaryView
    ) {
        // Fixes type 2, so getRoot casts the root back to RelativeLayout; the same RelativeLayout
        // may also be passed as _bodyView, as bindSearchResult does.
        this.type = 2;
        this.rootView = _rootView;
        this.tertiaryView = _tertiaryView;
        this.bodyView = _bodyView;
        this.primaryView = _primaryView;
        this.titleText = _titleText;
        this.secondaryView = _secondaryView;
    }

    public SearchResultBinding(
            @NonNull final FrameLayout _rootView,
            @NonNull final ImageView _primaryView,
            @NonNull final FrameLayout _bodyView,
            @NonNull final RelativeLayout _tertiaryView,
            @NonNull final ImageView _secondaryView,
            @NonNull final TextView _titleText
    ) {
        // Fixes type 3, for which getRoot casts rootView to FrameLayout.
        this.type = 3;
        this.rootView = _rootView;
        this.primaryView = _primaryView;
        this.bodyView = _bodyView;
        this.tertiaryView = _tertiaryView;
        this.secondaryView = _secondaryView;
        this.titleText = _titleText;
    }

    public SearchResultBinding(
            @NonNull final LinearLayout _rootView,
            @NonNull final AppCompatButton _secondaryView,
            @NonNull final AppCompatTextView _tertiaryView,
            @NonNull final ImageView _primaryView,
            @NonNull final LinearLayout _bodyView,
            @NonNull final AppCompatTextView _titleText
    ) {
        // Fixes type 5, for which getRoot goes through getLinearContainer.
        this.type = 5;
        this.rootView = _rootView;
        this.secondaryView = _secondaryView;
        this.tertiaryView = _tertiaryView;
        this.primaryView = _primaryView;
        this.bodyView = _bodyView;
        this.titleText = _titleText;
    }

    /**
     * Each branch casts rootView, so this succeeds only when rootView is a LinearLayout, as for
     * type 5 from bindNetworkError; for other variants the cast throws ClassCastException.
     */
    public final LinearLayout getLinearContainer() {
        switch (this.type) {
            case 0:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Types 0, 5 and any value outside 0 to 6 go through getLinearContainer; the rest cast
        // rootView directly, so a type 2 binding from bindSearchResult yields its RelativeLayout.
        switch (this.type) {
            case 0:
                return getLinearContainer();
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (RelativeLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (CardView) this.rootView;
            case 5:
                return getLinearContainer();
            case 6:
                return (MaterialCardView) this.rootView;
            default:
                return getLinearContainer();
        }
    }

    /**
     * Looks up date, image, snippet and title in order; id follows each attempt so the thrown
     * message names the first missing one.
     */
    @NonNull
    public static SearchResultBinding bindSearchResult(@NonNull View view) {
        int id;
        missingId:
        {
            id = ResourceIds.search_result_date;
            MyTextView date = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (date == null) {
                break missingId;
            }

            // The root is cast after the date is found, so a missing date is reported even when
            // the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) view;
            id = ResourceIds.search_result_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.search_result_snippet;
            MyTextView snippet = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (snippet == null) {
                break missingId;
            }

            id = ResourceIds.search_result_title;
            MyTextView title = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Matches the type 2 constructor exactly: the container is stored as rootView and
            // bodyView, the date in tertiaryView, the image in primaryView, the snippet in
            // titleText and the title in secondaryView.
            return new SearchResultBinding(
                    container,
                    date,
                    container,
                    image,
                    snippet,
                    title
            );
        }
        // Same error path: id is the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires the settings button, message text, no-data image and title, in that order, under a
     * LinearLayout root.
     */
    @NonNull
    public static SearchResultBinding bindNetworkError(@NonNull View view) {
        int id;
        missingId:
        {
            id = ResourceIds.btn_net_work_setting;
            AppCompatButton networkSettingButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (networkSettingButton == null) {
                break missingId;
            }

            id = ResourceIds.content_network_error;
            AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = ResourceIds.iv_no_data;
            ImageView noDataImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (noDataImageView == null) {
                break missingId;
            }

            // view as LinearLayout
            LinearLayout container = (LinearLayout) view;
            id = ResourceIds.title_network_error;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) {
                break missingId;
            }

            // These static types select the type 5 constructor: button in secondaryView, message
            // in tertiaryView, image in primaryView, the container as both rootView and bodyView,
            // and the title in titleText.
            return new SearchResultBinding(
                    container,
                    networkSettingButton,
                    contentTextView,
                    noDataImageView,
                    container,
                    titleTextView
            );
        }
        // Only a failed lookup reaches here, with id holding the ID that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
