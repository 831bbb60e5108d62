/*
 * Keeps the list of layout callbacks, one ListenerEntry per callback registration, and connects
 * them to a WindowLayoutHost. addCallback stores an entry and then either replays the activity's
 * last info or, for the activity's first entry, passes its window token to the host, at once or
 * when its decor view attaches. removeCallback drops entries by callback identity and unregisters
 * each activity left with no entry. Both methods run under one static lock, and new info comes
 * back through the DispatchingListener registered in the constructor.
 */
package app.window3;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import app.window.LayoutInfoConsumer;
import app.window.WindowLayoutInfo2;

import e.ActivityStarter;

import k.ExecutorWrapper;

import kotlin.jvm.internal.Intrinsics;

import p0.Consumer2;

import w2.WindowBackend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;

public final class WindowLayoutRegistry implements WindowBackend {
    public static volatile WindowLayoutRegistry instance;
    /**
     * Static, so calls on every registry instance are serialised by the same lock.
     */
    public static final ReentrantLock lock;
    public final CopyOnWriteArrayList entries;
    public final WindowHost host;

    static {
        lock = new ReentrantLock();
    }

    public WindowLayoutRegistry(final WindowLayoutHost windowLayoutHost) {
        this.host = windowLayoutHost;
        this.entries = new CopyOnWriteArrayList();
        if (windowLayoutHost != null) {
            // Without a host no listener is registered, and entries stays empty because
            // addCallback returns before adding anything.
            windowLayoutHost.registerListener(new DispatchingListener(this));
        }
    }

    @Override
    public final void removeCallback(final Consumer2 consumer) {
        Intrinsics.h(consumer, "callback");
        WindowLayoutRegistry.lock.lock();
        try {
            WindowHost host = this.host;
            if (host != null) {
                final List list = new ArrayList();
                for (final ListenerEntry next : (CopyOnWriteArrayList<ListenerEntry>) this.entries) {
                    // Compares by reference, so one callback object registered for several
                    // activities loses all of its entries in a single call.
                    if (next.callback == consumer) {
                        list.add(next);
                    }
                }
                final CopyOnWriteArrayList entries = this.entries;
                entries.removeAll(list);
                for (final ListenerEntry listenerEntry : (List<ListenerEntry>) list) {
                    final Activity activity = listenerEntry.activity;
                    boolean hasActivity = false;
                    final boolean b = entries instanceof Collection;
                    // Scans the remaining entries for the removed entry's activity; when the list
                    // is empty the scan is skipped and the activity counts as unwatched. Example:
                    // C registered for A and B, D for A; removing C keeps A tracked and
                    // unregisters B.
                    if (!b || !entries.isEmpty()) {
                        final Iterator iterator = entries.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (!Intrinsics.a(((ListenerEntry) iterator.next()).activity, activity)) {
                                    continue;
                                }
                                else {
                                    hasActivity = true;
                                    break;
                                }
                            }
                            else {
                                break;
                            }
                        }
                    }
                    // Only stop tracking the activity once no callback refers to it
                    if (hasActivity) {
                        continue;
                    }
                    host = this.host;
                    if (host != null) {
                        ((WindowLayoutHost) host).unregisterActivity(activity);
                    }
                }
            }
        } finally {
            WindowLayoutRegistry.lock.unlock();
        }
    }

    @Override
    public final void addCallback(final Activity context, final ExecutorWrapper executorWrapper, final LayoutInfoConsumer callback) {
        Intrinsics.h(context, "context");
        final ReentrantLock lock = WindowLayoutRegistry.lock;
        lock.lock();

        final WindowHost host = this.host;
        try {
            if (host == null) {
                // With no host the callback receives a WindowLayoutInfo2 built from EmptyList.o
                // straight away, on the calling thread rather than through the executor, and
                // nothing is stored; the finally block still releases the lock.
                callback.accept(new WindowLayoutInfo2(EmptyList.o));
                return;
            }

            final CopyOnWriteArrayList entries = this.entries;
            boolean contextEntryExists = false;

            // Decided before the new entry is added, so it reflects only earlier registrations.
            for (final ListenerEntry listenerEntry : (CopyOnWriteArrayList<ListenerEntry>) entries) {
                if (Intrinsics.a(listenerEntry.activity, context)) {
                    contextEntryExists = true;
                    break;
                }
            }

            final ListenerEntry listenerEntry2 = new ListenerEntry(context, executorWrapper, callback);

            entries.add(listenerEntry2);
            if (contextEntryExists) {
                // Replay the last known info of this activity to the new callback
                Object found = null;
                // Searches from the front for an entry of this activity and copies its lastInfo;
                // the new entry was appended at the end of the list.
                for (final Object next : entries) {
                    if (Intrinsics.a(context, ((ListenerEntry) next).activity)) {
                        found = next;
                        break;
                    }
                }
                final ListenerEntry listenerEntry3 = (ListenerEntry) found;
                WindowLayoutInfo2 lastInfo = null;
                if (listenerEntry3 != null) {
                    lastInfo = listenerEntry3.lastInfo;
                }
                // A null lastInfo means no info has reached that entry yet; nothing is replayed
                // and the new entry waits for the next dispatch.
                if (lastInfo != null) {
                    listenerEntry2.lastInfo = lastInfo;
                    executorWrapper.execute(new ActivityStarter(10, listenerEntry2, lastInfo));
                }
            } else {
                final WindowLayoutHost host2 = (WindowLayoutHost) host;
                final Window window = context.getWindow();

                final Object token;
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        token = attributes.token;
                    } else {
                        token = null;
                    }
                } else {
                    token = null;
                }

                // Without a token, attaching is deferred to an AttachStateListener on the decor
                // view, which retries when that view attaches.
                if (token != null) {
                    host2.attachToToken((IBinder) token, context);
                } else {
                    final AttachStateListener attachStateListener = new AttachStateListener(host2, context);
                    context.getWindow().getDecorView().addOnAttachStateChangeListener(attachStateListener);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
