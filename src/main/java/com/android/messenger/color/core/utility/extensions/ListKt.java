package com.android.messenger.color.core.utility.extensions;


import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.d_2;
import kotlin.text.b_2;

public final class ListKt {
    public static final String getMimeType(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        HashSet typeSet = new HashSet(list.size());
        HashSet subtypeSet = new HashSet(list.size());
        for (Object element : list) {
            List types = b_2.B0(StringKt.getFileMimeType((String) element), new String[]{"/"}, 0, 6);
            if (types.size() != 2) {
                return "*/*";
            }
            typeSet.add(com.google.android.material.floatingactionbutton.a_2.w(types) >= 0 ? types.get(0) : "");
            subtypeSet.add(com.google.android.material.floatingactionbutton.a_2.w(types) >= 1 ? types.get(1) : "");
        }
        if (subtypeSet.size() == 1) {
            return d_2.X(typeSet) + "/" + d_2.X(subtypeSet);
        } else {
            return typeSet.size() == 1 ? d_2.X(typeSet) + "/*" : "*/*";
        }
    }
}
