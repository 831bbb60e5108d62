/*
 * Adapter that implements two callback interfaces around one function object. onSuccess forwards a
 * result to one of MainActivity's update callbacks and e forwards an ActivityResult, with caseId
 * picking the route in both.
 */
package com.android.messenger.color.app.activities;


import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;

import com.android.messenger.color.core.utility.helpers.ImageHelperKt;
import com.facebook.login.LoginFragment;

public final class MainActivityCallback implements sa.g_2, b.b_2 {

    public final jf.l_2 callback;
    public final int caseId;

    public MainActivityCallback(int caseId, jf.l_2 callback) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.caseId) {
            case 0:
                MainActivity.invokeUpdateCallback(this.callback, result);
                break;
            default:
                MainActivity.invokeResumeUpdateCallback(this.callback, result);
                break;
        }
    }

    @Override
    public void e(Object activityResult) {
        switch (this.caseId) {
            case 0:
                // Case 0 lets the image helper handle the result. Any other caseId null-checks the
                // callback, which throws if it is missing, then invokes it directly with the cast
                // ActivityResult.
                ImageHelperKt.handleImageResult(this.callback, (ActivityResult) activityResult);
                break;
            default:
                int i = LoginFragment.t;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback
                        .invoke((ActivityResult) activityResult);
                break;
        }
    }

}
