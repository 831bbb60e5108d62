/*
 * Pairs two text views, the first of which is the binding root itself, so getRoot returns a text
 * view rather than a layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Text pair view binding class.
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final MyTextView rootView;

    @NonNull
    public final MyTextView secondText;

    /**
     * Stores both views as given; neither is looked up or checked here.
     */
    public TextPairBinding(
            @NonNull final MyTextView _rootView,
            @NonNull final MyTextView __secondText
    ) {
        rootView = _rootView;
        secondText = __secondText;
    }

    /**
     * Gets the root view.
     *
     * @return the root text view.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
