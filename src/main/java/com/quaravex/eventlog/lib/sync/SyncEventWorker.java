/*
 * WorkManager job that calls EventDataSource's syncTrackingEvents on the worker's background
 * thread.
 */
package com.quaravex.eventlog.lib.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quaravex.eventlog.lib.database.EventDataSource;

/**
 * Sends the events cached in the local database (SyncEventManager schedules it).
 */
public class SyncEventWorker extends Worker {

    public SyncEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        EventDataSource.getInstance(getApplicationContext()).syncTrackingEvents();
        // Success is returned once the sync call ends, so WorkManager never retries this run; an
        // exception thrown from the sync still fails it.
        return Result.success();
    }
}
