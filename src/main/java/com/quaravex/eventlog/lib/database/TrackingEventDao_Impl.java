/*
 * Carries out every TrackingEventDao operation as SQL on tracking_events through the RoomDatabase
 * passed in, which EventDB_Impl supplies. The constructor prepares three reusable statements: an
 * insert-or-replace adapter, a delete-by-eid adapter and a whole-table delete. Each write opens
 * its own transaction and commits only if the statement finishes without throwing, so a failing
 * batch leaves the table unchanged. Reads acquire a pooled query, map each row column by column
 * into a new TrackingEvent, and release the cursor and the query in finally. loadAll wraps getAll
 * in LiveData that reruns whenever the tracker sees the table change.
 */
package com.quaravex.eventlog.lib.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaravex.eventlog.lib.models.TrackingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingEventDao_Impl implements TrackingEventDao {
    // Database that every statement runs on; its beginTransaction and endTransaction calls wrap
    // each write.
    public final RoomDatabase __db;
    // Insert statement that is compiled once and reused on each call; it binds all 31 columns of
    // an event.
    public final EntityInsertionAdapter<TrackingEvent> __insertionAdapterOfTrackingEvent;
    // Delete statement that matches rows by eid only; every other field of the passed event is
    // ignored.
    public final EntityDeletionOrUpdateAdapter<TrackingEvent> __deletionAdapterOfTrackingEvent;
    // Shared compiled whole-table delete; each acquire must be paired with a release so the
    // statement can be reused.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    // Only the SQL text is set up here; each statement is compiled on first use and kept for later
    // calls.
    public TrackingEventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackingEvent = new EntityInsertionAdapter<TrackingEvent>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE with nullif(?, 0): an event with eid 0 binds NULL, so
                // AUTOINCREMENT gives it the next id, while an event with eid 42 overwrites any
                // existing row 42 instead of failing on the key.
                return "INSERT OR REPLACE INTO `tracking_events` (`eid`,`bundleId`,`platform`,`eventTime`,`eventName`,`advertisingId`,`userId`,`experimentId`,`variant`,`screen`,`screenName`,`actionScreen`,`actionType`,`actionName`,`activeDay`,`adPlace`,`adType`,`adEvent`,`adUnitId`,`eventParams`,`note`,`deviceId`,`deviceType`,`deviceBrand`,`deviceModel`,`deviceName`,`osVersion`,`locale`,`appVersion`,`appVersionCode`,`hash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TrackingEvent entity) {
                // Placeholder 1 is eid, and the 30 values below fill placeholders 2 to 31 in the
                // column order of the INSERT, so the array must list its fields in exactly that
                // order.
                statement.bindLong(1, entity.eid);
                Object[] columns = {entity.bundleId, entity.platform, entity.eventTime, entity.eventName, entity.advertisingId,
                        entity.userId, entity.experimentId, entity.variant, entity.screen, entity.screenName, entity.actionScreen,
                        entity.actionType, entity.actionName, entity.activeDay, entity.adPlace, entity.adType, entity.adEvent,
                        entity.adUnitId, entity.eventParams, entity.note, entity.deviceId, entity.deviceType, entity.deviceBrand,
                        entity.deviceModel, entity.deviceName, entity.osVersion, entity.locale, entity.appVersion,
                        entity.appVersionCode, entity.hash};
                // Binds by runtime type: null becomes SQL NULL, a String is bound as text, and any
                // other value is cast to Number and bound as a long. For example, bundleId at i=0
                // lands on placeholder 2 and hash at i=29 on placeholder 31. A value of any other
                // type throws ClassCastException.
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i] == null) {
                        statement.bindNull(i + 2);
                    } else if (columns[i] instanceof String) {
                        statement.bindString(i + 2, (String) columns[i]);
                    } else {
                        statement.bindLong(i + 2, ((Number) columns[i]).longValue());
                    }
                }
            }
        };
        this.__deletionAdapterOfTrackingEvent = new EntityDeletionOrUpdateAdapter<TrackingEvent>(__db) {
            @Override
            protected String createQuery() {
                // Removes by primary key, so an event whose eid has no row deletes nothing and
                // raises no error.
                return "DELETE FROM `tracking_events` WHERE `eid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TrackingEvent entity) {
                // Only eid is bound; an event that was never saved still carries eid 0, and since
                // inserts turn 0 into a fresh id, it matches no row.
                statement.bindLong(1, entity.eid);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // Removes every row but leaves the autoincrement counter as it is, so ids assigned
                // later keep rising.
                return "DELETE FROM tracking_events";
            }
        };
    }

    @Override
    public void delete(final TrackingEvent trackingEvent) {
        // Throws if the caller is inside a suspending transaction, which this blocking method
        // cannot take part in.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            __deletionAdapterOfTrackingEvent.handle(trackingEvent);
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, committing only when setTransactionSuccessful was reached; inside an
            // outer transaction, nothing is committed until that outer transaction ends.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<TrackingEvent> trackingEvents) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each event is bound and executed in turn inside one transaction, so a list of 50
            // events is either written in full or, on an exception, not at all.
            // EventDataSource.updateTrackingEventList calls this on its disk executor.
            __insertionAdapterOfTrackingEvent.insert(trackingEvents);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final TrackingEvent trackingEvent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single-row form of insertAll with the same replace-on-eid rule;
            // EventDataSource.updateTrackingEvent calls it on the disk executor.
            __insertionAdapterOfTrackingEvent.insert(trackingEvent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TrackingEvent> getAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite scans them, not
        // necessarily by eventTime.
        final String _sql = "SELECT * FROM tracking_events";
        // Pooled query object with zero arguments; release in finally must return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor as SQLite returns it rather than copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is absent, so a renamed column fails here
            // rather than filling the wrong field.
            final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleId");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfAdvertisingId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentId");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _cursorIndexOfActionScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "actionScreen");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
            final int _cursorIndexOfActiveDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
            final int _cursorIndexOfAdPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adPlace");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
            final int _cursorIndexOfAdEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "adEvent");
            final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
            final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            // Sized from the row count so the list does not grow during the loop; an empty table
            // yields an empty list, not null.
            final List<TrackingEvent> _result = new ArrayList<TrackingEvent>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included, exactly once.
            while(_cursor.moveToNext()) {
                final TrackingEvent _item;
                // A fresh TrackingEvent is built for each row and its fields are assigned
                // directly, so the model needs a no-argument constructor and fields this class can
                // reach.
                _item = new TrackingEvent();
                // NOT NULL columns are read without an isNull test, with the integers read through
                // getInt.
                _item.eid = _cursor.getInt(_cursorIndexOfEid);
                // Nullable TEXT columns are tested with isNull and set to null explicitly; the
                // same pattern repeats for every text column below.
                if (_cursor.isNull(_cursorIndexOfBundleId)) {
                    _item.bundleId = null;
                } else {
                    _item.bundleId = _cursor.getString(_cursorIndexOfBundleId);
                }
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _item.platform = null;
                } else {
                    _item.platform = _cursor.getString(_cursorIndexOfPlatform);
                }
                // eventTime is the only column read with getLong.
                _item.eventTime = _cursor.getLong(_cursorIndexOfEventTime);
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfAdvertisingId)) {
                    _item.advertisingId = null;
                } else {
                    _item.advertisingId = _cursor.getString(_cursorIndexOfAdvertisingId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                // experimentId and variant are NOT NULL in the schema, so they are read directly
                // with getInt.
                _item.experimentId = _cursor.getInt(_cursorIndexOfExperimentId);
                _item.variant = _cursor.getInt(_cursorIndexOfVariant);
                if (_cursor.isNull(_cursorIndexOfScreen)) {
                    _item.screen = null;
                } else {
                    _item.screen = _cursor.getString(_cursorIndexOfScreen);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item.screenName = null;
                } else {
                    _item.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                if (_cursor.isNull(_cursorIndexOfActionScreen)) {
                    _item.actionScreen = null;
                } else {
                    _item.actionScreen = _cursor.getString(_cursorIndexOfActionScreen);
                }
                if (_cursor.isNull(_cursorIndexOfActionType)) {
                    _item.actionType = null;
                } else {
                    _item.actionType = _cursor.getString(_cursorIndexOfActionType);
                }
                if (_cursor.isNull(_cursorIndexOfActionName)) {
                    _item.actionName = null;
                } else {
                    _item.actionName = _cursor.getString(_cursorIndexOfActionName);
                }
                _item.activeDay = _cursor.getInt(_cursorIndexOfActiveDay);
                if (_cursor.isNull(_cursorIndexOfAdPlace)) {
                    _item.adPlace = null;
                } else {
                    _item.adPlace = _cursor.getString(_cursorIndexOfAdPlace);
                }
                if (_cursor.isNull(_cursorIndexOfAdType)) {
                    _item.adType = null;
                } else {
                    _item.adType = _cursor.getString(_cursorIndexOfAdType);
                }
                if (_cursor.isNull(_cursorIndexOfAdEvent)) {
                    _item.adEvent = null;
                } else {
                    _item.adEvent = _cursor.getString(_cursorIndexOfAdEvent);
                }
                if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
                    _item.adUnitId = null;
                } else {
                    _item.adUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
                }
                if (_cursor.isNull(_cursorIndexOfEventParams)) {
                    _item.eventParams = null;
                } else {
                    _item.eventParams = _cursor.getString(_cursorIndexOfEventParams);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.note = null;
                } else {
                    _item.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _item.deviceType = null;
                } else {
                    _item.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
                    _item.deviceBrand = null;
                } else {
                    _item.deviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                    _item.deviceModel = null;
                } else {
                    _item.deviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _item.deviceName = null;
                } else {
                    _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                if (_cursor.isNull(_cursorIndexOfOsVersion)) {
                    _item.osVersion = null;
                } else {
                    _item.osVersion = _cursor.getString(_cursorIndexOfOsVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.locale = null;
                } else {
                    _item.locale = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _item.appVersion = null;
                } else {
                    _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                // appVersionCode, like activeDay, is NOT NULL in the schema and is read without an
                // isNull test.
                _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _item.hash = null;
                } else {
                    _item.hash = _cursor.getString(_cursorIndexOfHash);
                }
                _result.add(_item);
            }
            // A new list is built on each call, so changing it does not change the table.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws, so a
            // failed column lookup leaks neither.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<TrackingEvent>> loadAll() {
        final InvalidationTracker _tracker = __db.getInvalidationTracker();
        final String[] _tableNames = {"tracking_events"};
        // While the LiveData has active observers and the table changes, getAll runs again on
        // Room's query executor and the new list is posted to them; the false argument means each
        // rerun is not wrapped in a transaction.
        final Callable<List<TrackingEvent>> _computeFunction = this::getAll;
        // every observed table has to be known to the invalidation tracker (it fails fast for a
        // table it does not know; EventDB_Impl registers only tracking_events)
        return _tracker.createLiveData(_tableNames, false, _computeFunction);
    }

    @Override
    public List<TrackingEvent> loadAllByIds(final int[] eid) {
        // The IN list is built from the array length. For eid {4, 7} the SQL ends in IN (?,?), and
        // 4 and 7 are bound to arguments 1 and 2.
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM tracking_events WHERE eid IN (");
        // A null array throws NullPointerException here; an empty array yields IN () with nothing
        // bound, which SQLite accepts and which matches no row.
        final int _inputSize = eid.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, so the pooled query has one slot for each
        // placeholder.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are 1-based and follow array order; a duplicated id is bound twice, but its
        // row still comes back only once.
        for (int _item : eid) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The guard runs after binding and before the cursor opens, so a rejected call issues no
        // query.
        __db.assertNotSuspendingTransaction();
        // Rows come back in whatever order SQLite chooses, not in the order of the ids passed in.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleId");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfAdvertisingId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentId");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _cursorIndexOfActionScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "actionScreen");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
            final int _cursorIndexOfActiveDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
            final int _cursorIndexOfAdPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adPlace");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
            final int _cursorIndexOfAdEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "adEvent");
            final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
            final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            // The row mapping is the same as in getAll, so any change to the columns has to be
            // made in both loops.
            final List<TrackingEvent> _result = new ArrayList<TrackingEvent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TrackingEvent _item_1;
                _item_1 = new TrackingEvent();
                // Ids that are absent from the table produce no row, so the result can be shorter
                // than the array.
                _item_1.eid = _cursor.getInt(_cursorIndexOfEid);
                if (_cursor.isNull(_cursorIndexOfBundleId)) {
                    _item_1.bundleId = null;
                } else {
                    _item_1.bundleId = _cursor.getString(_cursorIndexOfBundleId);
                }
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _item_1.platform = null;
                } else {
                    _item_1.platform = _cursor.getString(_cursorIndexOfPlatform);
                }
                _item_1.eventTime = _cursor.getLong(_cursorIndexOfEventTime);
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item_1.eventName = null;
                } else {
                    _item_1.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfAdvertisingId)) {
                    _item_1.advertisingId = null;
                } else {
                    _item_1.advertisingId = _cursor.getString(_cursorIndexOfAdvertisingId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item_1.userId = null;
                } else {
                    _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item_1.experimentId = _cursor.getInt(_cursorIndexOfExperimentId);
                _item_1.variant = _cursor.getInt(_cursorIndexOfVariant);
                if (_cursor.isNull(_cursorIndexOfScreen)) {
                    _item_1.screen = null;
                } else {
                    _item_1.screen = _cursor.getString(_cursorIndexOfScreen);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item_1.screenName = null;
                } else {
                    _item_1.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                if (_cursor.isNull(_cursorIndexOfActionScreen)) {
                    _item_1.actionScreen = null;
                } else {
                    _item_1.actionScreen = _cursor.getString(_cursorIndexOfActionScreen);
                }
                if (_cursor.isNull(_cursorIndexOfActionType)) {
                    _item_1.actionType = null;
                } else {
                    _item_1.actionType = _cursor.getString(_cursorIndexOfActionType);
                }
                if (_cursor.isNull(_cursorIndexOfActionName)) {
                    _item_1.actionName = null;
                } else {
                    _item_1.actionName = _cursor.getString(_cursorIndexOfActionName);
                }
                _item_1.activeDay = _cursor.getInt(_cursorIndexOfActiveDay);
                if (_cursor.isNull(_cursorIndexOfAdPlace)) {
                    _item_1.adPlace = null;
                } else {
                    _item_1.adPlace = _cursor.getString(_cursorIndexOfAdPlace);
                }
                if (_cursor.isNull(_cursorIndexOfAdType)) {
                    _item_1.adType = null;
                } else {
                    _item_1.adType = _cursor.getString(_cursorIndexOfAdType);
                }
                if (_cursor.isNull(_cursorIndexOfAdEvent)) {
                    _item_1.adEvent = null;
                } else {
                    _item_1.adEvent = _cursor.getString(_cursorIndexOfAdEvent);
                }
                if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
                    _item_1.adUnitId = null;
                } else {
                    _item_1.adUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
                }
                if (_cursor.isNull(_cursorIndexOfEventParams)) {
                    _item_1.eventParams = null;
                } else {
                    _item_1.eventParams = _cursor.getString(_cursorIndexOfEventParams);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item_1.note = null;
                } else {
                    _item_1.note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item_1.deviceId = null;
                } else {
                    _item_1.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _item_1.deviceType = null;
                } else {
                    _item_1.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
                    _item_1.deviceBrand = null;
                } else {
                    _item_1.deviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                    _item_1.deviceModel = null;
                } else {
                    _item_1.deviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _item_1.deviceName = null;
                } else {
                    _item_1.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                if (_cursor.isNull(_cursorIndexOfOsVersion)) {
                    _item_1.osVersion = null;
                } else {
                    _item_1.osVersion = _cursor.getString(_cursorIndexOfOsVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item_1.locale = null;
                } else {
                    _item_1.locale = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _item_1.appVersion = null;
                } else {
                    _item_1.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                _item_1.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _item_1.hash = null;
                } else {
                    _item_1.hash = _cursor.getString(_cursorIndexOfHash);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query for reuse whether or not the mapping succeeded.
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins, and release in finally
        // returns it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Clears the whole table in one statement; EventDataSource.deleteLocalUserData calls
            // this on its disk executor.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, so the next deleteAll reuses
            // the compiled SQL.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteList(final List<TrackingEvent> trackingEvents) {
        // EventDataSource.syncTrackingEvents passes the events whose send returned a body and
        // calls this inside eventDB.runInTransaction, so this transaction nests inside that one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each event by eid inside one commit; events with no matching row are skipped
            // without error, so passing an already removed event changes nothing.
            __deletionAdapterOfTrackingEvent.handleMultiple(trackingEvents);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so EventDB_Impl.getRequiredTypeConverters maps this DAO
        // to an empty list.
        return Collections.emptyList();
    }
}
