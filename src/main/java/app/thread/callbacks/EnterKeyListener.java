/*
 * Sends the fragment's message when Enter is released on the watched view, and consumes that
 * event. Other keys and the Enter key-down return false, so they keep their normal handling.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.View;

import com.android.messenger.color.app.fragments.thread.ThreadFragment;

//OnKeyListener
public final class EnterKeyListener implements View.OnKeyListener {

    public final ThreadFragment fragment;

    public EnterKeyListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override // View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int defaultIndex = ThreadFragment.defaultIndex;
        ThreadFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Acting only on ACTION_UP sends once per press rather than once for the down and once for
        // the up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.sendMessage();
            return true;
        }
        return false;
    }
}
