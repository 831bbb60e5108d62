/*
 * On each insets pass, the fragment first updates its layout. The insets then go through the
 * view's own onApplyWindowInsets, and that result is returned, so the view's default inset
 * handling still runs.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.WindowInsets;

import com.android.messenger.color.app.fragments.thread.ThreadFragment;

//OnApplyWindowInsetsListener
public final class ThreadInsetsListener implements View.OnApplyWindowInsetsListener {

    public final ThreadFragment fragment;

    public ThreadInsetsListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int defaultIndex = ThreadFragment.defaultIndex;
        ThreadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        fragment.updateLayoutForInsets();
        // Setting this listener replaces the view's default handling, so calling
        // view.onApplyWindowInsets here is what keeps that behavior and its consumed insets.
        return view.onApplyWindowInsets(insets);
    }
}
