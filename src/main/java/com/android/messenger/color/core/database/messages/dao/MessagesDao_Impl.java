/*
 * Stores and reads cached messages and their recycle-bin marks in a Room database. Messages are
 * written through an insert-or-replace adapter that turns the participants list and the optional
 * attachment into JSON with one shared Gson; reads run through the two queryMessages overloads,
 * which parse that JSON back while building each Message. Recycle-bin state lives in a separate
 * table keyed by message id, and the thread queries filter against it with the RECYCLED subquery.
 * Single-value updates and deletes share one execute helper that wraps each statement in its own
 * transaction.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.core.database.messages.entities.MessageAttachment;
import com.android.messenger.color.core.database.messages.entities.RecycleBinMessage;
import com.android.messenger.color.core.models.SimpleContact;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * participants and attachment are stored as JSON text.
 */
public final class MessagesDao_Impl implements MessagesDao {

    /**
     * Subquery of every message id marked as recycled; getOldRecycleBinMessages appends a WHERE
     * clause to it, so it has to stay a bare SELECT with no filter of its own.
     */
    private static final String RECYCLED = "SELECT id FROM recycle_bin_messages";

    private final RoomDatabase __db;
    /**
     * One Gson instance serves both directions, so the JSON written in bind has the same shape
     * that queryMessages reads.
     */
    private final Gson __gson = new Gson();
    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;
    private final EntityInsertionAdapter<RecycleBinMessage> __insertionAdapterOfRecycleBinMessage;
    private final SharedSQLiteStatement __preparedStmtOfMarkThreadRead;
    private final SharedSQLiteStatement __preparedStmtOfMarkThreadUnread;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteThreadMessages;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromRecycleBin;
    private final SharedSQLiteStatement __preparedStmtOfDeleteThreadMessagesFromRecycleBin;

    public MessagesDao_Impl(RoomDatabase database) {
        this.__db = database;
        // INSERT OR REPLACE makes a message with a conflicting key overwrite the stored row, which
        // lets insertOrUpdate share this adapter.
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,"
                        + "`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`)"
                        + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Message message) {
                statement.bindLong(1, message.getId());
                statement.bindString(2, message.getBody());
                statement.bindLong(3, message.getType());
                statement.bindLong(4, message.getStatus());
                // Participants are always written as a JSON string, which queryMessages parses
                // back into a list of SimpleContact.
                statement.bindString(5, __gson.toJson(message.getParticipants()));
                statement.bindLong(6, message.getDate());
                statement.bindLong(7, message.getRead() ? 1 : 0);
                statement.bindLong(8, message.getThreadId());
                statement.bindLong(9, message.isMMS() ? 1 : 0);
                // A missing attachment is stored as SQL NULL rather than JSON text, and the read
                // side checks isNull before parsing.
                if (message.getAttachment() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, __gson.toJson(message.getAttachment()));
                }
                statement.bindString(11, message.getSenderPhoneNumber());
                statement.bindString(12, message.getSenderName());
                statement.bindString(13, message.getSenderPhotoUri());
                statement.bindLong(14, message.getSubscriptionId());
                statement.bindLong(15, message.isScheduled() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfRecycleBinMessage = new EntityInsertionAdapter<RecycleBinMessage>(database) {
            @Override
            public String createQuery() {
                // Marking the same message again replaces its row, so deleted_ts takes the newer
                // time and getOldRecycleBinMessages measures age from that time.
                return "INSERT OR REPLACE INTO `recycle_bin_messages` (`id`,`deleted_ts`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecycleBinMessage entry) {
                statement.bindLong(1, entry.getId());
                statement.bindLong(2, entry.getDeletedTS());
            }
        };
        this.__preparedStmtOfMarkThreadRead = statement(database, "UPDATE messages SET read = 1 WHERE thread_id = ?");
        this.__preparedStmtOfMarkThreadUnread = statement(database, "UPDATE messages SET read = 0 WHERE thread_id = ?");
        this.__preparedStmtOfDelete = statement(database, "DELETE FROM messages WHERE id = ?");
        this.__preparedStmtOfDeleteThreadMessages = statement(database, "DELETE FROM messages WHERE thread_id = ?");
        this.__preparedStmtOfDeleteFromRecycleBin = statement(database, "DELETE FROM recycle_bin_messages WHERE id = ?");
        // The subquery finds ids through the messages table, so this has to run before
        // deleteThreadMessages; once the thread's messages are gone, their recycle-bin rows no
        // longer match.
        this.__preparedStmtOfDeleteThreadMessagesFromRecycleBin = statement(database,
                "DELETE FROM recycle_bin_messages WHERE id IN (SELECT id FROM messages WHERE thread_id = ?)");
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(Message message) {
        // Sends the one message through the batch path, so single and batch inserts behave the
        // same inside a transaction.
        insertMessages(message);
    }

    @Override
    public void insertMessages(Message... messages) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All messages go in one transaction: if any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the whole batch.
            this.__insertionAdapterOfMessage.insert(messages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertRecycleBinEntry(RecycleBinMessage recycleBinMessage) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRecycleBinMessage.insert(recycleBinMessage);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Message> getThreadMessages(long threadId) {
        // date ascending gives oldest first; rows with the same date come back in an order SQLite
        // does not fix.
        return queryMessages("SELECT * FROM messages WHERE thread_id = ? ORDER BY date", threadId);
    }

    @Override
    public List<Message> getNonRecycledThreadMessages(long threadId) {
        // Leaves out any message whose id has a recycle-bin row, whatever its deleted_ts.
        return queryMessages("SELECT * FROM messages WHERE thread_id = ? AND id NOT IN (" + RECYCLED + ") ORDER BY date", threadId);
    }

    @Override
    public List<Message> getThreadMessagesFromRecycleBin(long threadId) {
        return queryMessages("SELECT * FROM messages WHERE thread_id = ? AND id IN (" + RECYCLED + ") ORDER BY date", threadId);
    }

    @Override
    public List<Message> getScheduledThreadMessages(long threadId) {
        return queryMessages("SELECT * FROM messages WHERE thread_id = ? AND is_scheduled = 1 ORDER BY date", threadId);
    }

    @Override
    public List<Message> getOldRecycleBinMessages(long timestamp) {
        // The comparison is strict: with timestamp 1000, an entry with deleted_ts 999 is returned
        // and one with 1000 is not. Messages from every thread are matched.
        return queryMessages("SELECT * FROM messages WHERE id IN (" + RECYCLED + " WHERE deleted_ts < ?) ORDER BY date", timestamp);
    }

    @Override
    public List<Message> getMessagesWithText(String text) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE body LIKE ? ORDER BY date", 1);
        // The text is the whole LIKE pattern, so callers supply % wildcards; this query binds a
        // string, which is why it builds its own RoomSQLiteQuery instead of going through the long
        // overload.
        query.bindString(1, text);
        return queryMessages(query);
    }

    /**
     * Binds the single long placeholder that each thread and timestamp query in this class uses.
     */
    private List<Message> queryMessages(String sql, long argument) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, argument);
        return queryMessages(query);
    }

    private List<Message> queryMessages(RoomSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied and has no cancellation signal; it is closed, and the query
        // handed back to Room's pool, in the finally block.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<Message> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Looked up on each row, though the column position does not change between rows.
                int attachmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment");
                // The anonymous TypeToken subclass keeps the ArrayList<SimpleContact> element
                // type, which a plain class literal would lose to erasure, so the list holds
                // SimpleContact objects rather than Gson maps.
                ArrayList<SimpleContact> participants = __gson.fromJson(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "participants")),
                        new TypeToken<ArrayList<SimpleContact>>() {}.getType());
                // A NULL column becomes a null attachment; non-null text is parsed as one
                // MessageAttachment.
                MessageAttachment attachment = cursor.isNull(attachmentIndex) ? null
                        : __gson.fromJson(cursor.getString(attachmentIndex), MessageAttachment.class);
                result.add(new Message(
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "body")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")),
                        participants,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "read")) != 0,
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "thread_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_mms")) != 0,
                        attachment,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sender_phone_number")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sender_name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sender_photo_uri")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled")) != 0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void markThreadRead(long threadId) {
        execute(this.__preparedStmtOfMarkThreadRead, threadId);
    }

    @Override
    public void markThreadUnread(long threadId) {
        execute(this.__preparedStmtOfMarkThreadUnread, threadId);
    }

    @Override
    public void delete(long id) {
        execute(this.__preparedStmtOfDelete, id);
    }

    @Override
    public void deleteThreadMessages(long threadId) {
        execute(this.__preparedStmtOfDeleteThreadMessages, threadId);
    }

    @Override
    public void deleteFromRecycleBin(long id) {
        execute(this.__preparedStmtOfDeleteFromRecycleBin, id);
    }

    @Override
    public void deleteThreadMessagesFromRecycleBin(long threadId) {
        execute(this.__preparedStmtOfDeleteThreadMessagesFromRecycleBin, threadId);
    }

    /**
     * Binds exactly one long at position 1, runs the update in a transaction, and hands the
     * statement back in the outer finally even when the update throws.
     */
    private void execute(SharedSQLiteStatement shared, long argument) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = shared.acquire();
        acquire.bindLong(1, argument);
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
