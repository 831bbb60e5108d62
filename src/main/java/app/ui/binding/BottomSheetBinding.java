/*
 * Wraps several bottom-sheet and dialog layouts in one holder, with type recording which variant
 * built it and so which class each of rootView, contentView and titleView holds. bind yields type
 * 1 from an existing view, inflate builds dialog_message as type 2, and the card constructor fixes
 * type 5. The typed getters and getRoot cast the fields back according to type, so each getter
 * works only for the variants whose field really holds that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.Layout;
import app.resources2.ResourceIds;

public final class BottomSheetBinding implements ViewBinding {
    // Index of the layout variant this binding was created for
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View titleView;

    public BottomSheetBinding(
            @NonNull final ViewGroup _root,
            @NonNull final View _contentView,
            @NonNull final View _titleView,
            final int _type
    ) {
        this.type = _type;
        this.rootView = _root;
        this.contentView = _contentView;
        this.titleView = _titleView;
    }

    // The root goes to contentView and the container to rootView in this variant
    public BottomSheetBinding(
            @NonNull final ViewGroup _root,
            @NonNull final LinearLayout _container,
            @NonNull final View _titleView,
            final int _type
    ) {
        // Java picks this overload whenever the second argument is statically a LinearLayout, so
        // the first argument lands in contentView, not rootView.
        this.type = _type;
        this.contentView = _root;
        this.rootView = _container;
        this.titleView = _titleView;
    }

    public BottomSheetBinding(
            @NonNull final MaterialCardView _root,
            @NonNull final View _titleView,
            @NonNull final MaterialCardView _contentView
    ) {
        // getRoot answers type 5 by casting rootView to MaterialCardView.
        this.type = 5;
        this.rootView = _root;
        this.titleView = _titleView;
        this.contentView = _contentView;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups run content holder first, then title, and id holds the one being tried, so a
            // null result carries that ID to the error below.
            id = ResourceIds.bottom_sheet_content_holder;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.bottom_sheet_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout argument selects the swapped constructor: the ConstraintLayout root
            // goes to contentView and the container to rootView, which getConstraintLayout and
            // getContainer rely on for type 1.
            return new BottomSheetBinding(
                    (ConstraintLayout) view,
                    container,
                    title,
                    1
            );
        }

        // Reached only through a break, so id still holds the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() in a
        // hierarchy itself.
        View root = inflater.inflate(Layout.dialog_message, null, false);

        int id;
        missingId:
        {
            id = ResourceIds.message;
            MyTextView message = (MyTextView) ViewBindings.findChildViewById(root, id);
            if (message == null) {
                break missingId;
            }

            // The message view is not a LinearLayout, so the first constructor runs: the
            // ScrollView becomes both rootView and titleView, and the message becomes contentView.
            ScrollView scrollView = (ScrollView) root;
            return new BottomSheetBinding(
                    scrollView,
                    message,
                    scrollView,
                    2
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch casts rootView, so this succeeds only when rootView is a LinearLayout, as for
     * type 1; on type 2 rootView holds a ScrollView and the cast throws ClassCastException.
     */
    public final LinearLayout getContainer() {
        switch (this.type) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Type 2 reads rootView; any other type reads contentView, which for type 1 is a
     * ConstraintLayout and would not pass the cast.
     */
    public final ScrollView getScrollView() {
        switch (this.type) {
            case 2:
                return (ScrollView) this.rootView;
            default:
                return (ScrollView) this.contentView;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (this.type) {
            case 1:
                return (ConstraintLayout) this.contentView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Resolves the root per type: type 1 returns the ConstraintLayout from contentView, type 2
        // the ScrollView from rootView, and any type outside 0 to 6 casts rootView to
        // RelativeLayout.
        switch (this.type) {
            case 0:
                return getContainer();
            case 1:
                return getConstraintLayout();
            case 2:
                return getScrollView();
            case 3:
                return getScrollView();
            case 4:
                return getContainer();
            case 5:
                return (MaterialCardView) this.rootView;
            case 6:
                return getConstraintLayout();
            default:
                return (RelativeLayout) this.rootView;
        }
    }

}
