/*
 * Turns the cursor's current row into a JSON object keyed by column name, choosing the JSON form
 * from each column's storage type. The cursor must already sit on a row; it is not moved.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class CursorKt {
    public static final JsonObject rowsToJson(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        JsonObject row = new JsonObject();
        int columnCount = cursor.getColumnCount();

        for (int index = 0; index < columnCount; ++index) {
            String key = cursor.getColumnName(index);

            JsonElement value;
            switch (cursor.getType(index)) {
                // Type codes follow Cursor.FIELD_TYPE_*: 0 is null, 1 integer, 2 float and 3
                // string, while 4 (blob) falls to default.
                case 0:
                    value = JsonNull.INSTANCE;
                    row.add(key, value);
                    break;
                case 1:
                    Long longValue = cursor.getLong(index);
                    value = longValue != null ? (JsonElement) (new JsonPrimitive(longValue)) : (JsonElement) JsonNull.INSTANCE;
                    row.add(key, value);
                    break;
                case 2:
                    // Float columns are read with getFloat, so a stored double is narrowed to
                    // float precision in the JSON.
                    Float floatValue = cursor.getFloat(index);
                    value = floatValue != null ? (JsonElement) (new JsonPrimitive(floatValue)) : (JsonElement) JsonNull.INSTANCE;
                    row.add(key, value);
                    break;
                case 3:
                    String stringValue = cursor.getString(index);
                    // A null from getString becomes JsonNull instead of a missing element.
                    value = stringValue != null ? (JsonElement) (new JsonPrimitive(stringValue)) : (JsonElement) JsonNull.INSTANCE;
                    row.add(key, value);
                    break;
                default:
                    // Blob columns are not added
                    break;
            }
        }

        return row;
    }
}
