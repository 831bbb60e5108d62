/*
 * Implements the spam-message DAO over a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, and every later call reuses them. Each write runs
 * inside a transaction that is marked successful only after its statement runs, so an exception
 * rolls it back. The lookup runs a one-parameter query and maps at most one row to an entity.
 * Every method first asserts that it is not inside a suspending transaction.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;


import androidx.room.util.CursorUtil;

public final class SpamMessageDao_Impl implements SpamMessageDao {

    private final RoomDatabase __db;
    /**
     * Binds an entity into the INSERT below; it is created once and reused by each insertOrUpdate
     * call.
     */
    private final EntityInsertionAdapter<SpamMessageEntity> __insertionAdapterOfSpamMessageEntity;
    /**
     * Delete statement shared across calls; each acquire must be paired with a release so the
     * compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromSpamMessage;

    public SpamMessageDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSpamMessageEntity = new EntityInsertionAdapter<SpamMessageEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a uniqueness conflict into replacing the old row rather than an
                // error, which is what lets insertOrUpdate overwrite an existing entry.
                return "INSERT OR REPLACE INTO `spam_message` (`thread_id`,`last_active_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SpamMessageEntity spamMessageEntity) {
                statement.bindLong(1, spamMessageEntity.getThreadId());
                // A null last-active time is stored as SQL NULL, and getSpamMessage maps NULL back
                // to null, so the value round-trips unchanged.
                if (spamMessageEntity.getLastActiveTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, spamMessageEntity.getLastActiveTime().longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteFromSpamMessage = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM spam_message WHERE thread_id = ?";
            }
        };
    }

    /**
     * Returns an empty list because both columns bind as plain longs and need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(SpamMessageEntity spamMessageEntity) {
        // setTransactionSuccessful comes after the insert, so if the insert throws, endTransaction
        // rolls it back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSpamMessageEntity.insert(spamMessageEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteFromSpamMessage(long threadId) {
        this.__db.assertNotSuspendingTransaction();
        // The thread id is bound before the transaction opens. The outer finally releases the
        // statement even when the delete throws. A thread id with no row simply deletes zero rows.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteFromSpamMessage.acquire();
        acquire.bindLong(1, threadId);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteFromSpamMessage.release(acquire);
        }
    }

    @Override
    public SpamMessageEntity getSpamMessage(long threadId) {
        // The query object comes from a pool with one argument slot, and the finally block returns
        // it there after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM spam_message WHERE thread_id = ?", 1);
        query.bindLong(1, threadId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int lastActiveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
            SpamMessageEntity spamMessageEntity = null;
            // Only the first row is read. If no row matches, the method returns null rather than
            // throwing.
            if (cursor.moveToFirst()) {
                long rowThreadId = cursor.getLong(threadIdIndex);
                // The NULL check runs first because getLong has no null result, so a stored NULL
                // would otherwise come back as a number.
                Long lastActiveTime = cursor.isNull(lastActiveTimeIndex) ? null : Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                spamMessageEntity = new SpamMessageEntity(rowThreadId, lastActiveTime);
            }
            return spamMessageEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

}
