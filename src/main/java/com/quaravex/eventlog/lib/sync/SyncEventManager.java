/*
 * Enqueues SyncEventWorker with WorkManager under two fixed unique names, one repeating hourly and
 * one run once. Both are held back until a network connection exists, and stopAll cancels both
 * names.
 */
package com.quaravex.eventlog.lib.sync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the upload of cached events whenever the network is up.
 */
public class SyncEventManager {

    /**
     * These unique names let WorkManager match later calls against work already queued, and
     * stopAll relies on the same strings.
     */
    private static final String PERIODIC_WORK = "sync_event_periodic";
    private static final String ONE_TIME_WORK = "sync_event_one_time";

    private static Constraints networkConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    public static void startPeriodic(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncEventWorker.class, 1, TimeUnit.HOURS)
                .setConstraints(networkConstraints())
                .build();
        // With KEEP, if work is already scheduled under this name, this request is dropped, so
        // repeated calls never reset the hourly timer.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void startOneTime(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncEventWorker.class)
                .setConstraints(networkConstraints())
                .build();
        // With REPLACE, a one-time run that is still pending is cancelled and swapped for this
        // one, so at most one is queued.
        WorkManager.getInstance(context).enqueueUniqueWork(ONE_TIME_WORK, ExistingWorkPolicy.REPLACE, request);
    }

    public static void stopAll(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelUniqueWork(PERIODIC_WORK);
        manager.cancelUniqueWork(ONE_TIME_WORK);
    }
}
