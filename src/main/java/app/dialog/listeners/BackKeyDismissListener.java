/*
 * Key listener for a dialog that reports key code 4, the Android back key, as handled and lets
 * every other key through, so back presses do not reach the dialog's default handling.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.android.messenger.color.app.dialogs.VerifyAppDialogFragment;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    /**
     * Value picked by whoever creates the listener; onKey branches on whether it is zero.
     */
    public final int type;

    public BackKeyDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int type = this.type;
        boolean z = true;
        if (type != 0) {
            int code = VerifyAppDialogFragment.DEFAULT_CODE;
            if (keyCode != 4) {
                z = false;
            }
            return z;
        }
        if (keyCode != 4) {
            z = false;
        }
        return z;
    }
}
