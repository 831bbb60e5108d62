/*
 * Reads and writes rows of the bubbles table as BubbleEntity objects through a Room database.
 * Writes go through three entity adapters and four shared one-column statements: the adapters
 * insert-or-replace, delete by bubble_id or rewrite a whole row. Each write runs inside its own
 * transaction via CoroutinesRoom.execute, so a suspend caller gets either a result or an
 * exception. Reads rebuild entities from a cursor with the same 19-column mapping: loadAll,
 * loadAllItem and loadItem return Flows that re-run whenever the bubbles table changes, while
 * getAll and getItemId run once. Padding lists pass through one shared MessageConverters in both
 * directions, and booleans are stored as 1 or 0.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;


import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Implements BubbleDao on top of one RoomDatabase. Every adapter and shared statement is built
 * once in the constructor and reused by every later call, so all of them belong to the database
 * instance passed in. Each writer follows the same order: begin the transaction, run the
 * statement, mark it successful, end it. A throw anywhere before the mark therefore ends the
 * transaction without success, and SQLite rolls the change back.
 */
public final class BubbleDao_Impl implements BubbleDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against; all
     * transactions below are begun and ended on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all 19 columns of an entity and runs INSERT OR REPLACE; insert uses it for one entity
     * and insertAll for a list.
     */
    private final EntityInsertionAdapter<BubbleEntity> __insertionAdapterOfBubbleEntity;

    /**
     * One converter shared by both binding adapters and all five readers to turn the padding lists
     * into text and back. A row reads back as written only if stringToListInt undoes what
     * listIntToString produced.
     */
    private final MessageConverters __messageConverters = new MessageConverters();

    /**
     * Deletes by bubble_id alone; every other field of the entity passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<BubbleEntity> __deletionAdapterOfBubbleEntity;

    /**
     * Rewrites every column of the row whose bubble_id equals the entity's own id; rows with other
     * ids are untouched.
     */
    private final EntityDeletionOrUpdateAdapter<BubbleEntity> __updateAdapterOfBubbleEntity;

    /**
     * Cached statement that sets the downloaded flag of one row; updateDownloaded acquires it and
     * hands it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

    /**
     * Cached statement that sets unlock to 1 for one row; none of the statements in this class
     * sets unlock back to 0.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBubbleUnlock;

    /**
     * Cached statement that marks one row active and clears the flag on every other row in the
     * same pass.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateActiveBubble;

    /**
     * Cached statement that writes last_active_time for one row, leaving all other columns as
     * stored.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveBubble;

    /**
     * Builds every adapter and shared statement up front against the given database. Each
     * anonymous class supplies its SQL through createQuery and, for the entity adapters, a bind
     * method that fills the placeholders from an entity.
     */
    public BubbleDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Placeholder positions here follow the column list of the INSERT in createQuery, from 1
        // for bubble_id to 19 for unlock. Adding or moving a column means changing the bind
        // positions, the column list and the placeholder count together; otherwise values land in
        // the wrong columns without any error.
        this.__insertionAdapterOfBubbleEntity = new EntityInsertionAdapter<BubbleEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BubbleEntity entity) {
                // bubble_id comes from a primitive long, so it never binds NULL here. A value of 0
                // reaches the nullif in the SQL, which passes NULL into the column in place of 0.
                statement.bindLong(1, entity.getBubbleId());
                // Nullable text columns bind NULL explicitly instead of calling bindString with
                // null, so a missing name, thumb or bubble image reaches the row as SQL NULL.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getBubbleThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBubbleThumb());
                }
                if (entity.getBubbleMe() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBubbleMe());
                }
                if (entity.getBubbleYou() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBubbleYou());
                }
                // The padding list is turned into a string by the converter first; if the
                // converter returns null, the column gets NULL. The same happens for the second
                // list below.
                final String _tmp = __messageConverters.listIntToString(entity.getPaddingMe());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1 = __messageConverters.listIntToString(entity.getPaddingYou());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // entity_type has no null branch, unlike the other text columns, so getEntityType
                // is expected to return a non-null string; the readers likewise read it without a
                // null check.
                statement.bindString(8, entity.getEntityType());
                // Nullable numbers bind NULL when absent. category_id is a Long, while price,
                // weight and version are Integers that bindLong widens to long.
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getCategoryId());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPrice());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getWeight());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getVersion());
                }
                // Booleans are stored as 1 for true and 0 for false. The readers below test for !=
                // 0, so they read back exactly what was written here.
                final int _tmp_2 = entity.isNew() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                final int _tmp_4 = entity.isActive() ? 1 : 0;
                statement.bindLong(15, _tmp_4);
                // Missing timestamps are stored as NULL, not as 0, so a reader can tell an unset
                // time from a zero time.
                if (entity.getLastActiveTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastActiveTime());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUpdatedAt());
                }
                final int _tmp_5 = entity.isReward() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final int _tmp_6 = entity.getUnlock() ? 1 : 0;
                statement.bindLong(19, _tmp_6);
            }

            // INSERT OR REPLACE deletes any existing row that conflicts on a unique key and writes
            // this one, so insert does not fail on a bubble_id that is already stored. For
            // example, storing an entity with id 12 when id 12 exists replaces that row with the
            // new values. nullif(?, 0) turns a bound bubble_id of 0 into NULL before it reaches
            // the column.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bubbles` (`bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only bubble_id, so any entity that carries the right id removes the stored row,
        // whatever its other fields hold.
        this.__deletionAdapterOfBubbleEntity = new EntityDeletionOrUpdateAdapter<BubbleEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BubbleEntity entity) {
                statement.bindLong(1, entity.getBubbleId());
            }

            @Override
            public String createQuery() {
                // An id with no stored row matches nothing and deletes nothing; delete and
                // deleteAll then report a count of 0 for it.
                return "DELETE FROM `bubbles` WHERE `bubble_id` = ?";
            }
        };
        // Binds positions 1 to 19 in the same order as the insertion adapter, then position 20 for
        // the key in the WHERE clause.
        this.__updateAdapterOfBubbleEntity = new EntityDeletionOrUpdateAdapter<BubbleEntity>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BubbleEntity entity) {
                statement.bindLong(1, entity.getBubbleId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getBubbleThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBubbleThumb());
                }
                if (entity.getBubbleMe() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBubbleMe());
                }
                if (entity.getBubbleYou() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBubbleYou());
                }
                final String _tmp = __messageConverters.listIntToString(entity.getPaddingMe());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1 = __messageConverters.listIntToString(entity.getPaddingYou());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                statement.bindString(8, entity.getEntityType());
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getCategoryId());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPrice());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getWeight());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getVersion());
                }
                final int _tmp_2 = entity.isNew() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                final int _tmp_4 = entity.isActive() ? 1 : 0;
                statement.bindLong(15, _tmp_4);
                if (entity.getLastActiveTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastActiveTime());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUpdatedAt());
                }
                final int _tmp_5 = entity.isReward() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final int _tmp_6 = entity.getUnlock() ? 1 : 0;
                statement.bindLong(19, _tmp_6);
                // The WHERE key is taken from the same getBubbleId as position 1. This update
                // therefore rewrites every field of the row, but it cannot move a row to a
                // different id.
                statement.bindLong(20, entity.getBubbleId());
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops this statement and undoes its own changes when a
                // constraint is violated, then throws. The transaction in update or updateAll is
                // then ended without being marked successful, so the whole call rolls back.
                return "UPDATE OR ABORT `bubbles` SET `bubble_id` = ?,`name` = ?,`bubble_thumb` = ?,`bubble_me` = ?,`bubble_you` = ?,`padding_me` = ?,`padding_you` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ? WHERE `bubble_id` = ?";
            }
        };
        // Placeholder 1 takes the flag as 1 or 0, and placeholder 2 takes the bubble_id.
        this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update bubbles SET downloaded = ? WHERE bubble_id = ?";
            }
        };
        // The value 1 is fixed in the SQL, so only the id is bound; calling it for an already
        // unlocked row writes the same value again.
        this.__preparedStmtOfUpdateBubbleUnlock = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update bubbles SET unlock = 1 WHERE bubble_id = ?";
            }
        };
        // The CASE is evaluated for every row, so the whole table is rewritten on each call.
        // Example: with rows 3, 5 and 7, a call with 5 leaves 5 active and 3 and 7 inactive. A
        // call with 9, which matches no row, leaves all three inactive.
        this.__preparedStmtOfUpdateActiveBubble = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE bubbles SET active = CASE WHEN bubble_id = ? THEN 1 ELSE 0 END";
            }
        };
        // Placeholder 1 takes the time and placeholder 2 takes the id; updateLastActiveBubble
        // binds them in that order.
        this.__preparedStmtOfUpdateLastActiveBubble = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE bubbles SET last_active_time = ? WHERE bubble_id = ?";
            }
        };
    }

    /**
     * Suspends until the row is written. The Object return follows the Kotlin coroutine
     * convention: it carries either the Long row id or the suspension marker. The true flag asks
     * CoroutinesRoom to run the callable as a transactional write.
     */
    @Override
    public Object insert(final BubbleEntity item,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId binds the entity, runs the INSERT OR REPLACE and returns
                    // the row id of the written row; the caller receives that id as the Long
                    // result.
                    final Long _result = __insertionAdapterOfBubbleEntity.insertAndReturnId(item);
                    // Marking success before returning is what lets endTransaction commit. If the
                    // insert throws, this line is skipped and the finally ends the transaction as
                    // a rollback.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes the whole list in one transaction, so either every item is stored or, if one throws,
     * none are. An empty list runs no statement and still returns Unit.
     */
    @Override
    public Object insertAll(final List<BubbleEntity> items,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Items are bound and run one after another in list order with INSERT OR
                    // REPLACE, so when two items share an id the later one replaces the earlier.
                    __insertionAdapterOfBubbleEntity.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the number of rows removed; 0 means no stored row had the entity's bubble_id.
     */
    @Override
    public Object delete(final BubbleEntity item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The count starts at 0 and gains whatever the adapter reports, so a delete that
                // matches nothing still returns a number.
                int _total = 0;
                __db.beginTransaction();
                try {
                    // handle binds the id, runs the DELETE once and returns the number of rows
                    // that statement changed.
                    _total +=__deletionAdapterOfBubbleEntity.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every listed entity in one transaction and returns the summed count. Example: three
     * entities of which only two ids are stored return 2, and an empty list returns 0.
     */
    @Override
    public Object deleteAll(final List<BubbleEntity> items,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per item and adds up the counts; if one
                    // item throws, the deletes already done in this call roll back with it.
                    _total +=__deletionAdapterOfBubbleEntity.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the number of rows rewritten. An entity whose id is not stored changes nothing and
     * yields 0; unlike insert, it does not add a row.
     */
    @Override
    public Object update(final BubbleEntity item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // The update adapter binds all 19 values plus the key and runs the UPDATE OR
                    // ABORT once for this entity.
                    _total +=__updateAdapterOfBubbleEntity.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates the whole list in one transaction. If any row hits a constraint and aborts, the
     * exception skips setTransactionSuccessful, and rows already updated in this call roll back as
     * well.
     */
    @Override
    public Object updateAll(final List<BubbleEntity> items,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // Counts add up item by item. Example: a list of four entities of which three
                    // ids are stored returns 3.
                    _total +=__updateAdapterOfBubbleEntity.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Changes only the downloaded column of one row and leaves the rest of the stored entity as it
     * is. An unknown id updates nothing, and the call still completes normally.
     */
    @Override
    public Object updateDownloaded(final long bubbleId, final boolean isDownload,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The cached statement is taken before the transaction starts and is handed back
                // in the outer finally. It is returned for later calls even when the update or the
                // transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
                // The boolean becomes 1 or 0, the same encoding the entity adapters use for the
                // downloaded column.
                final int _tmp = isDownload ? 1 : 0;
                _stmt.bindLong(1, _tmp);
                _stmt.bindLong(2, bubbleId);
                try {
                    __db.beginTransaction();
                    try {
                        // The number of changed rows returned here is discarded; the caller learns
                        // only that the call finished.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateDownloaded.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets unlock to 1 for the given id with the same acquire, transaction and release pattern as
     * updateDownloaded. Calling it twice for the same id leaves the row as it was after the first
     * call.
     */
    @Override
    public Object updateBubbleUnlock(final long bubbleId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBubbleUnlock.acquire();
                // The only placeholder is the bubble_id in the WHERE clause.
                _stmt.bindLong(1, bubbleId);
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
                    __preparedStmtOfUpdateBubbleUnlock.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Makes the given id the active bubble by rewriting the active column of the whole table. The
     * clear and the set happen in one statement inside one transaction, so they commit together
     * and no separate clearing call is needed.
     */
    @Override
    public Object updateActiveBubble(final long id,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveBubble.acquire();
                // The id is compared inside the CASE rather than in a WHERE, so every row is
                // written even when no row matches the id.
                _stmt.bindLong(1, id);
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
                    __preparedStmtOfUpdateActiveBubble.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes a time supplied by the caller into last_active_time of one row. The method reads no
     * clock of its own, so the stored unit is whatever the caller passes.
     */
    @Override
    public Object updateLastActiveBubble(final long id, final long lastActiveTime,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveBubble.acquire();
                // The time goes to placeholder 1 and the id to placeholder 2, following the
                // SET-then-WHERE order of the SQL. Swapping the two calls would store the id as
                // the time and look up the row by the time.
                _stmt.bindLong(1, lastActiveTime);
                _stmt.bindLong(2, id);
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
                    __preparedStmtOfUpdateLastActiveBubble.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow that reads every bubble ordered by weight, highest first, and runs the query
     * again whenever the bubbles table is invalidated, emitting a fresh list each time. SQLite
     * sorts NULL below every number, so rows without a weight come last in this descending order.
     * Example: weights 5, NULL and 9 are emitted as 9, 5, NULL.
     */
    @Override
    public Flow loadAll() {
        final String _sql = "SELECT * FROM bubbles ORDER BY weight DESC";
        // The query object is acquired once for the life of the Flow and reused on every re-run.
        // It has no arguments, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means the read is not wrapped in a transaction. The table name array
        // tells Room which table's changes trigger a re-run.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                // Each emission opens a new cursor, and the finally closes it even if mapping a
                // row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column indexes are looked up by name once per query rather than once per
                    // row. A column missing from the result throws here, before any row is read.
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    // The list is sized from the cursor's row count so it does not grow while
                    // filling. An empty table gives an empty list, never null.
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
                        final long _tmpBubbleId;
                        // bubble_id is read straight into a primitive long, without a null check.
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes Java null instead of whatever getString returns for it.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBubbleThumb;
                        if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
                            _tmpBubbleThumb = null;
                        } else {
                            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
                        }
                        final String _tmpBubbleMe;
                        if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
                            _tmpBubbleMe = null;
                        } else {
                            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
                        }
                        final String _tmpBubbleYou;
                        if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
                            _tmpBubbleYou = null;
                        } else {
                            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
                        }
                        // Padding text is read raw, possibly as null, and then handed to the
                        // converter. A NULL column passes null into stringToListInt.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
                        }
                        final List<Integer> _tmpPaddingMe;
                        _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou;
                        _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
                        // entity_type is read without a null check, matching the bind side, which
                        // always writes a string there.
                        _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        // price, weight and version are read with getInt into Integers, and
                        // category_id, last_active_time and updated_at are read with getLong into
                        // Longs, matching the types used when binding.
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
                        // Stored integers become booleans through != 0, so 0 reads as false and 1
                        // as true; any other nonzero value, such as 2, also reads as true.
                        final boolean _tmpIsNew;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp_2 != 0;
                        final boolean _tmpDownloaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
                        _tmpDownloaded = _tmp_3 != 0;
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
                        _tmpIsReward = _tmp_5 != 0;
                        final boolean _tmpUnlock;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
                        _tmpUnlock = _tmp_6 != 0;
                        // Arguments follow the BubbleEntity constructor's parameter order, which
                        // matches the column order of the INSERT. Changing one side without the
                        // other can swap fields of the same type without any error.
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when this callable is garbage collected, because
            // the Flow may re-run the same query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same mapping as loadAll, but only for rows whose entity_type equals the argument.
     * There is no ORDER BY, so the list comes in whatever order SQLite returns the rows. A type
     * with no rows emits an empty list. Any change to the bubbles table triggers a new emission,
     * including changes to rows of other types.
     */
    @Override
    public Flow loadAllItem(final String entityType) {
        final String _sql = "SELECT * FROM bubbles WHERE entity_type =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type is bound once, when the Flow is created, and every re-run reuses that binding.
        // Observing a different type needs a new call.
        _statement.bindString(_argIndex, entityType);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                // The cursor is reopened on each invalidation, and the column lookups and row
                // mapping below read the same columns with the same null handling as loadAll.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    // One BubbleEntity is added per matching row, in cursor order.
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBubbleThumb;
                        if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
                            _tmpBubbleThumb = null;
                        } else {
                            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
                        }
                        final String _tmpBubbleMe;
                        if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
                            _tmpBubbleMe = null;
                        } else {
                            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
                        }
                        final String _tmpBubbleYou;
                        if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
                            _tmpBubbleYou = null;
                        } else {
                            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
                        }
                        final List<Integer> _tmpPaddingMe;
                        _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou;
                        _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp_2 != 0;
                        final boolean _tmpDownloaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
                        _tmpDownloaded = _tmp_3 != 0;
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
                        _tmpIsReward = _tmp_5 != 0;
                        final boolean _tmpUnlock;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
                        _tmpUnlock = _tmp_6 != 0;
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query object lives as long as the Flow, so it is released only when this
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of the bubble with the given id, or null when no row matches. The value is
     * recomputed after every change to the bubbles table. A later insert of that id makes the Flow
     * emit the entity, and deleting it makes the Flow emit null again.
     */
    @Override
    public Flow loadItem(final int id) {
        final String _sql = "SELECT * FROM bubbles WHERE bubble_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long when bound and compared with bubble_id.
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<BubbleEntity>() {
            @Override
            public BubbleEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    final BubbleEntity _result;
                    // Only the first row is mapped. moveToFirst is false for an empty result, and
                    // that sends null down the Flow instead of throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBubbleThumb;
                        if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
                            _tmpBubbleThumb = null;
                        } else {
                            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
                        }
                        final String _tmpBubbleMe;
                        if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
                            _tmpBubbleMe = null;
                        } else {
                            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
                        }
                        final String _tmpBubbleYou;
                        if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
                            _tmpBubbleYou = null;
                        } else {
                            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
                        }
                        final List<Integer> _tmpPaddingMe;
                        _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou;
                        _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp_2 != 0;
                        final boolean _tmpDownloaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
                        _tmpDownloaded = _tmp_3 != 0;
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
                        _tmpIsReward = _tmp_5 != 0;
                        final boolean _tmpUnlock;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
                        _tmpUnlock = _tmp_6 != 0;
                        _result = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on collection for the same reason as in the other Flow readers: the bound
            // id must stay usable for every re-run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every row once, with no ORDER BY, and returns the list. Unlike loadAll, it does not
     * watch for later changes.
     */
    @Override
    public Object getAll(final Continuation<? super List<BubbleEntity>> $completion) {
        final String _sql = "SELECT * FROM bubbles";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A new cancellation signal is created for each call and handed to CoroutinesRoom.execute
        // together with the continuation.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs this read without a surrounding transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    // An empty table yields an empty list here as well, never null.
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBubbleThumb;
                        if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
                            _tmpBubbleThumb = null;
                        } else {
                            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
                        }
                        final String _tmpBubbleMe;
                        if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
                            _tmpBubbleMe = null;
                        } else {
                            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
                        }
                        final String _tmpBubbleYou;
                        if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
                            _tmpBubbleYou = null;
                        } else {
                            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
                        }
                        final List<Integer> _tmpPaddingMe;
                        _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou;
                        _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp_2 != 0;
                        final boolean _tmpDownloaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
                        _tmpDownloaded = _tmp_3 != 0;
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
                        _tmpIsReward = _tmp_5 != 0;
                        final boolean _tmpUnlock;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
                        _tmpUnlock = _tmp_6 != 0;
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query runs exactly once, so the query object is released right after
                    // the cursor is closed, in the same finally, instead of in finalize as the
                    // Flow readers do.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Looks up one bubble by id once and returns the entity from the first matching row, or null
     * when no row has that id.
     */
    @Override
    public Object getItemId(final int id, final Continuation<? super BubbleEntity> $completion) {
        final String _sql = "SELECT * FROM bubbles WHERE bubble_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound before execute is called, so the query object is complete when the
        // callable runs.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BubbleEntity>() {
            @Override
            public BubbleEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    final BubbleEntity _result;
                    // An empty result makes moveToFirst false and leads to the null branch. If
                    // other rows shared the id, only the first would be mapped.
                    if (_cursor.moveToFirst()) {
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBubbleThumb;
                        if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
                            _tmpBubbleThumb = null;
                        } else {
                            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
                        }
                        final String _tmpBubbleMe;
                        if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
                            _tmpBubbleMe = null;
                        } else {
                            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
                        }
                        final String _tmpBubbleYou;
                        if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
                            _tmpBubbleYou = null;
                        } else {
                            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
                        }
                        final List<Integer> _tmpPaddingMe;
                        _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou;
                        _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp_2 != 0;
                        final boolean _tmpDownloaded;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
                        _tmpDownloaded = _tmp_3 != 0;
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
                        _tmpIsReward = _tmp_5 != 0;
                        final boolean _tmpUnlock;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
                        _tmpUnlock = _tmp_6 != 0;
                        _result = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the cursor is closed, as in getAll, since this query is
                    // never run again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reports an empty list of converters for the database to provide; the MessageConverters used
     * by this class is created by its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
