/*
 * Lazily builds one shared Room database in the file "tracking_db", using double-checked locking
 * on the class so concurrent first callers all get the same instance.
 */
package com.quaravex.eventlog.lib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class EventDB extends RoomDatabase {
    public static volatile EventDB instance;

    public abstract TrackingEventDao trackingEventDao();

    public static EventDB getInstance(final Context context) {
        if (instance == null) {
            synchronized (EventDB.class) {
                if (instance == null) {
                    RoomDatabase.Builder db = Room.databaseBuilder(context.getApplicationContext(), EventDB.class, "tracking_db");
                    // A schema version change with no migration drops and recreates
                    // tracking_events, losing every stored event.
                    db.fallbackToDestructiveMigration();
                    instance = (EventDB) db.build();
                }
            }
        }
        return instance;
    }

}
