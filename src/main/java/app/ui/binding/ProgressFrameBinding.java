/*
 * Pairs a FrameLayout root with a leftFrame FrameLayout, both supplied by the caller; getRoot
 * hands back the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout leftFrame;

    public ProgressFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout leftFrame) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
