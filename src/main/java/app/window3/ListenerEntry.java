/*
 * Pairs one callback and its executor with the activity it watches, plus the last layout info
 * delivered to it; DispatchingListener writes lastInfo and WindowLayoutRegistry.addCallback reads
 * it.
 */
package app.window3;

import android.app.Activity;

import app.window.LayoutInfoConsumer;
import app.window.WindowLayoutInfo2;

import k.ExecutorWrapper;

import p0.Consumer2;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Executor executor;
    public final Consumer2 callback;
    public final Activity activity;
    public WindowLayoutInfo2 lastInfo;

    public ListenerEntry(final Activity activity, final ExecutorWrapper executorWrapper, final LayoutInfoConsumer callback) {
        this.activity = activity;
        this.executor = executorWrapper;
        this.callback = callback;
    }
}
