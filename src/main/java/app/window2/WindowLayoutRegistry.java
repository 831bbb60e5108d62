/*
 * Shares one ActivityWindowLayoutTracker per activity among all listeners registered for it. For
 * an activity's first listener, b creates a tracker and registers it with WindowLayoutComponent;
 * later listeners join the existing tracker. Method a removes a listener and unregisters the
 * tracker once its last listener is gone. Two maps, guarded by one lock, link each activity to its
 * tracker and each listener to its activity.
 */
package app.window2;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.window.LayoutInfoConsumer;

import executor.ExecutorWrapper;

import function.Consumer2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public final class WindowLayoutRegistry implements w2.a_2 {
    public final WindowLayoutComponent component;

    /**
     * Values are ActivityWindowLayoutTracker objects keyed by activity, as the casts in a and b
     * show.
     */
    public final LinkedHashMap contextToListeners;
    public final LinkedHashMap listenerToContext;

    /**
     * Both methods take this lock before any tracker lock, so the nesting order is always registry
     * first, then tracker.
     */
    public final ReentrantLock lock;

    public WindowLayoutRegistry(WindowLayoutComponent component) {
        this.component = component;
        this.lock = new ReentrantLock();
        this.contextToListeners = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
    }

    @Override
    public final void a(@NotNull Consumer2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.lock.lock();
        try {
            // A listener never passed to b, or already removed, stops here with no effect.
            Context context = (Context) this.listenerToContext.get(callback);
            if (context == null) {
                return;
            }

            ActivityWindowLayoutTracker tracker = (ActivityWindowLayoutTracker) this.contextToListeners.get(context);
            if (tracker == null) {
                return;
            }

            tracker.removeListener(callback);
            this.listenerToContext.remove(callback);
            // The component listener is removed only when the last listener leaves, so other
            // listeners on the same activity keep receiving updates.
            if (tracker.hasNoListeners()) {
                this.contextToListeners.remove(context);
                this.component.removeWindowLayoutInfoListener(tracker);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void b(@NotNull Activity context, @NotNull ExecutorWrapper executor, @NotNull final LayoutInfoConsumer listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lock.lock();

        try {
            ActivityWindowLayoutTracker tracker = (ActivityWindowLayoutTracker) this.contextToListeners.get(context);
            if (tracker != null) {
                // An existing tracker hands the new listener its cached layout right away, if one
                // has already arrived.
                tracker.addListener(listener);
                this.listenerToContext.put(listener, context);
            } else {
               // The tracker is stored and given the listener before addWindowLayoutInfoListener,
               // so an update the component delivers during registration reaches this listener.
               tracker = new ActivityWindowLayoutTracker(context);
               this.contextToListeners.put(context, tracker);
               this.listenerToContext.put(listener, context);
               tracker.addListener(listener);
               this.component.addWindowLayoutInfoListener(context, tracker);
            }
        } finally {
            this.lock.unlock();
        }
    }
}
