/*
 * A ContextWrapper bound to the application context that keeps the objects passed to its
 * constructor and hands out a lazily obtained instance through a(). The MmsDownloadManager
 * argument is stored inside a LazyValue, and a() reads it from there. j is the only non-final
 * instance field, and it starts null.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import collection.ArrayMap;
import config.Settings;
import lazy.LazyValue;
import app.mms.MmsDownloadManager;
import pool.ArrayPool;
import request.RequestOptions;

import java.util.List;
import java.util.Map;

public final class f_2 extends ContextWrapper {
    public final androidx.datastore.preferences.protobuf.h_2 c;
    public RequestOptions j;
    public final com.bumptech.glide.load.engine.c_2 g;
    public final int i;
    public final List e;
    public final LazyValue b;
    public final ArrayPool a;
    public final com.google.mlkit.common.sdkinternal.b_2 d;
    public final Map f;
    public final Settings h;
    public static final a_2 k = new a_2();
    public f_2(Context context, ArrayPool pool2, MmsDownloadManager glide, androidx.datastore.preferences.protobuf.h_2 imageViewTargetFactory, com.google.mlkit.common.sdkinternal.b_2 dataFetcherFactory, ArrayMap classMap, List list, com.bumptech.glide.load.engine.c_2 engine2, Settings settings, int size) {
        // Wrapping the application context rather than the given one keeps this object from
        // holding on to a short-lived context such as an Activity.
        super(context.getApplicationContext());

        this.a = pool2;
        this.c = imageViewTargetFactory;
        this.d = dataFetcherFactory;
        this.e = list;
        this.f = classMap;
        this.g = engine2;
        this.h = settings;
        this.i = size;
        this.b = new LazyValue(glide);
    }


    public final h_2 a() {
        Object obj = b.get();

        // The unchecked cast requires b to yield an h_2; any other type makes a() throw
        // ClassCastException.
        return (h_2) obj;


    }

}
