/*
 * Fans an update out to every registered entry for the given activity. For each matching entry it
 * records the info as lastInfo, which addCallback replays to later callbacks, and posts an
 * ActivityStarter carrying the entry and the info onto that entry's executor.
 */
package app.window3;

import android.app.Activity;

import app.window.WindowLayoutInfo2;

import e.ActivityStarter;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchingListener implements WindowLayoutListener {
    public final WindowLayoutRegistry registry;

    public DispatchingListener(final WindowLayoutRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onLayoutInfoChanged(final Activity activity, final WindowLayoutInfo2 info) {
        Intrinsics.h(activity, "activity");
        // Iterates a snapshot of the copy-on-write list, so entries added or removed during
        // dispatch neither throw nor appear partway through the loop.
        for (final ListenerEntry next : (CopyOnWriteArrayList<ListenerEntry>) this.registry.entries) {
            if (!Intrinsics.a(next.activity, activity)) {
                continue;
            }

            next.lastInfo = info;
            next.executor.execute(new ActivityStarter(10, next, info));
        }
    }
}
