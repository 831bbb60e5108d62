package com.quaravex.eventlog.lib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import delegates.OpenHelperDelegate;

import i2.b_2;
import i2.d_2;
import i2.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of EventDB over the single table tracking_events.
 */
public final class EventDB_Impl extends EventDB {
    public volatile TrackingEventDao_Impl _trackingEventDao;

    @Override
    public final f_2 createOpenHelper(DatabaseConfiguration config) {
        // Room compares the stored schema identity with these two strings when the file opens, so
        // they change only together with the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 1, 1), "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
        final Context context = config.a;
        final d_2 c = new d_2(context, config.b, _openCallback, false, false);
        return config.c.a(c);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tracking_events is registered here, so observing any other table name fails the
        // check in TrackingEventDao_Impl.loadAll.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_events");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row can be slow, so this refuses to run on the main thread.
        super.assertNotMainThread();
        final b_2 _db = ((FrameworkSQLiteOpenHelper)super.getOpenHelper()).c();
        try {
            super.beginTransaction();
            _db.i("DELETE FROM `tracking_events`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM come after endTransaction because SQLite rejects VACUUM
            // inside a transaction, and the deleted rows must be committed before their space can
            // be reclaimed.
            super.endTransaction();
            _db.I("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.Y()) {
                _db.i("VACUUM");
            }
        }
    }

    @Override
    public List<d2.a_2> getAutoMigrations(final Map<Class<? extends x2.b_2>, x2.b_2> autoMigrationSpecs) {
        // No automatic migrations are declared, and no specs are required for them.
        return Arrays.<d2.a_2>asList();
    }

    @Override
    public Set<Class<? extends x2.b_2>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends x2.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends x2.b_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO maps to an empty list because it needs no type converters.
        _typeConvertersMap.put(TrackingEventDao.class, TrackingEventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public TrackingEventDao trackingEventDao() {
        // The volatile field lets this unlocked read see a fully built DAO, and the check inside
        // the lock keeps creation to one instance.
        if (_trackingEventDao != null) {
            return _trackingEventDao;
        } else {
            synchronized(this) {
                if(_trackingEventDao == null) {
                    _trackingEventDao = new TrackingEventDao_Impl(this);
                }
                return _trackingEventDao;
            }
        }
    }
}
