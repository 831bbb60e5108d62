package app.ui;

import android.util.Log;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

public final class FcmTokenListener implements TaskCompleteListener {
    @Override
    public final void onComplete(PendingTask task) {
        // Only the outcome is logged; the token value is never read here.
        if (!task.isSuccessful()) {
            Log.i("FCM", "Fetching FCM registration token failed", task.getException());
        } else {
            Log.i("FCM", "token firebase received");
        }
    }

}
