/*
 * Pairs a FrameLayout root with a second FrameLayout, topFrame, both supplied by the caller;
 * getRoot returns the root so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    public ContentFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout topFrame) {
        this.rootView = rootView;
        this.topFrame = topFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
