/*
 * Ties event syncing to the whole app process lifecycle. initApplication creates a single observer
 * and attaches it to ProcessLifecycleOwner. From then on, process creation registers the
 * connectivity receiver, each resume schedules periodic sync, and destroy unregisters the receiver
 * and stops all sync work. Only onCreate, onResume and onDestroy do anything.
 */
package com.quaravex.eventlog.lib.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.quaravex.eventlog.lib.sync.SyncEventManager;

public class EventLogClientLifecycle implements DefaultLifecycleObserver {

    public static volatile EventLogClientLifecycle instance;

    public final Application application;
    public final EventConnectivityReceiver connectivityReceiver = new EventConnectivityReceiver();

    public EventLogClientLifecycle(Application application) {
        this.application = application;
        // Lifecycle observers must be added on the main thread, so the constructor and therefore
        // initApplication have to be called from it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Uses double-checked locking on the volatile instance field. Calls after the first return the
     * existing observer and ignore their application argument.
     */
    public static EventLogClientLifecycle initApplication(Application application) {
        if (instance == null) {
            synchronized (EventLogClientLifecycle.class) {
                if (instance == null) {
                    instance = new EventLogClientLifecycle(application);
                }
            }
        }
        return instance;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(LifecycleOwner owner) {
        Log.d("EventLogClientLifecycle", "ON_CREATE");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED so that only system
        // and in-app broadcasts reach it. Older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(connectivityReceiver, connectivityReceiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(connectivityReceiver, connectivityReceiver.getIntentFilter());
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Runs on every return to the foreground, so SyncEventManager.startPeriodic is called
        // repeatedly over a session.
        SyncEventManager.startPeriodic(application);
    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Log.d("EventLogClientLifecycle", "ON_DESTROY");
        application.unregisterReceiver(connectivityReceiver);
        SyncEventManager.stopAll(application);
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }
}
