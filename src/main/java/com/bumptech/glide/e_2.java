/*
 * Holds mutable slots for executor services, pools, caches, a size calculator and other settings,
 * which start null and are assigned from outside, plus a few final fields set during construction.
 */
package com.bumptech.glide;

import cache.DiskCacheFactory;
import cache.MemoryCache;
import cache.MemorySizeCalculator;
import collection.ArrayMap;
import concurrent.DelegatingExecutorService;
import pool.ArrayPool;
import pool.BitmapPool;
import support.Pool;

import java.util.List;

public final class e_2 {
    public final ArrayMap a = new ArrayMap();
    public DelegatingExecutorService g;
    public DelegatingExecutorService h;
    public DelegatingExecutorService o;
    public List p;
    public androidx.datastore.preferences.protobuf.h_2 k;
    public MemorySizeCalculator j;
    public androidx.datastore.preferences.protobuf.h_2 n;
    public BitmapPool d;
    public MemoryCache f;
    public DiskCacheFactory i;
    public ArrayPool e;
    /**
     * This Pool, created with 19, and the ArrayMap above are allocated up front, so these final
     * fields are never null.
     */
    public final Pool b = new Pool(19);
    public com.bumptech.glide.load.engine.c_2 c;
    public final com.google.mlkit.common.sdkinternal.b_2 m;
    public final int l;

    public e_2() {
        // l is fixed at 4, and m receives a reference to this instance while the constructor is
        // still running.
        this.l = 4;
        int index = 23;
        this.m =
                new com.google.mlkit.common.sdkinternal.b_2(this, index);
    }
}
