/*
 * Turns the soft keyboard's send action (actionId 4, EditorInfo.IME_ACTION_SEND) into an Enter
 * key-up event dispatched through the activity. It returns true only for that action.
 */
package app.thread.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.messenger.color.app.fragments.thread.ThreadFragment;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;

public final class EditorSendActionListener implements TextView.OnEditorActionListener {

    public final BaseSimpleActivity activity; // $act

    public EditorSendActionListener(BaseSimpleActivity act) {
        this.activity = act;
    }

    @Override // TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int defaultIndex = ThreadFragment.defaultIndex;
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$act");
        boolean flag = false;
        if (actionId == 4) {
            // Only a key-up is made, with no matching key-down. A key listener that acts on the
            // Enter key-up, as EnterKeyListener does, can pick it up.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            flag = true;
        }
        // Returning false for every other action leaves it to the editor's default handling.
        return flag;
    }
}
