/*
 * Logs the result of an FCM token request under the tag FCM: a failure with the task's exception,
 * a success with a fixed message that leaves out the token itself.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.i("FCM", "Fetching FCM registration token failed", task.getException());
        } else {
            Log.i("FCM", "token firebase received");
        }
    }

}
