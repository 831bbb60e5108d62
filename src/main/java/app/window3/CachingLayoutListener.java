/*
 * Filters layout updates per activity before forwarding them to a delegate. It remembers the last
 * info sent for each activity in a WeakHashMap, guarded by a lock, and passes on only updates that
 * differ from the remembered one. Keys are weak, so an activity that is otherwise unreachable
 * drops out of the map.
 */
package app.window3;

import android.app.Activity;

import app.window.WindowLayoutInfo2;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CachingLayoutListener implements WindowLayoutListener {
    public final WindowLayoutListener delegate;
    public final ReentrantLock lock;
    public final WeakHashMap cache;

    public CachingLayoutListener(final DispatchingListener delegateListener) {
        this.delegate = delegateListener;
        this.lock = new ReentrantLock();
        this.cache = new WeakHashMap();
    }

    @Override
    public final void onLayoutInfoChanged(final Activity activity, final WindowLayoutInfo2 info) {
        Intrinsics.h(activity, "activity");
        final ReentrantLock lock = this.lock;
        lock.lock();

        try {
            final WeakHashMap map = this.cache;
            // Skip delivery when the info for this activity has not changed
            if (Intrinsics.a(info, map.get(activity))) {
                return;
            }
            final Object put = map.put(activity, info);
        } finally {
            lock.unlock();
        }

        // Called after the lock is released, so the delegate's work never runs while the lock is
        // held.
        this.delegate.onLayoutInfoChanged(activity, info);
    }

    public final void removeActivity(final Activity activity) {
        Intrinsics.h(activity, "activity");
        final Lock lock = this.lock;
        lock.lock();

        try {
            final WeakHashMap map = this.cache;
            // Stores null rather than removing the key; get returns null in both cases, so the
            // next update for this activity is compared against null, as for an activity never
            // seen.
            final Object put = map.put(activity, null);
        } finally {
            lock.unlock();
        }
    }
}
