/*
 * Kotlin-style helpers for collections. They copy a collection into an ArrayList, find the first
 * index a predicate accepts, and turn a string-keyed map into ContentValues for database writes.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    public static final <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // The result is always a new list, so changes to it do not touch the source collection.
        return new ArrayList<>(collection);
    }

    public static final <T> Integer indexOfFirstOrNull(List<? extends T> list, Function1 predicate) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        int index = 0;
        for (Object item : list) {
            // The predicate's result is cast to Boolean, so it must return a non-null Boolean;
            // with ["a","b","c"] and a predicate matching "b", the result is 1.
            if (((Boolean) predicate.invoke(item)).booleanValue()) {
                return index;
            }
            index++;
        }
        // Null, not -1, signals that no element matched, including for an empty list.
        return null;
    }

    public static final ContentValues toContentValues(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        ContentValues contentValues = new ContentValues();
        Iterator<? extends Map.Entry<String, ? extends Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            // Each value is put with the ContentValues overload for its runtime type; a value of
            // any other type, or a null value, matches no branch and is left out of the result.
            if (value instanceof String) {
                contentValues.put((String) entry.getKey(), (String) value);
            } else if (value instanceof Byte) {
                contentValues.put((String) entry.getKey(), (Byte) value);
            } else if (value instanceof Short) {
                contentValues.put((String) entry.getKey(), (Short) value);
            } else if (value instanceof Integer) {
                contentValues.put((String) entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                contentValues.put((String) entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                contentValues.put((String) entry.getKey(), (Float) value);
            } else if (value instanceof Double) {
                contentValues.put((String) entry.getKey(), (Double) value);
            } else if (value instanceof Boolean) {
                contentValues.put((String) entry.getKey(), (Boolean) value);
            } else if (value instanceof byte[]) {
                contentValues.put((String) entry.getKey(), (byte[]) value);
            }
        }
        return contentValues;
    }
}
