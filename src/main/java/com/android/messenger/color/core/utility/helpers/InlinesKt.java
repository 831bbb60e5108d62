/*
 * Sums a number taken from each element of an Iterable, as an int or as a long, by passing every
 * element through a selector, collecting the results as boxed numbers in a list and adding that
 * list with the Kotlin standard library.
 */
package com.android.messenger.color.core.utility.helpers;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InlinesKt {
    public static final <T> int sumByInt(final Iterable<? extends T> iterable, final Function1 selector) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        // The list is sized to the collection's size when the Iterable is a Collection, else to
        // 10.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (T item : iterable) {
            // The selector result is cast to Number, so a non-Number throws ClassCastException;
            // intValue truncates, so 2.9 adds 2.
            list.add(Integer.valueOf(((Number) selector.invoke(item)).intValue()));
        }
        return CollectionsKt.sumOfInt(list);
    }

    public static final <T> long sumByLong(final Iterable<? extends T> iterable, final Function1 selector) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (T item : iterable) {
            list.add(Long.valueOf(((Number) selector.invoke(item)).longValue()));
        }
        return CollectionsKt.sumOfLong(list);
    }
}
