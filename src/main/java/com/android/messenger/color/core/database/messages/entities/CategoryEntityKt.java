/*
 * Builds a placeholder category entity labeled with a star and New, with id -1 and the type passed
 * by enum name.
 */
package com.android.messenger.color.core.database.messages.entities;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntityKt {
    public static final CategoryEntity categoryNew(CategoryType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        String str = "⭐ New";
        return new CategoryEntity(-1L, str, null, null, null, null, Integer.valueOf(0), type.name(), false, null);
    }
}
