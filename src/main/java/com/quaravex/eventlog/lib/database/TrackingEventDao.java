/*
 * Declares the operations on tracking_events that TrackingEventDao_Impl carries out and
 * EventDataSource calls: single and batch writes, whole-table deletes, and reads of all rows or of
 * rows by id.
 */
package com.quaravex.eventlog.lib.database;

import androidx.lifecycle.LiveData;

import com.quaravex.eventlog.lib.models.TrackingEvent;

import java.util.List;

public interface TrackingEventDao {

    void delete(TrackingEvent trackingEvent);

    void insertAll(List<TrackingEvent> trackingEvents);

    void insert(TrackingEvent trackingEvent);

    List<TrackingEvent> getAll();

    LiveData<List<TrackingEvent>> loadAll();

    List<TrackingEvent> loadAllByIds(int[] eid);

    void deleteAll();

    void deleteList(List<TrackingEvent> trackingEvents);
}
