/*
 * One binding class serves several unrelated layouts by storing a root plus four generic view
 * slots, with type telling which layout filled them and so what each slot holds. The constructors
 * differ only in which argument goes into which slot, and Java's overload choice by static
 * argument types decides that mapping at each call site. inflateExplore inflates a layout and
 * returns type 7, while bindDownloadItem, bindThreadItem and bindOverflowMenu look up children of
 * an existing view and return types 0, 11 and 9. getRoot switches on type to cast rootView to the
 * class that variant uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.android.messenger.color.core.ui.views.PatternTab;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Multi view binding class.
 */
public final class MultiViewBinding implements ViewBinding {
    // Index of the layout variant this binding was created for
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View primaryView;

    @NonNull
    public final View secondaryView;

    @NonNull
    public final View tertiaryView;

    @NonNull
    public final View quaternaryView;

    /**
     * Stores the arguments slot for slot; it is the overload chosen when no more specific one
     * fits, as in bindThreadItem and bindOverflowMenu.
     */
    public MultiViewBinding(
            @NonNull final ViewGroup _rootView,
            @NonNull final View _primaryView,
            @NonNull final View _secondaryView,
            @NonNull final View _tertiaryView,
            @NonNull final View _quaternaryView,
            final int i
    ) {
        this.type = i;
        this.rootView = _rootView;
        this.primaryView = _primaryView;
        this.secondaryView = _secondaryView;
        this.tertiaryView = _tertiaryView;
        this.quaternaryView = _quaternaryView;

    }

    /**
     * Chosen over the first constructor when the third and fifth arguments are statically
     * TextViews, as in inflateExplore; the third argument then lands in quaternaryView and the
     * fifth in tertiaryView.
     */
    public MultiViewBinding(
            @NonNull final ViewGroup _rootView,
            @NonNull final View _primaryView,
            @NonNull final TextView _quaternaryView,
            @NonNull final View _secondaryView,
            @NonNull final TextView _tertiaryView,
            final int i
    ) {
        this.type = i;
        this.rootView = _rootView;
        this.primaryView = _primaryView;
        this.quaternaryView = _quaternaryView;
        this.secondaryView = _secondaryView;
        this.tertiaryView = _tertiaryView;
    }

    /**
     * Matches bindDownloadItem's argument types exactly, which routes the progress bar to
     * secondaryView and the circle layout to primaryView rather than keeping argument order.
     */
    public MultiViewBinding(
            @NonNull final ConstraintLayout _rootView,
            @NonNull final ProgressBar _progressBar,
            @NonNull final AppCompatImageView _circleImageView,
            @NonNull final ConstraintLayout _rootCircleLayout,
            @NonNull final TextView _titleTextView,
            final int i
    ) {
        this.type = i;
        this.rootView = _rootView;
        this.secondaryView = _progressBar;
        this.tertiaryView = _circleImageView;
        this.primaryView = _rootCircleLayout;
        this.quaternaryView = _titleTextView;
    }

    public MultiViewBinding(
            @NonNull final FrameLayout _rootView,
            @NonNull final FrameLayout _rootFrameLayout,
            @NonNull final RelativeLayout _adsMark,
            @NonNull final TextView _titleTextView,
            @NonNull final TextView _accountTextView
    ) {
        // Fixes type 12, for which getRoot casts rootView to FrameLayout; the title and account
        // texts go to quaternaryView and tertiaryView.
        this.type = 12;
        this.rootView = _rootView;
        this.primaryView = _rootFrameLayout;
        this.secondaryView = _adsMark;
        this.quaternaryView = _titleTextView;
        this.tertiaryView = _accountTextView;
    }

    public MultiViewBinding(
            @NonNull final ConstraintLayout _rootView,
            @NonNull final TextView _titleTextView,
            @NonNull final MyTextView _textView,
            @NonNull final MyTextView _subTextView,
            @NonNull final MyTextView _fifthView
    ) {
        // Fixes type 6, which getRoot serves through getConstraintLayout.
        this.type = 6;
        this.rootView = _rootView;
        this.quaternaryView = _titleTextView;
        this.primaryView = _textView;
        this.secondaryView = _subTextView;
        this.tertiaryView = _fifthView;
    }

    public MultiViewBinding(
            @NonNull final PatternTab _patternTab,
            @NonNull final PatternTab _constraintLayout,
            @NonNull final AppCompatImageView _appCompatImageView,
            @NonNull final MyTextView _pattern,
            @NonNull final PatternLockView _patternLockView
    ) {
        // Fixes type 14; getRoot returns the PatternTab root, and the lock view sits in
        // quaternaryView.
        this.type = 14;
        this.rootView = _patternTab;
        this.primaryView = _constraintLayout;
        this.tertiaryView = _appCompatImageView;
        this.secondaryView = _pattern;
        this.quaternaryView = _patternLockView;
    }

    /**
     * Get the view as relative layout.
     */
    public final RelativeLayout getRelativeLayout() {
        // Every branch casts rootView, so this only succeeds when rootView is a RelativeLayout, as
        // for types 9 and 11 from the binders; otherwise the cast throws ClassCastException.
        switch (this.type) {
            case 1:
                return (RelativeLayout) this.rootView;
            case 3:
                return (RelativeLayout) this.rootView;
            case 9:
                return (RelativeLayout) this.rootView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }

    /**
     * Get the view as constraint layout.
     */
    public final ConstraintLayout getConstraintLayout() {
        // Like getRelativeLayout, each branch reads rootView, so the result depends only on
        // rootView being a ConstraintLayout, as for types 0 and 7.
        switch (this.type) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Get the view as card view.
     */
    public final CardView getCardView() {
        // Same pattern for CardView; getRoot also lands here for any type outside 0 to 14.
        switch (this.type) {
            case 10:
                return (CardView) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Each case returns rootView cast to that variant's class, directly or through a typed
        // getter; for example a bindThreadItem binding (type 11) goes through getRelativeLayout.
        switch (this.type) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getRelativeLayout();
            case 2:
                return (ScrollView) this.rootView;
            case 3:
                return getRelativeLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getConstraintLayout();
            case 6:
                return getConstraintLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return (MaterialCardView) this.rootView;
            case 9:
                return getRelativeLayout();
            case 10:
                return getCardView();
            case 11:
                return getRelativeLayout();
            case 12:
                return (FrameLayout) this.rootView;
            case 13:
                return getConstraintLayout();
            case 14:
                return (PatternTab) this.rootView;
            default:
                return getCardView();
        }
    }

    /**
     * Inflate the explore view.
     */
    @NonNull
    public static MultiViewBinding inflateExplore(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so the inflated root is not added to parent and the caller must
        // add getRoot() itself.
        View root = inflater.inflate(
                Layout.item_group_theme_explore_layout,
                parent,
                false
        );

        // Start view lookup. Throw exception if any view is missing.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null; id keeps that ID for the
            // message below.
            id = ResourceIds.group_theme;
            RecyclerView groupTheme = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (groupTheme == null) {
                break missingId;
            }

            id = ResourceIds.tv_see_all;
            TextView seeAll = (TextView) ViewBindings.findChildViewById(root, id);
            if (seeAll == null) {
                break missingId;
            }

            id = ResourceIds.tv_star;
            TextView star = (TextView) ViewBindings.findChildViewById(root, id);
            if (star == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // The TextView arguments select the second constructor, so seeAll is stored in
            // quaternaryView, star in secondaryView and title in tertiaryView; the root must be a
            // ConstraintLayout or this cast throws.
            return new MultiViewBinding(
                    (ConstraintLayout) root,
                    groupTheme,
                    seeAll,
                    star,
                    title,
                    7
            );
        }

        // Lookup failed. Throw exception with missing view ID.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Look up the views of the download item that is being bound.
     */
    @NonNull
    public static MultiViewBinding bindDownloadItem(@NonNull View view) {
        // id always holds the lookup in progress, so a null progress bar, icon or title is
        // reported by its own ID.
        int id;
        missingId:
        {
            id = ResourceIds.download_progress;

            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }

            id = ResourceIds.ic_download;
            AppCompatImageView circleImage =
                    (AppCompatImageView) ViewBindings.findChildViewById(view, id);

            if (circleImage == null) {
                break missingId;
            }

            // The root is cast only after the first two lookups pass, so a missing child is
            // reported before a wrong root class could throw.
            ConstraintLayout rootCircleLayout = (ConstraintLayout) view;

            id = ResourceIds.title_button;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The same ConstraintLayout fills both rootView and primaryView; type 0 makes getRoot
            // return it through getConstraintLayout.
            return new MultiViewBinding(
                    rootCircleLayout,
                    progress,
                    circleImage,
                    rootCircleLayout,
                    title,
                    0
            );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires the date-time text, SIM icon and SIM number, in that order, and throws naming the
     * first one absent.
     */
    @NonNull
    public static MultiViewBinding bindThreadItem(@NonNull View view) {
        int id;
        missingId:
        {
            id = ResourceIds.thread_date_time;
            MyTextView dateTimeText = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (dateTimeText == null) {
                break missingId;
            }

            RelativeLayout root = (RelativeLayout) view;
            id = ResourceIds.thread_sim_icon;
            ImageView simIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (simIconImage == null) {
                break missingId;
            }

            id = ResourceIds.thread_sim_number;
            TextView simNumberText = (TextView) ViewBindings.findChildViewById(view, id);
            if (simNumberText == null) {
                break missingId;
            }

            // The RelativeLayout third argument rules out the TextView overload, so the first
            // constructor stores the root in both rootView and secondaryView, the date in
            // primaryView, the icon in tertiaryView and the number in quaternaryView.
            return new MultiViewBinding(
                    root,
                    dateTimeText,
                    root,
                    simIconImage,
                    simNumberText,
                    11
            );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MultiViewBinding bindOverflowMenu(@NonNull View view) {
        int id;
        missingId:
        {
            // Unlike the other binders, the root is cast before any lookup, so a root that is not
            // a RelativeLayout throws ClassCastException ahead of the missing-ID check.
            RelativeLayout root = (RelativeLayout) view;
            id = ResourceIds.manage_blocked_keyword_title;
            MyTextView managedKeywordText = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (managedKeywordText == null) {
                break missingId;
            }

            id = ResourceIds.overflow_menu_anchor;
            View overflowAnchor = ViewBindings.findChildViewById(view, id);
            if (overflowAnchor == null) {
                break missingId;
            }

            id = ResourceIds.overflow_menu_icon;
            ImageView overflowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (overflowIcon == null) {
                break missingId;
            }

            // Stores the root twice, in rootView and primaryView, then the keyword title, anchor
            // and icon in secondaryView, tertiaryView and quaternaryView; type 9 resolves through
            // getRelativeLayout.
            return new MultiViewBinding(
                    root,
                    root,
                    managedKeywordText,
                    overflowAnchor,
                    overflowIcon,
                    9
            );
        }
        // Only reached by a break, so id is the ID whose lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
