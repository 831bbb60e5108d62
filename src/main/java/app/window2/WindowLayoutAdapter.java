/*
 * Implements w2.a_2 without keeping any registration: b hands a task built from the listener to
 * the given executor, and a only checks its callback for null.
 */
package app.window2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.window.LayoutInfoConsumer;

import executor.ExecutorWrapper;

import function.Consumer2;

import org.jetbrains.annotations.NotNull;

public final class WindowLayoutAdapter implements w2.a_2 {
    @Override
    public final void b(
        @NotNull Activity context,
        @NotNull ExecutorWrapper executorWrapper,
        @NotNull LayoutInfoConsumer listener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The task runs on the executor's thread, not the caller's.
        executorWrapper.execute(new androidx.activity.d_2(listener, 10));
    }

    @Override
    public final void a(@NotNull Consumer2 consumer2) {
        Intrinsics.checkNotNullParameter(consumer2, "callback");
    }
}
