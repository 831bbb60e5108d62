/*
 * Declares wallpaper storage calls in Kotlin coroutine form. Each Object-returning method takes a
 * Continuation and, when called from Java, returns either its result or the coroutine suspension
 * marker. loadAll and loadItem instead return Flow streams.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface WallpaperDao {

    Object getAll(Continuation<? super List<WallpaperEntity>> continuation);

    /**
     * Both Flow results are raw types, so callers must cast the emitted values themselves.
     */
    Flow loadAll();

    Flow loadItem(int index);

    Object updateDownloaded(long id, boolean status, Continuation<? super Unit> continuation);

    Object updateActiveWallpaper(long currentId, Continuation<? super Unit> continuation);

    /**
     * Takes the wallpaper id and the time to record, both as longs.
     */
    Object updateLastActiveWallpaper(long currentId, long currentTime, Continuation<? super Unit> continuation);

    Object updateWallpaperUnlock(long currentId, Continuation<? super Unit> continuation);

    Object insert(WallpaperEntity wallpaperEntity, Continuation<? super Long> continuation);

    Object delete(WallpaperEntity wallpaperEntity, Continuation<? super Integer> continuation);

    Object update(WallpaperEntity wallpaperEntity, Continuation<? super Integer> continuation);

    Object insertAll(List<WallpaperEntity> list, Continuation<? super Unit> continuation);

    Object deleteAll(List<WallpaperEntity> list, Continuation<? super Integer> continuation);

    Object updateAll(List<WallpaperEntity> list, Continuation<? super Integer> continuation);
}
