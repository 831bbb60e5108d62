package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the phone's SMS/MMS store (authorities sms, mms and mms-sms), which Robolectric does
 * not have. Rows live in an in-memory SQLite database with the columns of the platform's tables:
 * sms, pdu (MMS), part, addr, threads and canonical_addresses. As on a phone, a message inserted
 * without a thread id is filed under the thread of its address, and every change to a thread's
 * messages updates the thread's date, snippet, message count and read state. A part's data is a
 * file of its own under the app's files, which openFile opens; the box forms (mms/inbox, mms/sent,
 * ..., with or without an id) are answered as mms and mms/<id> are.
 */
public class TelephonyProvider extends ContentProvider {

    private static final int SMS = 1, SMS_ID = 2, SMS_BOX = 3, MMS = 4, MMS_ID = 5, MMS_BOX = 6, MMS_PART = 7,
            MMS_PART_ID = 8, MMS_MESSAGE_PARTS = 9, MMS_ADDR = 10, CONVERSATIONS = 11, CONVERSATION_ID = 12,
            CANONICAL_ADDRESSES = 13, CANONICAL_ADDRESS_ID = 14, THREAD_ID = 15, MMS_BOX_ID = 16;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("sms", null, SMS);
        MATCHER.addURI("sms", "#", SMS_ID);
        MATCHER.addURI("sms", "*", SMS_BOX);
        MATCHER.addURI("mms", null, MMS);
        MATCHER.addURI("mms", "#", MMS_ID);
        MATCHER.addURI("mms", "part", MMS_PART);
        MATCHER.addURI("mms", "part/#", MMS_PART_ID);
        MATCHER.addURI("mms", "#/part", MMS_MESSAGE_PARTS);
        MATCHER.addURI("mms", "#/addr", MMS_ADDR);
        MATCHER.addURI("mms", "*", MMS_BOX);
        MATCHER.addURI("mms", "*/#", MMS_BOX_ID);
        MATCHER.addURI("mms-sms", "conversations", CONVERSATIONS);
        MATCHER.addURI("mms-sms", "conversations/#", CONVERSATION_ID);
        MATCHER.addURI("mms-sms", "canonical-addresses", CANONICAL_ADDRESSES);
        MATCHER.addURI("mms-sms", "canonical-address/#", CANONICAL_ADDRESS_ID);
        MATCHER.addURI("mms-sms", "threadID", THREAD_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                        + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                        + " read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                        + " has_attachment INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                        + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                        + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                        + " creator TEXT, seen INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                        + " date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT,"
                        + " sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER,"
                        + " m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT,"
                        + " retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
                        + " resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,"
                        + " seen INTEGER DEFAULT 0, creator TEXT, text_only INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                        + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER,"
                        + " ctt_t TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER,"
                        + " address TEXT, type INTEGER, charset INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(int match) {
        switch (match) {
            case SMS: case SMS_ID: case SMS_BOX: return "sms";
            case MMS: case MMS_ID: case MMS_BOX: case MMS_BOX_ID: return "pdu";
            case MMS_PART: case MMS_PART_ID: case MMS_MESSAGE_PARTS: return "part";
            case MMS_ADDR: return "addr";
            case CONVERSATIONS: case CONVERSATION_ID: return "threads";
            case CANONICAL_ADDRESSES: case CANONICAL_ADDRESS_ID: return "canonical_addresses";
            default: throw new IllegalArgumentException("Unknown URI");
        }
    }

    /** The message box a path such as "inbox" names, as the type (sms) or msg_box (mms) value. */
    private static int box(String name) {
        switch (name) {
            case "inbox": return 1;
            case "sent": return 2;
            case "draft": case "drafts": return 3;
            case "outbox": return 4;
            case "failed": return 5;
            case "queued": return 6;
            default: throw new IllegalArgumentException("Unknown box " + name);
        }
    }

    /** Adds to the caller's selection the condition the uri itself names. */
    private static String where(int match, Uri uri, String selection) {
        String condition;
        switch (match) {
            case SMS_ID: case MMS_ID: case MMS_BOX_ID: case MMS_PART_ID: case CONVERSATION_ID: case CANONICAL_ADDRESS_ID:
                condition = "_id = " + ContentUris.parseId(uri);
                break;
            case SMS_BOX:
                condition = "type = " + box(uri.getLastPathSegment());
                break;
            case MMS_BOX:
                condition = "msg_box = " + box(uri.getLastPathSegment());
                break;
            case MMS_MESSAGE_PARTS:
                condition = "mid = " + uri.getPathSegments().get(0);
                break;
            case MMS_ADDR:
                condition = "msg_id = " + uri.getPathSegments().get(0);
                break;
            default:
                condition = null;
        }
        if (condition == null) return selection;
        return TextUtils.isEmpty(selection) ? condition : "(" + selection + ") AND " + condition;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (match == THREAD_ID) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{getOrCreateThreadId(db, uri.getQueryParameters("recipient"))});
            return cursor;
        }
        // Only without a projection does conversations/<id> give the thread's messages. With a
        // projection it gives the thread row, while the platform gives the messages either way.
        // The rows carry just these columns, and MMS rows have no address.
        if (match == CONVERSATION_ID && projection == null) {
            // A thread's messages, SMS and MMS together, newest first
            String threadId = uri.getLastPathSegment();
            return db.rawQuery("SELECT _id, thread_id, address, body, date, read, type, 'sms' AS transport_type FROM sms"
                    + " WHERE thread_id = ? UNION ALL SELECT _id, thread_id, NULL, sub, date * 1000, read, msg_box, 'mms'"
                    + " FROM pdu WHERE thread_id = ? ORDER BY date DESC", new String[]{threadId, threadId});
        }
        return db.query(table(match), projection, where(match, uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        if (match == SMS_BOX) {
            row.put("type", box(uri.getLastPathSegment()));
        } else if (match == MMS_BOX) {
            row.put("msg_box", box(uri.getLastPathSegment()));
        } else if (match == MMS_MESSAGE_PARTS) {
            row.put("mid", Long.parseLong(uri.getPathSegments().get(0)));
        } else if (match == MMS_ADDR) {
            row.put("msg_id", Long.parseLong(uri.getPathSegments().get(0)));
        }
        String table = table(match);
        if (table.equals("sms") || table.equals("pdu")) {
            if (!row.containsKey("date")) {
                long now = System.currentTimeMillis();
                row.put("date", table.equals("sms") ? now : now / 1000);
            }
            Long threadId = row.getAsLong("thread_id");
            if ((threadId == null || threadId <= 0) && row.getAsString("address") != null) {
                List<String> recipients = new ArrayList<>();
                recipients.add(row.getAsString("address"));
                row.put("thread_id", getOrCreateThreadId(db, recipients));
            }
        }
        long id = db.insert(table, "_id", row);
        if (id < 0) return null;
        if (table.equals("sms") || table.equals("pdu")) {
            updateThread(db, row.getAsLong("thread_id"));
        } else if (table.equals("part")) {
            updateThread(db, threadOfMms(db, row.getAsLong("mid")));
        }
        notifyChange(uri);
        Uri base = match == SMS_BOX ? Telephony.Sms.CONTENT_URI
                : match == MMS_BOX ? Telephony.Mms.CONTENT_URI
                : match == MMS_MESSAGE_PARTS ? Uri.parse("content://mms/part") : uri;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(match);
        String where = where(match, uri, selection);
        Set<Long> threads = affectedThreads(db, table, where, selectionArgs);
        int count = db.update(table, values, where, selectionArgs);
        if (match == CONVERSATION_ID) {
            // As on a phone, marking a thread read or unread marks its messages
            Integer read = values.getAsInteger("read");
            if (read != null) {
                String[] args = new String[]{uri.getLastPathSegment()};
                ContentValues messages = new ContentValues();
                messages.put("read", read);
                db.update("sms", messages, "thread_id = ?", args);
                db.update("pdu", messages, "thread_id = ?", args);
            }
        } else {
            threads.addAll(affectedThreads(db, table, where, selectionArgs));
            for (Long threadId : threads) updateThread(db, threadId);
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        if (match == CONVERSATIONS || match == CONVERSATION_ID) {
            // Deleting threads deletes their messages
            String where = where(match, uri, selection);
            Set<Long> threads = new TreeSet<>();
            try (Cursor cursor = db.query("threads", new String[]{"_id"}, where, selectionArgs, null, null, null)) {
                while (cursor.moveToNext()) threads.add(cursor.getLong(0));
            }
            count = 0;
            for (Long threadId : threads) {
                String[] args = new String[]{String.valueOf(threadId)};
                count += db.delete("sms", "thread_id = ?", args);
                db.delete("part", "mid IN (SELECT _id FROM pdu WHERE thread_id = ?)", args);
                db.delete("addr", "msg_id IN (SELECT _id FROM pdu WHERE thread_id = ?)", args);
                count += db.delete("pdu", "thread_id = ?", args);
                db.delete("threads", "_id = ?", args);
            }
        } else {
            String table = table(match);
            String where = where(match, uri, selection);
            Set<Long> threads = affectedThreads(db, table, where, selectionArgs);
            if (table.equals("pdu")) {
                String ids = "SELECT _id FROM pdu" + (where == null ? "" : " WHERE " + where);
                db.delete("part", "mid IN (" + ids + ")", selectionArgs);
                db.delete("addr", "msg_id IN (" + ids + ")", selectionArgs);
            }
            count = db.delete(table, where, selectionArgs);
            for (Long threadId : threads) updateThread(db, threadId);
            // Threads left without any message go away
            db.delete("threads", "_id IN (" + TextUtils.join(",", threads) + ") AND _id NOT IN"
                    + " (SELECT thread_id FROM sms UNION SELECT thread_id FROM pdu)", null);
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    /** A part's data (mms/part/<id>), kept in a file named after the part. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file name comes from the part id alone and the part's _data column is not read,
        // unlike the platform, which opens the path stored in _data; the parts folder is created
        // under the app's files on first use.
        File file = new File(getContext().getFilesDir(), "parts/PART_" + ContentUris.parseId(uri));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Null in this stub, where the platform returns SMS and MMS MIME types.
        return null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private static Long threadOfMms(SQLiteDatabase db, Long mmsId) {
        if (mmsId == null) return null;
        try (Cursor cursor = db.rawQuery("SELECT thread_id FROM pdu WHERE _id = ?", new String[]{String.valueOf(mmsId)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    private static Set<Long> affectedThreads(SQLiteDatabase db, String table, String where, String[] args) {
        Set<Long> threads = new TreeSet<>();
        String filter = where == null ? "" : " WHERE " + where;
        String sql;
        if (table.equals("sms") || table.equals("pdu")) {
            sql = "SELECT DISTINCT thread_id FROM " + table + filter;
        } else if (table.equals("part")) {
            sql = "SELECT DISTINCT thread_id FROM pdu WHERE _id IN (SELECT mid FROM part" + filter + ")";
        } else {
            return threads;
        }
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) if (!cursor.isNull(0)) threads.add(cursor.getLong(0));
        }
        return threads;
    }

    /** The thread whose recipients are exactly these addresses, created when there is none. */
    private static long getOrCreateThreadId(SQLiteDatabase db, List<String> recipients) {
        Set<Long> ids = new TreeSet<>();
        for (String address : recipients) {
            ids.add(getOrCreateCanonicalAddress(db, address));
        }
        String recipientIds = TextUtils.join(" ", ids);
        try (Cursor cursor = db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", new String[]{recipientIds})) {
            if (cursor.moveToFirst()) return cursor.getLong(0);
        }
        ContentValues thread = new ContentValues();
        thread.put("recipient_ids", recipientIds);
        thread.put("date", System.currentTimeMillis());
        thread.put("type", ids.size() > 1 ? 1 : 0);
        return db.insert("threads", null, thread);
    }

    private static long getOrCreateCanonicalAddress(SQLiteDatabase db, String address) {
        try (Cursor cursor = db.rawQuery("SELECT _id, address FROM canonical_addresses", null)) {
            while (cursor.moveToNext()) {
                String known = cursor.getString(1);
                if (known.equals(address) || PhoneNumberUtils.compare(known, address)) return cursor.getLong(0);
            }
        }
        ContentValues row = new ContentValues();
        row.put("address", address);
        return db.insert("canonical_addresses", null, row);
    }

    /** Recomputes a thread's date, snippet, count and read state from its messages (drafts left out). */
    private static void updateThread(SQLiteDatabase db, Long threadId) {
        if (threadId == null) return;
        String[] args = new String[]{String.valueOf(threadId), String.valueOf(threadId)};
        try (Cursor cursor = db.rawQuery("SELECT date, snippet, has_attachment FROM (SELECT date, body AS snippet, 0 AS has_attachment"
                + " FROM sms WHERE thread_id = ? AND type != 3 UNION ALL SELECT date * 1000, sub, 1 FROM pdu WHERE thread_id = ?"
                + " AND msg_box != 3) ORDER BY date DESC LIMIT 1", args)) {
            ContentValues thread = new ContentValues();
            if (cursor.moveToFirst()) {
                thread.put("date", cursor.getLong(0));
                thread.put("snippet", cursor.getString(1));
                thread.put("has_attachment", cursor.getInt(2));
            }
            try (Cursor counts = db.rawQuery("SELECT (SELECT COUNT(*) FROM sms WHERE thread_id = ? AND type != 3)"
                    + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = ? AND msg_box != 3),"
                    + " (SELECT COUNT(*) FROM sms WHERE thread_id = ? AND read = 0 AND type = 1)"
                    + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = ? AND read = 0 AND msg_box = 1)",
                    new String[]{args[0], args[0], args[0], args[0]})) {
                counts.moveToFirst();
                thread.put("message_count", counts.getInt(0));
                thread.put("read", counts.getInt(1) == 0 ? 1 : 0);
            }
            db.update("threads", thread, "_id = ?", new String[]{args[0]});
        }
    }
}
