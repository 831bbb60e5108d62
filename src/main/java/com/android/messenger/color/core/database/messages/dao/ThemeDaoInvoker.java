/*
 * Wraps a ThemeDao_Impl and a fixed selector as a one-argument Kotlin function, so one class
 * serves three relation fetchers. Each call casts its argument to LongSparseArray and forwards it.
 */
package com.android.messenger.color.core.database.messages.dao;

import kotlin.jvm.functions.Function1;

import androidx.collection.LongSparseArray;

/**
 * Dispatches to one of ThemeDao_Impl's relation fetchers, chosen by the selector.
 */
public final class ThemeDaoInvoker implements Function1 {
    public final int selector;
    public final ThemeDao_Impl themeDao;

    public ThemeDaoInvoker(ThemeDao_Impl themeDao_Impl, int i10) {
        selector = i10;
        themeDao = themeDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ThemeDao_Impl.fetchThemeRelations(themeDao, (LongSparseArray) obj);
            case 1:
                return ThemeDao_Impl.fetchPaletteRelations(themeDao, (LongSparseArray) obj);
            // Any selector other than 0 or 1 falls through to the bubble fetcher.
            default:
                return ThemeDao_Impl.fetchBubbleRelations(themeDao, (LongSparseArray) obj);
        }
    }
}
