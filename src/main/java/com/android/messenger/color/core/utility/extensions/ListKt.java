/*
 * Finds one MIME type covering every string in the list, built from the type
 * StringKt.getFileMimeType gives for each string.
 */
package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ListKt {
    public static final String getMimeType(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        HashSet typeSet = new HashSet(list.size());
        HashSet subtypeSet = new HashSet(list.size());
        for (Object element : list) {
            List types = StringsKt.split(StringKt.getFileMimeType((String) element), new String[]{"/"}, false, 0);
            if (types.size() != 2) {
                return "*/*";
            }
            typeSet.add(CollectionsKt.getLastIndex(types) >= 0 ? types.get(0) : "");
            subtypeSet.add(CollectionsKt.getLastIndex(types) >= 1 ? types.get(1) : "");
        }
        if (typeSet.size() == 1 && subtypeSet.size() == 1) {
            return CollectionsKt.first(typeSet) + "/" + CollectionsKt.first(subtypeSet);
        } else {
            return typeSet.size() == 1 ? CollectionsKt.first(typeSet) + "/*" : "*/*";
        }
    }
}
