/*
 * Runs one of four thread-screen actions picked by actionId: refresh-and-finish,
 * finish-and-refresh, or one of two confirmation dialogs. Each branch reads the stored activity
 * and fragment and throws NullPointerException through the Intrinsics checks if either is null.
 */
package com.android.messenger.color.app.fragments.thread;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.resources2.StringIds;

import com.android.messenger.color.app.config.ConstantsKt;
import com.android.messenger.color.core.models.Events;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.dialogs.ConfirmationDialog;

import org.greenrobot.eventbus.EventBus;

public final class ThreadActionRunnable implements Runnable {

    public final int actionId;
    public final BaseSimpleActivity activity;
    public final ThreadFragment fragment;

    /**
     * The two constructors differ only in parameter order and set the same three fields.
     */
    public ThreadActionRunnable(ThreadFragment threadFragment, BaseSimpleActivity baseSimpleActivity, int action) {
        actionId = action;
        this.fragment = threadFragment;
        this.activity = baseSimpleActivity;
    }

    @Override
    public final void run() {
        // Passed unchanged to both dialogs as their colour argument.
        Integer dialogColor = -65536;
        int action = this.actionId;
        Activity activity = this.activity;
        ThreadFragment fragment = this.fragment;
        switch (action) {
            // Posts the refresh for this fragment's threadId before finishing the activity.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$act");
                ConstantsKt.postRefreshMessages(2, fragment.threadId);
                activity.finish();
                return;
            // Finishes first, then posts a RefreshMessages event only when the fragment holds a
            // non-null eventBus; with no bus, nothing is posted.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                activity.finish();
                EventBus bus = fragment.eventBus;
                if (bus != null) {
                    bus.post(new Events.RefreshMessages());
                    return;
                }
                return;
            // Builds a dialog with the mobile_data text, 0 as its fifth argument and NoOpAction as
            // the callback.
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$act");
                String string = fragment.getString(StringIds.mobile_data);
                int okId = StringIds.ok;
                Intrinsics.checkNotNull(string);
                new ConfirmationDialog(activity, string, StringIds.proceed_with_deletion, okId, 0, true, "", dialogColor, NoOpAction.INSTANCE);
                return;
            // Covers every actionId other than 0, 1 and 2: the dialog uses enable_mms_content,
            // passes StringIds.no where case 2 passes 0, and uses EnableMmsAction as its callback.
            default:
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String message = fragment.getString(StringIds.enable_mms_content);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                int okTextId = StringIds.ok;
                new ConfirmationDialog(activity, message, StringIds.proceed_with_deletion, okTextId, StringIds.no, true, "", dialogColor, EnableMmsAction.INSTANCE);
                return;
        }
    }

    public ThreadActionRunnable(BaseSimpleActivity baseSimpleActivity, ThreadFragment threadFragment, int action) {
        this.actionId = action;
        this.activity = baseSimpleActivity;
        this.fragment = threadFragment;
    }
}
