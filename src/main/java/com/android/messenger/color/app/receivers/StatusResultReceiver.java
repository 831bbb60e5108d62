/*
 * Base receiver that turns a broadcast's result code into one of two callbacks, run through
 * ThreadHelperKt.ensureBackgroundThread: Activity.RESULT_OK goes to onStatusSuccess, every other
 * code to onStatusError.
 */
package com.android.messenger.color.app.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.messenger.color.core.utility.helpers.ThreadHelperKt;

public abstract class StatusResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The result code belongs to the broadcast being delivered, so it is read here in
        // onReceive and captured by the task.
        final int code = getResultCode();
        ThreadHelperKt.ensureBackgroundThread(() -> {
            if (code == Activity.RESULT_OK) {
                onStatusSuccess(context, intent, code);
            } else {
                onStatusError(context, intent, code);
            }
            return null;
        });
    }

    public abstract void onStatusSuccess(Context context, Intent intent, int resultCode);

    public abstract void onStatusError(Context context, Intent intent, int resultCode);
}
