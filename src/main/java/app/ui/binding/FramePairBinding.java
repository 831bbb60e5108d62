/*
 * Pairs a root FrameLayout with a second FrameLayout and returns the root for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stores both views as given, without lookup or null check.
     */
    public FramePairBinding(
            @NonNull final FrameLayout _root,
            @NonNull final FrameLayout _frameLayout
    ) {
        rootView = _root;
        frameLayout = _frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
