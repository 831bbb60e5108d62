/*
 * Relays window-inset animations to the thread fragment by re-laying it out once, when an
 * animation ends. onProgress returns the insets untouched, so there is no per-frame adjustment
 * while the animation runs.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ThreadInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {

    public final ThreadFragment fragment;
    
    public ThreadInsetsAnimationCallback(ThreadFragment fragment) {
        // Mode 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still receive the animation
        // callbacks after this one.
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        int defaultIndex = ThreadFragment.defaultIndex;
        // The layout update runs on every animation end, including animations that did not change
        // the insets the fragment uses.
        fragment.updateLayoutForInsets();
    }
 
    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        return insets;
    }
}
