/*
 * Stores and reads conversation rows in a Room database through hand-written SQL. The constructor
 * prepares one insert-or-replace adapter and four shared single-row statements; every write runs
 * inside its own transaction, and every read acquires a pooled query, walks the cursor and then
 * closes the cursor and releases the query. The two snippet queries pair each conversation with
 * text from its newest non-scheduled message, and getNonArchived and getAllArchived turn those
 * pairs into Conversation objects with a Context. Each public call first asserts it is not inside
 * a suspending transaction.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.content.Context;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.core.models.ConversationWithSnippetOverride;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConversationsDao_Impl implements ConversationsDao {

    /**
     * The scalar subquery picks one message per conversation: the newest by date, with id breaking
     * ties, skipping scheduled ones. It yields NULL when that message has type 1 or an empty body,
     * or when the thread has no unscheduled message; otherwise it joins the body, the separator
     * and the 0 or 1 result of m.type = 3, so a body "hi" with type 2 becomes "hi:@#$:0". The
     * single placeholder is the archived flag.
     */
    private static final String WITH_LATEST_SNIPPET = "SELECT (SELECT CASE WHEN m.type = 1 OR m.body = '' THEN NULL"
            + " ELSE m.body || ':@#$:' || (m.type = 3) END FROM messages m WHERE m.thread_id = c.thread_id"
            + " AND m.is_scheduled = 0 ORDER BY m.date DESC, m.id DESC LIMIT 1) AS new_snippet, c.*"
            + " FROM conversations c WHERE c.archived = ?";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;
    /**
     * Each shared statement is reused across calls; execute acquires it, binds it and releases it
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateArchivedStatus;
    private final SharedSQLiteStatement __preparedStmtOfMarkRead;
    private final SharedSQLiteStatement __preparedStmtOfMarkUnread;
    private final SharedSQLiteStatement __preparedStmtOfDeleteThreadId;

    public ConversationsDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The SQL replaces any existing row with the same thread_id, so insertOrUpdate covers both
        // new and already cached threads.
        this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `conversations` (`thread_id`,`snippet`,`date`,`read`,`title`,`photo_uri`,"
                        + "`is_group_conversation`,`phone_number`,`is_scheduled`,`uses_custom_title`,`archived`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation conversation) {
                // Positions 1 to 11 follow the column list in createQuery; reordering either side
                // without the other writes values into the wrong columns.
                statement.bindLong(1, conversation.getThreadId());
                statement.bindString(2, conversation.getSnippet());
                statement.bindLong(3, conversation.getDate());
                // Booleans are stored as 1 or 0, matching the != 0 checks in readConversation.
                statement.bindLong(4, conversation.getRead() ? 1 : 0);
                statement.bindString(5, conversation.getTitle());
                statement.bindString(6, conversation.getPhotoUri());
                statement.bindLong(7, conversation.isGroupConversation() ? 1 : 0);
                statement.bindString(8, conversation.getPhoneNumber());
                statement.bindLong(9, conversation.isScheduled() ? 1 : 0);
                statement.bindLong(10, conversation.getUsesCustomTitle() ? 1 : 0);
                statement.bindLong(11, conversation.isArchived() ? 1 : 0);
            }
        };
        this.__preparedStmtOfUpdateArchivedStatus = statement(database, "UPDATE conversations SET archived = ? WHERE thread_id = ?");
        this.__preparedStmtOfMarkRead = statement(database, "UPDATE conversations SET read = 1 WHERE thread_id = ?");
        this.__preparedStmtOfMarkUnread = statement(database, "UPDATE conversations SET read = 0 WHERE thread_id = ?");
        this.__preparedStmtOfDeleteThreadId = statement(database, "DELETE FROM conversations WHERE thread_id = ?");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement so the compiled statement can be reused rather
     * than compiled again on each call.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Empty because every column maps to a plain long, string or integer without a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrUpdate(Conversation conversation) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the insert; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            long rowId = this.__insertionAdapterOfConversation.insertAndReturnId(conversation);
            this.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ConversationWithSnippetOverride> getNonArchivedWithLatestSnippet() {
        // 0 selects rows whose archived column is 0; the archived variant passes 1.
        return queryWithLatestSnippet(0);
    }

    @Override
    public List<ConversationWithSnippetOverride> getAllArchivedWithLatestSnippet() {
        return queryWithLatestSnippet(1);
    }

    private List<ConversationWithSnippetOverride> queryWithLatestSnippet(int archived) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(WITH_LATEST_SNIPPET, 1);
        query.bindLong(1, archived);
        this.__db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied and null means no cancellation signal, so the cursor
        // stays live until the finally block closes it.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Looked up once before the loop because the column position is the same on every row;
            // a query without new_snippet throws here.
            int newSnippetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_snippet");
            List<ConversationWithSnippetOverride> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL subquery result stays null instead of being read through getString.
                String newSnippet = cursor.isNull(newSnippetIndex) ? null : cursor.getString(newSnippetIndex);
                result.add(new ConversationWithSnippetOverride(newSnippet, readConversation(cursor)));
            }
            return result;
        } finally {
            cursor.close();
            // Releasing hands the query back to Room's pool, so it comes only after the cursor is
            // closed.
            query.release();
        }
    }

    @Override
    public List<Conversation> getNonArchived(Context context) {
        List<Conversation> result = new ArrayList<>();
        for (ConversationWithSnippetOverride item : getNonArchivedWithLatestSnippet()) {
            // The list keeps the query's row order, and the snippet SQL has no ORDER BY, so that
            // order is whatever SQLite returns.
            result.add(item.toConversation(context));
        }
        return result;
    }

    @Override
    public List<Conversation> getAllArchived(Context context) {
        List<Conversation> result = new ArrayList<>();
        for (ConversationWithSnippetOverride item : getAllArchivedWithLatestSnippet()) {
            result.add(item.toConversation(context));
        }
        return result;
    }

    @Override
    public Conversation getConversationWithThreadId(long threadId) {
        // The id is bound as text and SQLite's integer column affinity turns it back into a number
        // for the comparison; the unique index on thread_id allows at most one row, so the first
        // one is the only one.
        List<Conversation> rows = queryConversations("SELECT * FROM conversations WHERE thread_id = ?", String.valueOf(threadId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<Conversation> getConversationsWithText(String text) {
        // The text is used as the LIKE pattern exactly as given, so callers add % wildcards;
        // without them only whole titles match, and SQLite's LIKE ignores case only for ASCII
        // letters.
        return queryConversations("SELECT * FROM conversations WHERE title LIKE ?", text);
    }

    private List<Conversation> queryConversations(String sql, String argument) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, argument);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<Conversation> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readConversation(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Finds each column by name, so it works both for SELECT * and for the snippet query, whose
     * extra new_snippet column it ignores; the indexes are looked up again on every row.
     */
    private static Conversation readConversation(Cursor cursor) {
        return new Conversation(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "thread_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "snippet")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "read")) != 0,
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_group_conversation")) != 0,
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phone_number")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "uses_custom_title")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "archived")) != 0);
    }

    @Override
    public void updateArchivedStatus(long threadId, boolean archived) {
        // Arguments bind in placeholder order: the archived flag as 1 or 0 first, then the thread
        // id.
        execute(this.__preparedStmtOfUpdateArchivedStatus, archived ? 1 : 0, threadId);
    }

    @Override
    public void markRead(long threadId) {
        execute(this.__preparedStmtOfMarkRead, threadId);
    }

    @Override
    public void markUnread(long threadId) {
        execute(this.__preparedStmtOfMarkUnread, threadId);
    }

    @Override
    public void deleteThreadId(long threadId) {
        execute(this.__preparedStmtOfDeleteThreadId, threadId);
    }

    /**
     * Binds each argument to the 1-based position after its index, runs the update inside a
     * transaction, and releases the statement in the outer finally so it is handed back even when
     * the update throws.
     */
    private void execute(SharedSQLiteStatement shared, long... arguments) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = shared.acquire();
        for (int i = 0; i < arguments.length; i++) {
            acquire.bindLong(i + 1, arguments[i]);
        }
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            shared.release(acquire);
        }
    }
}
