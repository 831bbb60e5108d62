package com.quaravex.eventlog.lib.database;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quaravex.eventlog.lib.AppExecutors;
import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.service.TrackingApiService;
import com.quaravex.eventlog.lib.service.TrackingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;


/**
 * Database data source
 */
public class EventDataSource {

    /**
     * Shared data source: writes go to the disk executor, and reads come from one LiveData over
     * the whole table.
     */
    public static volatile EventDataSource instance;
    public final Executor executor;
    public final EventDB eventDB;
    public LiveData<List<TrackingEvent>> trackingEventList;

    /**
     * method for create new instance of datasource
     *
     * @param context current context
     */
    public EventDataSource(Context context) {
        this.executor = AppExecutors.get().diskIO;
        this.eventDB = EventDB.getInstance(context);
        // The LiveData is created once and reused. syncTrackingEvents reads its current value,
        // which can still be null before the first query has produced a list.
        this.trackingEventList = eventDB.trackingEventDao().loadAll();
    }

    /**
     * Returns the shared instance of the data source, creating it on first use.
     *
     * @param context current context
     * @return the shared instance
     */
    public static EventDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDataSource.class) {
                // The second check under the lock keeps racing callers from building two data
                // sources, and with them two LiveData queries.
                if (instance == null) {
                    instance = new EventDataSource(context);
                }
            }
        }
        return instance;
    }

    public void updateTrackingEventList(List<TrackingEvent> trackingEvents) {
        // Runs on the disk executor, so callers on the main thread never touch the database
        // directly.
        Runnable runnable = () -> eventDB.trackingEventDao().insertAll(trackingEvents);
        executor.execute(runnable);

    }

    /**
     * Runs the update of a single tracking event on the disk executor.
     */
    public void updateTrackingEvent(TrackingEvent trackingEvent) {
        Runnable runnable = () -> eventDB.trackingEventDao().insert(trackingEvent);
        executor.execute(runnable);
    }
    
    /**
     * Deletes local user data on the disk executor.
     */
    public void deleteLocalUserData() {
        Runnable deleteAllRunnable = () -> eventDB.trackingEventDao().deleteAll();
        executor.execute(deleteAllRunnable);
    }

    /**
     * Sends the cached events one by one and hands the sent ones to a database transaction.
     */
    public void syncTrackingEvents() {
        // Handles both a null value (no query result yet) and an empty list as nothing to send.
        List<TrackingEvent> currentEvents = trackingEventList.getValue();
        List<TrackingEvent> sendEvents = currentEvents == null ? null : new ArrayList<>(currentEvents);
        if (sendEvents != null && !sendEvents.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + sendEvents.size());
            TrackingApiService service = TrackingService.getInstance();
            List<TrackingEvent> checkList = new ArrayList<>();
            do {
                // Events are sent one at a time from the front of the list. Only those whose
                // response passes the check are collected in checkList.
                if (sendEvents.size() > 0) {

                    try {
                        TrackingEvent trackingEventModel = sendEvents.get(0);
                        if (service.sendEvent(trackingEventModel).execute().body() != null) {
                            checkList.add(trackingEventModel);
                        }
                    } catch (IOException e) {
                    }
                    // The event is removed whether the send passed, failed the check or threw, so
                    // every event is tried once and the loop always ends.
                    sendEvents.remove(0);
                }
            } while (!sendEvents.isEmpty());
            // Unlike the executor-based methods above, runInTransaction runs on the calling
            // thread, and only the events in checkList are passed on.
            Runnable runnable = () -> eventDB.trackingEventDao().deleteList(checkList);
            eventDB.runInTransaction(runnable);

        } else {
            // Reached when the table is empty or the LiveData has not produced a value yet.
            Log.i("EventDataSource", "no data tracking local");
        }
    }

}
