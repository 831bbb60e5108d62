/*
 * One binding class serves several layouts, told apart by kind. Each factory finds its one
 * required child by id, stores the root as primaryView and that child as secondaryView, and tags
 * the binding with a fixed kind. getRoot switches on kind to cast primaryView to the root type
 * that kind implies, and the as-helpers give typed access to the same view. A root of the wrong
 * type throws ClassCastException, and a missing child throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.MyCompatRadioButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources2.Layout;
import app.resources2.ResourceIds;

public final class ThreadItemBinding implements ViewBinding {

    // Selects which layout variant this binding wraps and so the type of the root view
    public final int kind;
    @NonNull
    public final View primaryView;
    /**
     * The child each factory looked up. In inflate it is the same object as primaryView.
     */
    public final View secondaryView;

    public ThreadItemBinding(@NonNull View primaryView, @Nullable View secondaryView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static ThreadItemBinding bindThreadSuccess(@NonNull View viewRoot) {
        ImageView threadSuccess = ViewBindings.findChildViewById(viewRoot, ResourceIds.thread_success);
        if (threadSuccess != null) {
            // Kind 10 makes getRoot return this view through asRelativeLayout, which matches the
            // cast here.
            return new ThreadItemBinding((RelativeLayout) viewRoot, threadSuccess, 10);
        } else {
            throw new NullPointerException("Missing required view with ID: " + viewRoot.getResources().getResourceName(ResourceIds.thread_success));
        }
    }

    @NonNull
    public static ThreadItemBinding bindRemoveAttachment(@NonNull View viewRoot) {
        ImageView removeAttachmentButton = ViewBindings.findChildViewById(viewRoot, ResourceIds.remove_attachment_button);
        if (removeAttachmentButton != null) {
            // Kind 7 maps to getRoot's CoordinatorLayout case, which matches this cast.
            return new ThreadItemBinding((CoordinatorLayout) viewRoot, removeAttachmentButton, 7);
        } else {
            throw new NullPointerException("Missing required view with ID: " + viewRoot.getResources().getResourceName(ResourceIds.remove_attachment_button));
        }
    }

    @NonNull
    public static ThreadItemBinding bindThreadLoading(@NonNull View viewRoot) {
        CircularProgressIndicator threadLoading = ViewBindings.findChildViewById(viewRoot, ResourceIds.thread_loading);
        if (threadLoading != null) {
            // Kind 9 maps to asLinearLayout in getRoot, which matches this cast.
            return new ThreadItemBinding((LinearLayout) viewRoot, threadLoading, 9);
        } else {
            throw new NullPointerException("Missing required view with ID: " + viewRoot.getResources().getResourceName(ResourceIds.thread_loading));
        }
    }

    @NonNull
    public static ThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root of this layout is itself the radio button, so the one inflated view fills both
        // slots.
        View rootView = inflater.inflate(Layout.radio_button, null, false);
        if (rootView != null) {
            MyCompatRadioButton radioButton = (MyCompatRadioButton) rootView;
            // Kind 12 has no case of its own in getRoot; it falls to the default branch, which
            // casts to MyCompatRadioButton.
            return new ThreadItemBinding(radioButton, radioButton, 12);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // Kinds 0 through 11 each have an explicit case, with 4 and 6 sharing one cast and 5 and 8
        // sharing another. Any other value, including 12 from inflate, is treated as a
        // MyCompatRadioButton. The cast runs on every call, so a kind that does not match
        // primaryView's real type throws ClassCastException here rather than at construction.
        switch (kind) {
            case 0: {
                return asLinearLayout();
            }
            case 1: {
                return (ShapeableImageView) primaryView;
            }
            case 2: {
                return (FrameLayout) primaryView;
            }
            case 3: {
                return asRelativeLayout();
            }
            case 4:
            case 6: {
                return asConstraintLayout();
            }
            case 5:
            case 8: {
                return asMaterialCardView();
            }
            case 7: {
                return (CoordinatorLayout) primaryView;
            }
            case 9: {
                return asLinearLayout();
            }
            case 10: {
                return asRelativeLayout();
            }
            case 11: {
                return (MaterialToolbar) primaryView;
            }
            default: {
                return (MyCompatRadioButton) primaryView;
            }
        }
    }

    /**
     * Casts without checking kind; callers must know the binding holds a LinearLayout, which
     * getRoot assumes for kinds 0 and 9.
     */
    public final LinearLayout asLinearLayout() {
        return (LinearLayout) primaryView;
    }

    /**
     * Casts without checking kind; getRoot relies on this for kinds 3 and 10.
     */
    public final RelativeLayout asRelativeLayout() {
        return (RelativeLayout) primaryView;
    }

    /**
     * Casts without checking kind; getRoot relies on this for kinds 4 and 6.
     */
    public final ConstraintLayout asConstraintLayout() {
        return (ConstraintLayout) primaryView;
    }

    /**
     * Casts without checking kind; getRoot relies on this for kinds 5 and 8.
     */
    public final MaterialCardView asMaterialCardView() {
        return (MaterialCardView) primaryView;
    }
}
