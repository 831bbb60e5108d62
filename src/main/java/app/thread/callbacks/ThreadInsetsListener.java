package app.thread.callbacks;

import android.view.View;
import android.view.WindowInsets;

import com.android.messenger.color.app.fragments.thread.ThreadFragment;

import nb.f_2;

//OnApplyWindowInsetsListener
public final class ThreadInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * Reruns the fragment's inset layout on every dispatch before normal handling.
     */
    public final ThreadFragment fragment;

    public ThreadInsetsListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int defaultIndex = ThreadFragment.defaultIndex;
        ThreadFragment fragment = this.fragment;
        f_2.h(fragment, "this$0");
        f_2.h(view, "view");
        f_2.h(insets, "insets");
        fragment.updateLayoutForInsets();
        // Returning the view's own result keeps default inset handling for this view.
        return view.onApplyWindowInsets(insets);
    }
}
