package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

/**
 * Stand-in for the phone's contacts store (authority com.android.contacts), which Robolectric does
 * not have. An in-memory SQLite database holds ContactsContract's raw_contacts and data tables; each
 * raw contact is its own contact. Served: raw_contacts, data, data/phones, contacts and
 * phone_lookup/&lt;number&gt;. A structured name row sets its contact's display name.
 */
public class ContactsProvider extends ContentProvider {

    private static final int RAW_CONTACTS = 1, RAW_CONTACT_ID = 2, DATA = 3, DATA_ID = 4, PHONES = 5, CONTACTS = 6,
            CONTACT_ID = 7, PHONE_LOOKUP = 8;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.android.contacts", "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI("com.android.contacts", "raw_contacts/#", RAW_CONTACT_ID);
        MATCHER.addURI("com.android.contacts", "data", DATA);
        MATCHER.addURI("com.android.contacts", "data/#", DATA_ID);
        MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
        MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
        MATCHER.addURI("com.android.contacts", "contacts/#", CONTACT_ID);
        MATCHER.addURI("com.android.contacts", "phone_lookup/*", PHONE_LOOKUP);
    }

    /** The contact columns every data row carries. */
    private static final String DATA_VIEW = "SELECT data.*, raw_contacts.contact_id, raw_contacts.display_name,"
            + " raw_contacts.display_name AS display_name_alt, raw_contacts.starred, raw_contacts.photo_uri,"
            + " raw_contacts.photo_thumb_uri, raw_contacts.lookup, raw_contacts.account_name, raw_contacts.account_type,"
            + " raw_contacts.deleted FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id";

    private static final String CONTACTS_VIEW = "SELECT contact_id AS _id, contact_id AS name_raw_contact_id, display_name,"
            + " starred, photo_uri, photo_thumb_uri, lookup, EXISTS (SELECT 1 FROM data WHERE raw_contact_id = raw_contacts._id"
            + " AND mimetype = '" + Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number FROM raw_contacts WHERE deleted = 0";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " display_name TEXT, starred INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, account_name TEXT,"
                        + " account_type TEXT, photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT)");
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0");
                for (int i = 1; i <= 15; i++) data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
                db.execSQL(data.append(")").toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String and(String selection, String condition) {
        return TextUtils.isEmpty(selection) ? condition : "(" + selection + ") AND " + condition;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String view;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: view = "raw_contacts"; break;
            case RAW_CONTACT_ID: view = "raw_contacts"; selection = and(selection, "_id = " + ContentUris.parseId(uri)); break;
            case DATA: view = "(" + DATA_VIEW + ")"; break;
            case DATA_ID: view = "(" + DATA_VIEW + ")"; selection = and(selection, "_id = " + ContentUris.parseId(uri)); break;
            case PHONES: view = "(" + DATA_VIEW + ")"; selection = and(selection, "mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'"); break;
            case CONTACTS: view = "(" + CONTACTS_VIEW + ")"; break;
            case CONTACT_ID: view = "(" + CONTACTS_VIEW + ")"; selection = and(selection, "_id = " + ContentUris.parseId(uri)); break;
            case PHONE_LOOKUP: return phoneLookup(db, uri.getLastPathSegment(), projection);
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(view, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The contacts that have a number equal to the given one, with that number's columns. */
    private static Cursor phoneLookup(SQLiteDatabase db, String number, String[] projection) {
        String[] columns = projection != null ? projection : new String[]{"_id", "contact_id", "display_name", "photo_uri",
                "photo_thumb_uri", "lookup", "number", "type", "label", "normalized_number", "starred"};
        MatrixCursor result = new MatrixCursor(columns);
        try (Cursor phones = db.rawQuery("SELECT contact_id AS _id, contact_id, display_name, photo_uri, photo_thumb_uri, lookup,"
                + " data1 AS number, data2 AS type, data3 AS label, data4 AS normalized_number, starred FROM (" + DATA_VIEW
                + ") WHERE mimetype = ? AND deleted = 0", new String[]{Phone.CONTENT_ITEM_TYPE})) {
            while (phones.moveToNext()) {
                if (!PhoneNumberUtils.compare(phones.getString(phones.getColumnIndex("number")), number)) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    int index = phones.getColumnIndex(columns[i]);
                    row[i] = index < 0 ? null : phones.getString(index);
                }
                result.addRow(row);
            }
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long id;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                // Each raw contact becomes its own contact: contact_id is its own _id and the
                // lookup key is "lookup" plus that id, so raw contact 3 gives contact 3 and
                // "lookup3"; the platform aggregates raw contacts and builds lookup keys itself.
                id = db.insert("raw_contacts", "contact_id", row);
                ContentValues contact = new ContentValues();
                contact.put("contact_id", id);
                contact.put("lookup", "lookup" + id);
                db.update("raw_contacts", contact, "_id = " + id, null);
                break;
            case DATA:
                id = db.insert("data", "mimetype", row);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))) {
                    String name = row.getAsString(StructuredName.DISPLAY_NAME);
                    // Without a display name, the given and family names are joined by a space and
                    // trimmed, so "Ann" with no family name gives "Ann"; the platform builds names
                    // with more rules than this.
                    if (name == null) {
                        name = TextUtils.join(" ", new String[]{nonNull(row.getAsString(StructuredName.GIVEN_NAME)),
                                nonNull(row.getAsString(StructuredName.FAMILY_NAME))}).trim();
                    }
                    ContentValues named = new ContentValues();
                    named.put("display_name", name);
                    db.update("raw_contacts", named, "_id = ?", new String[]{row.getAsString("raw_contact_id")});
                }
                if (Phone.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype")) && row.getAsString(Phone.NORMALIZED_NUMBER) == null) {
                    ContentValues normalized = new ContentValues();
                    normalized.put(Phone.NORMALIZED_NUMBER, PhoneNumberUtils.normalizeNumber(row.getAsString(Phone.NUMBER)));
                    db.update("data", normalized, "_id = " + id, null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: count = db.update("raw_contacts", values, selection, selectionArgs); break;
            case RAW_CONTACT_ID: count = db.update("raw_contacts", values, and(selection, "_id = " + ContentUris.parseId(uri)), selectionArgs); break;
            case DATA: count = db.update("data", values, selection, selectionArgs); break;
            case DATA_ID: count = db.update("data", values, and(selection, "_id = " + ContentUris.parseId(uri)), selectionArgs); break;
            // Contact URIs cannot be updated here and throw, unlike the platform, which accepts
            // updates through contact URIs.
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
            case RAW_CONTACT_ID:
                String where = MATCHER.match(uri) == RAW_CONTACT_ID ? and(selection, "_id = " + ContentUris.parseId(uri)) : selection;
                // Rows are removed outright here, together with their data rows, where the
                // platform only flags a raw contact as deleted unless the caller is a sync
                // adapter.
                db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + (where == null ? "" : " WHERE " + where) + ")", selectionArgs);
                count = db.delete("raw_contacts", where, selectionArgs);
                break;
            case DATA: count = db.delete("data", selection, selectionArgs); break;
            case DATA_ID: count = db.delete("data", and(selection, "_id = " + ContentUris.parseId(uri)), selectionArgs); break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Null in this stub, where the platform returns the contacts MIME types.
        return null;
    }
}
