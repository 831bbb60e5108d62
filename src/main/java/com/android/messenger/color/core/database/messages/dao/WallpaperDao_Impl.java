/*
 * Stores and reads wallpaper records in the `wallpapers` table, turning WallpaperEntity objects
 * into bound SQL parameters and cursor rows back into entities for coroutine and Flow callers. The
 * constructor builds insert, delete and update adapters that bind all seventeen columns by
 * position, plus four reusable single-purpose UPDATE statements. Every write method runs one of
 * these inside its own database transaction, dispatched through CoroutinesRoom.execute. The three
 * reads share one cursor-to-entity mapping. getAll runs once and frees its query at the end, while
 * loadAll and loadItem return Flows that re-run their query whenever the `wallpapers` table
 * changes and free it only when the callable is finalized.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;


import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

/**
 * Implements WallpaperDao against one RoomDatabase. All adapters and shared statements are created
 * once in the constructor and reused by every call, so the instance holds no per-call state beyond
 * them.
 */
public final class WallpaperDao_Impl implements WallpaperDao {
  /**
   * Database that every adapter, statement and query in this class runs against; it also supplies
   * the transactions the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; used by insert and insertAll.
   */
  private final EntityInsertionAdapter<WallpaperEntity> __insertionAdapterOfWallpaperEntity;

  /**
   * Deletes rows matched only by wallpaper_id; used by delete and deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __deletionAdapterOfWallpaperEntity;

  /**
   * Rewrites every column of the row whose wallpaper_id matches the entity; used by update and
   * updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __updateAdapterOfWallpaperEntity;

  /**
   * Reusable statement that sets the downloaded flag of one row; acquire and release must be
   * paired around each use.
   */
  private final SharedSQLiteStatement __updateDownloadedStatement;

  /**
   * Reusable statement that sets unlock to 1 for one row; it has no form that clears the flag.
   */
  private final SharedSQLiteStatement __updateWallpaperUnlockStatement;

  /**
   * Reusable statement that marks exactly one row active and clears the flag on all others in a
   * single pass.
   */
  private final SharedSQLiteStatement __updateActiveWallpaperStatement;

  /**
   * Reusable statement that writes last_active_time for one row.
   */
  private final SharedSQLiteStatement __updateLastActiveWallpaperStatement;

  /**
   * Only wires up adapters and statements; nothing touches the database until a DAO method is
   * called.
   */
  public WallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperEntity = new EntityInsertionAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity built with id 0 gets a key chosen by
        // SQLite if wallpaper_id is an INTEGER PRIMARY KEY, while any other id is stored as given.
        // OR REPLACE means a row with the same key is removed and replaced rather than failing.
        // For example, inserting id 7 when row 7 exists leaves one row 7 holding the new values.
        return "INSERT OR REPLACE INTO `wallpapers` (`wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WallpaperEntity entity) {
        // Bind indexes are 1-based and follow the column order in the INSERT text above;
        // reordering either side without the other puts values in the wrong columns.
        statement.bindLong(1, entity.getWallpaperId());
        // Each nullable text field is bound as SQL NULL when absent, because the text binding call
        // cannot take a null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getImageThumb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageThumb());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        // entity_type has no null branch, so an entity must carry a value here before it is
        // written.
        statement.bindString(6, entity.getEntityType());
        // Boxed numeric fields get the same null check; when present they are unboxed and stored
        // as 64-bit integers, so Integer price, weight and version fit without loss.
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVersion());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // Timestamps are nullable Longs; null stays NULL in the row, so a missing time is not
        // confused with 0.
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUpdatedAt());
        }
        final int _tmp_3;
        _tmp_3 = entity.isReward() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
      }
    };
    // Only the key is bound, so the rest of the passed entity is ignored; an entity whose id
    // matches no row deletes nothing.
    this.__deletionAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wallpapers` WHERE `wallpaper_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WallpaperEntity entity) {
        // The single placeholder is the WHERE key; deleting with id 0 only removes a row actually
        // stored under 0.
        statement.bindLong(1, entity.getWallpaperId());
      }
    };
    this.__updateAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its change on a constraint violation
        // instead of replacing rows. An entity whose id is not in the table changes nothing, and
        // handle then reports 0 rows.
        return "UPDATE OR ABORT `wallpapers` SET `wallpaper_id` = ?,`name` = ?,`image_url` = ?,`image_thumb` = ?,`type` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ? WHERE `wallpaper_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WallpaperEntity entity) {
        // Parameters 1 to 17 match the SET list in the same order as the insert binding, and
        // parameter 18 is the WHERE key bound at the end.
        statement.bindLong(1, entity.getWallpaperId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getImageThumb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageThumb());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        // Same precondition as on insert: entity_type must be present.
        statement.bindString(6, entity.getEntityType());
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVersion());
        }
        final int _tmp;
        _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getUpdatedAt());
        }
        final int _tmp_3;
        _tmp_3 = entity.isReward() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        // Binding the same id as parameter 1 keeps the row's key unchanged, so an update never
        // moves a row to a different id.
        statement.bindLong(18, entity.getWallpaperId());
      }
    };
    // Placeholder 1 is the flag value and placeholder 2 is the id; updateDownloaded binds them in
    // that order.
    this.__updateDownloadedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update wallpapers SET downloaded = ? WHERE wallpaper_id = ?";
        return _query;
      }
    };
    this.__updateWallpaperUnlockStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value 1 is fixed in the SQL, so only the id is bound and the statement can only
        // grant the unlock.
        final String _query = "Update wallpapers SET unlock = 1 WHERE wallpaper_id = ?";
        return _query;
      }
    };
    this.__updateActiveWallpaperStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For rows with ids 1, 2 and 3 and an argument of 2, active becomes 0, 1 and 0. An id that
        // matches no row leaves every row inactive.
        final String _query = "UPDATE wallpapers SET active = CASE WHEN wallpaper_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__updateLastActiveWallpaperStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the time and placeholder 2 is the id, which is the reverse of the
        // method's parameter order.
        final String _query = "UPDATE wallpapers SET last_active_time = ? WHERE wallpaper_id = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the row is written and returns the row id SQLite reports for the inserted or
   * replacing row.
   */
  @Override
  public Object insert(final WallpaperEntity item,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable on its transaction-aware dispatcher, so the
    // blocking SQL runs off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // The transaction makes the write atomic: if binding or executing throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWallpaperEntity.insertAndReturnId(item);
          // Must come after the write and before endTransaction; without it endTransaction
          // discards the work.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure so the transaction is always closed and the
          // connection is not left holding it.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole list in one transaction, so either every entity is stored or, if one fails,
   * none are; an empty list commits nothing.
   */
  @Override
  public Object insertAll(final List<WallpaperEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Each element goes through the same INSERT OR REPLACE, so duplicate ids within the list
          // leave only the last one's values.
          __insertionAdapterOfWallpaperEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns how many rows were removed: 1 when the id exists and 0 otherwise.
   */
  @Override
  public Object delete(final WallpaperEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the affected-row count of the single DELETE, which becomes the method's
          // result.
          _total += __deletionAdapterOfWallpaperEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each listed entity by id inside one transaction and returns the summed count; for
   * example, ids 4, 4 and 9 with both rows present give 2, since the second 4 finds nothing.
   */
  @Override
  public Object deleteAll(final List<WallpaperEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element and adds up the counts.
          _total += __deletionAdapterOfWallpaperEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity by id in one transaction; the result counts only entities whose id matched
   * a row, so missing ids lower the total without failing.
   */
  @Override
  public Object updateAll(final List<WallpaperEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint failure on any element throws out of handleMultiple, skips the success
          // mark and rolls back the updates already made in this call.
          _total += __updateAdapterOfWallpaperEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns 1 when the entity's row was rewritten and 0 when no row has that id.
   */
  @Override
  public Object update(final WallpaperEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The update count for one entity is added to _total and returned as the method result.
          _total += __updateAdapterOfWallpaperEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of every row in unspecified order; the result is a new list, empty when the
   * table has no rows.
   */
  @Override
  public Object getAll(final Continuation<? super List<WallpaperEntity>> $completion) {
    // Unused read of the shared query pool
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM wallpapers";
    // Borrows a pooled query object with no bound arguments; it must be released once reading is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to Room so that cancelling the calling coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this plain read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperEntity>>() {
      @Override
      public List<WallpaperEntity> call() {
        // The false argument asks for the cursor as returned, without copying it into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name before the loop, so each row is read by
          // index instead of searching names again; SELECT * makes the mapping depend only on
          // names, not on column order.
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          // Sized to the row count up front so the list does not regrow while filling.
          final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row and skips
          // straight to the return when there are none.
          while (_cursor.moveToNext()) {
            final WallpaperEntity _item;
            final long _tmpWallpaperId;
            // wallpaper_id is read without a null check and becomes a primitive long.
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            // Every nullable column is tested with isNull first, because getString or getInt would
            // otherwise turn NULL into null or 0 and lose the difference.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            // entity_type is read directly, matching the write side where it is never stored as
            // NULL.
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // price, weight and version are read as 32-bit ints, matching the Integer fields of
              // the entity.
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any nonzero stored value counts as true, so 1 and also 2 read as true and only 0
            // reads as false.
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            // The argument order must match the WallpaperEntity constructor exactly; several
            // arguments share a type, so a swap would still compile.
            _item = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpIsActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both sit in finally, so they happen even
          // when mapping a row throws.
          _cursor.close();
          // A one-shot query can go back to the pool right away, unlike the Flow queries below.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the full list, sorted by weight from high to low, and emits again
   * after any change to the wallpapers table.
   */
  @Override
  public Flow loadAll() {
    // Unused read of the shared query pool
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    // With DESC order SQLite places NULL weights last; for weights 5, NULL and 9 the emitted order
    // is 9, 5, then the NULL row.
    final String _sql = "SELECT * FROM wallpapers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch; any committed write to wallpapers
    // re-runs the callable and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"wallpapers"}, new Callable<List<WallpaperEntity>>() {
      @Override
      public List<WallpaperEntity> call() {
        // Each emission opens a new cursor from the same held query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          // Building a new list on every run means each emission is an independent snapshot.
          final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperEntity _item;
            final long _tmpWallpaperId;
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            _item = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpIsActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive because later
          // invalidations reuse it.
          _cursor.close();
        }
      }

      // The query is returned to the pool only when this callable is finalized, as it must outlive
      // every re-run of the Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the single row with this id, or null while no such row exists, re-emitting
   * after each change to the table.
   */
  @Override
  public Flow loadItem(final int id) {
    // Unused read of the shared query pool
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    // One placeholder, so acquire below reserves a single argument slot.
    final String _sql = "SELECT * FROM wallpapers WHERE wallpaper_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flow is built, so every later re-run looks up the same id; an
    // int widens to long without loss.
    _statement.bindLong(_argIndex, id);
    // Watches the whole wallpapers table, so changes to other rows also trigger a re-query and a
    // new emission of this row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"wallpapers"}, new Callable<WallpaperEntity>() {
      @Override
      public WallpaperEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          final WallpaperEntity _result;
          // Only the first row is mapped; a missing id makes moveToFirst false.
          if(_cursor.moveToFirst()) {
            final long _tmpWallpaperId;
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            _result = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpIsActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          } else {
            // An absent row is emitted as null rather than as an error, so collectors must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query after the Flow no longer needs it; the bound id goes back to the
      // pool with it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets the downloaded flag of one row; an id with no row changes nothing and still completes
   * normally.
   */
  @Override
  public Object updateDownloaded(final long wallpaperId, final boolean isDownload,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Borrows the shared compiled statement; each acquire must be matched by a release in the
        // finally below.
        final SupportSQLiteStatement _stmt = __updateDownloadedStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is stored as 1 or 0, consistent with the insert and update bindings.
        _tmp = isDownload ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wallpaperId);
        // The outer try exists only so the statement is released even if the transaction or
        // execution throws.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so the caller cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets later calls reuse it instead of compiling it again.
          __updateDownloadedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Makes the given id the only active wallpaper by rewriting the active column of every row in
   * one statement.
   */
  @Override
  public Object updateActiveWallpaper(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Both the set and the clear happen in this one UPDATE, so readers never observe two
        // active rows from this call.
        final SupportSQLiteStatement _stmt = __updateActiveWallpaperStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Touches every row, so the watched Flows emit again even when the active row did not
            // change.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateActiveWallpaperStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes lastActiveTime into one row; the caller supplies the value and this method does not
   * read the clock.
   */
  @Override
  public Object updateLastActiveWallpaper(final long id, final long lastActiveTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __updateLastActiveWallpaperStatement.acquire();
        int _argIndex = 1;
        // The time goes into placeholder 1 and the id into placeholder 2 to match the SQL, not the
        // parameter order.
        _stmt.bindLong(_argIndex, lastActiveTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateLastActiveWallpaperStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Marks one wallpaper unlocked; calling it again on an unlocked row leaves it at 1.
   */
  @Override
  public Object updateWallpaperUnlock(final long wallpaperId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Same acquire and release pairing as the other shared-statement writes.
        final SupportSQLiteStatement _stmt = __updateWallpaperUnlockStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wallpaperId);
        try {
          __db.beginTransaction();
          try {
            // A missing id affects no rows and is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateWallpaperUnlockStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The empty list means none of the columns in this table need a type converter to be read or
   * written.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
