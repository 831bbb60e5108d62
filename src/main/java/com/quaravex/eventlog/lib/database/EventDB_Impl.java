/*
 * Concrete database behind EventDB, which Room instantiates when EventDB.getInstance builds the
 * database. It supplies the open helper that creates, drops and opens the single tracking_events
 * table at schema version 1, and an invalidation tracker that reruns LiveData queries when that
 * table changes. onOpen starts the tracker on each open, so writes made through the lazily created
 * TrackingEventDao_Impl reach observers of loadAll. clearAllTables empties the table off the main
 * thread. No auto-migrations are registered.
 */
package com.quaravex.eventlog.lib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDB_Impl extends EventDB {
    /**
     * Volatile so that the unlocked null check in trackingEventDao sees a fully built DAO
     * published by another thread.
     */
    public volatile TrackingEventDao_Impl _trackingEventDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is compared with the version stored in the file, and the two trailing strings
        // are the schema hashes the helper checks against the ones recorded in the database.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs when the file is first created, or after dropAllTables during a destructive
                // migration; eid is the key the DAO's insert and delete statements rely on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_events` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bundleId` TEXT, `platform` TEXT, `eventTime` INTEGER NOT NULL, `eventName` TEXT, `advertisingId` TEXT, `userId` TEXT, `experimentId` INTEGER NOT NULL, `variant` INTEGER NOT NULL, `screen` TEXT, `screenName` TEXT, `actionScreen` TEXT, `actionType` TEXT, `actionName` TEXT, `activeDay` INTEGER NOT NULL, `adPlace` TEXT, `adType` TEXT, `adEvent` TEXT, `adUnitId` TEXT, `eventParams` TEXT, `note` TEXT, `deviceId` TEXT, `deviceType` TEXT, `deviceBrand` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `osVersion` TEXT, `locale` TEXT, `appVersion` TEXT, `appVersionCode` INTEGER NOT NULL, `hash` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used by the destructive fallback that EventDB enables, just before
                // createAllTables rebuilds the table.
                db.execSQL("DROP TABLE IF EXISTS `tracking_events`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Starts change tracking on this connection; without it, LiveData from
                // TrackingEventDao_Impl.loadAll would not rerun after writes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
        final Context context = config.context;
        // The two false flags keep the file in the normal database directory and refuse data loss
        // during corruption recovery.
        final SupportSQLiteOpenHelper.Configuration c = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(c);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks only tracking_events; the shadow-table and view maps are empty because the schema
        // has neither.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_events");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries are allowed, since the delete and
        // VACUUM block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tracking_events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete threw, folding the write-ahead log back into the main file
            // before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.<Migration>asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TrackingEventDao.class, TrackingEventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public TrackingEventDao trackingEventDao() {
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
