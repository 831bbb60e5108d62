package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.i_2;

public final class CursorKt {
    /**
     * Reads only the row the cursor is on and never moves the cursor, so it must already sit on a
     * row.
     */
    public static final h_2 rowsToJson(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        h_2 row = new h_2();
        int columnCount = cursor.getColumnCount();

        for (int index = 0; index < columnCount; ++index) {
            String key = cursor.getColumnName(index);

            com.google.gson.f_2 value;
            // The cases follow Cursor field types: 0 null, 1 integer, 2 float, 3 string. Type 4,
            // blob, is left out.
            switch (cursor.getType(index)) {
                case 0:
                    value = g_2.o;
                    row.o.put(key, value);
                    break;
                case 1:
                    Long longValue = cursor.getLong(index);
                    value = longValue != null ? (com.google.gson.f_2) (new i_2(longValue)) : (com.google.gson.f_2) g_2.o;
                    row.o.put(key, value);
                    break;
                case 2:
                    // Floating values are read as float, so a stored double is narrowed.
                    Float floatValue = cursor.getFloat(index);
                    value = floatValue != null ? (com.google.gson.f_2) (new i_2(floatValue)) : (com.google.gson.f_2) g_2.o;
                    row.o.put(key, value);
                    break;
                case 3:
                    String stringValue = cursor.getString(index);
                    value = stringValue != null ? (com.google.gson.f_2) (new i_2(stringValue)) : (com.google.gson.f_2) g_2.o;
                    row.o.put(key, value);
                    break;
                default:
                    // Blob columns are not added
                    break;
            }
        }

        return row;
    }
}
