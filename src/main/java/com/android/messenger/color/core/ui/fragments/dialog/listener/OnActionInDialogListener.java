/*
 * Callback through which a dialog reports an action, with an access code, a result code and a
 * bundle of extra data.
 */
package com.android.messenger.color.core.ui.fragments.dialog.listener;

import android.os.Bundle;

public interface OnActionInDialogListener {
    void onDialogResult(int accessCode, int resultCode, Bundle bundle);
}
