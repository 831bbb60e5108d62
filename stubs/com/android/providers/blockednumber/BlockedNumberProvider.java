package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

/**
 * Stand-in for the phone's blocked-number list (authority com.android.blockednumber), which
 * Robolectric does not have: the table "blocked" (_id, original_number, e164_number) in an in-memory
 * SQLite database, and the is_blocked, unblock and can_current_user_block_numbers calls that
 * BlockedNumberContract makes.
 */
public class BlockedNumberProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT NOT NULL UNIQUE,"
                        + " e164_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) return selection;
        String condition = "_id = " + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? condition : "(" + selection + ") AND " + condition;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getWritableDatabase().query("blocked", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertWithOnConflict("blocked", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return id < 0 ? null : ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("blocked", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("blocked", where(uri, selection), selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case BlockedNumberContract.METHOD_IS_BLOCKED:
                result.putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, findId(arg) != null);
                break;
            case BlockedNumberContract.METHOD_UNBLOCK:
                Long id = findId(arg);
                result.putInt(BlockedNumberContract.RES_NUM_ROWS_DELETED,
                        id == null ? 0 : helper.getWritableDatabase().delete("blocked", "_id = " + id, null));
                break;
            case BlockedNumberContract.METHOD_CAN_CURRENT_USER_BLOCK_NUMBERS:
                // Always true in this stub, where the platform answers according to the calling
                // user.
                result.putBoolean(BlockedNumberContract.RES_CAN_BLOCK_NUMBERS, true);
                break;
            default:
                return super.call(method, arg, extras);
        }
        return result;
    }

    /** The row whose number is the same phone number as the given one. */
    private Long findId(String number) {
        if (number == null) return null;
        try (Cursor cursor = helper.getWritableDatabase().query("blocked", new String[]{"_id", "original_number"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String blocked = cursor.getString(1);
                if (blocked.equals(number) || PhoneNumberUtils.compare(blocked, number)) return cursor.getLong(0);
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Null in this stub, where the platform gives the blocked-number MIME types.
        return null;
    }
}
