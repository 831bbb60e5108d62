/*
 * Fans out window layout updates for one activity. The window extension calls accept with a raw
 * WindowLayoutInfo, which is converted against the activity context, cached, and passed to each
 * registered listener in the order the listeners were added. A ReentrantLock guards both the cache
 * and the listener set. A listener added after an update receives the cached value at once.
 */
package app.window2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import app.window.LayoutInfoConsumer;
import app.window.WindowLayoutInfo2;

import function.Consumer2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class ActivityWindowLayoutTracker implements Consumer2, Consumer {
    public final Context context;
    public final LinkedHashSet listeners;
    public final ReentrantLock lock;
    /**
     * Null until the first update, so listeners added before then get nothing until an update
     * arrives.
     */
    public WindowLayoutInfo2 windowLayoutInfo;

    @Override
    public void accept(Object value) {
        this.updateWindowLayoutInfo((WindowLayoutInfo)value);
    }

    public ActivityWindowLayoutTracker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = (Context)activity;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public final void addListener(LayoutInfoConsumer listener) {
        this.lock.lock();

        try {
            WindowLayoutInfo2 info = this.windowLayoutInfo;
            if (info != null) {
                // Runs inside the lock, before the listener joins the set, so a concurrent update
                // cannot deliver the same value twice. Re-adding a listener that is already
                // present delivers the cached value again, but the set keeps only one copy.
                listener.accept(info);
            }

            this.listeners.add(listener);
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    public final void removeListener(Consumer2 callback) {
        Intrinsics.checkNotNullParameter(callback, "listener");
        this.lock.lock();

        try {
            this.listeners.remove(callback);
        } finally {
            this.lock.unlock();
        }
    }

    public final void updateWindowLayoutInfo(WindowLayoutInfo info) {
        Intrinsics.checkNotNullParameter(info, "value");
        this.lock.lock();

        try {
            this.windowLayoutInfo = WindowLayoutInfoConverter.convert(this.context, info);
            // Listeners are called while the lock is held and the set is being iterated, so a
            // listener must not add or remove listeners from inside accept.
            Iterator<Consumer2> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                Consumer2 callback = iterator.next();
                callback.accept(this.windowLayoutInfo);
            }
        } finally {
            this.lock.unlock();
        }
    }
}
