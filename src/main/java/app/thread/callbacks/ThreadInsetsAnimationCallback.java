package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.app.fragments.thread.ThreadFragment;

import java.util.List;

import q0.k2_2;
import q0.p1_2;
import q0.x1_2;

/**
 * Reruns the fragment's inset layout from b; c returns insets unchanged.
 */
public final class ThreadInsetsAnimationCallback extends p1_2 {

    public final ThreadFragment fragment;
    
    public ThreadInsetsAnimationCallback(ThreadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final void b(x1_2 animation) {
        int defaultIndex = ThreadFragment.defaultIndex;
        fragment.updateLayoutForInsets();
    }
 
    @Override
    public final k2_2 c(k2_2 insets, List runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        // Insets pass through unchanged on every step; layout changes happen only in b.
        return insets;
    }
}
