/*
 * Runs callbacks with attention to the calling thread. ensureBackgroundThread starts a new thread
 * when called on the main thread and otherwise invokes the callback directly on the caller's
 * thread, while runCallback always invokes its callback synchronously on the current thread.
 */
package com.android.messenger.color.core.utility.helpers;

import android.os.Looper;

import app.ui.DelayedAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadHelperKt {
    public static void runCallback(Function0 callback) {
        ensureBackgroundThreadLambda(callback);

    }

    public static final void ensureBackgroundThread(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (isOnMainThread()) {
            new Thread(new DelayedAction(1, callback)).start();
        } else {
            callback.invoke();
        }
    }

    private static final void ensureBackgroundThreadLambda(Function0 callback) {

        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    public static final boolean isOnMainThread() {
        // A thread without a Looper gets null from myLooper, so it counts as not being the main
        // thread.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }
}
