package com.quaravex.eventlog.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors of the event log; diskIO runs database and device-info work off the main thread.
 */
public class AppExecutors {

    private static volatile AppExecutors instance;

    public final Executor diskIO;

    public AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors get() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor());
                }
            }
        }
        return instance;
    }
}
