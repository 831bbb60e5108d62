package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import collection.LongMap;

import core.KotlinUnit;

import cursors.CursorColumns;

import flow.DataFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import query.QueryFactory;

import sqlite.SupportStatement;

import storage.QueryRunner;

public final class ThemeDao_Impl implements ThemeDao {
    private final RoomDatabase __db;

    @Override
    public DataFlow loadThemeDetailByNew(String entityType) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = QueryFactory.acquire(1, "SELECT * FROM themes WHERE is_new = 1 AND entity_type = ? ORDER BY weight DESC");
        statement.bindString(1, entityType);
        return CoroutinesRoom.createFlow(__db, true, new String[]{},
                new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() {
                ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                ArrayList<ThemeDetail> result;
                try {
                    Cursor cursor = QueryRunner.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), statement, true);
                    try {
                        int indexThemeId = CursorColumns.getColumnIndexOrThrow(cursor, "theme_id");
                        int indexName = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                        int indexImageThumb = CursorColumns.getColumnIndexOrThrow(cursor, "image_thumb");
                        int indexImageThumbV2 = CursorColumns.getColumnIndexOrThrow(cursor, "image_thumb_v2");
                        int indexWallpaperId = CursorColumns.getColumnIndexOrThrow(cursor, "wallpaper_id");
                        int indexCategoryId = CursorColumns.getColumnIndexOrThrow(cursor, "category_id");
                        int indexBubbleId = CursorColumns.getColumnIndexOrThrow(cursor, "bubble_id");
                        int indexColor = CursorColumns.getColumnIndexOrThrow(cursor, "color");
                        int indexEntityType = CursorColumns.getColumnIndexOrThrow(cursor, "entity_type");
                        int indexPrice = CursorColumns.getColumnIndexOrThrow(cursor, "price");
                        int indexWeight = CursorColumns.getColumnIndexOrThrow(cursor, "weight");
                        int indexVersion = CursorColumns.getColumnIndexOrThrow(cursor, "version");
                        int indexIsNew = CursorColumns.getColumnIndexOrThrow(cursor, "is_new");
                        int indexDownloaded = CursorColumns.getColumnIndexOrThrow(cursor, "downloaded");
                        int indexActive = CursorColumns.getColumnIndexOrThrow(cursor, "active");
                        int indexLastActiveTime = CursorColumns.getColumnIndexOrThrow(cursor, "last_active_time");
                        int indexUpdatedAt = CursorColumns.getColumnIndexOrThrow(cursor, "updated_at");
                        int indexIsReward = CursorColumns.getColumnIndexOrThrow(cursor, "is_reward");
                        int indexUnlock = CursorColumns.getColumnIndexOrThrow(cursor, "unlock");
                        int indexTextConversationColor = CursorColumns.getColumnIndexOrThrow(cursor, "text_conversation_color");
                        int indexTextContentColor = CursorColumns.getColumnIndexOrThrow(cursor, "text_content_color");
                        int indexBackgroundId = CursorColumns.getColumnIndexOrThrow(cursor, "background_id");
                        int indexRate = CursorColumns.getColumnIndexOrThrow(cursor, "rate");
                        int indexDescription = CursorColumns.getColumnIndexOrThrow(cursor, "description");
                        LongMap wallpapers = new LongMap();
                        LongMap categories = new LongMap();
                        LongMap bubbles = new LongMap();
                        LongMap backgrounds = new LongMap();
                        // First pass: collect the ids of the related entities so they can be fetched in bulk
                        while (cursor.moveToNext()) {
                            Long wallpaperKey;
                            if (cursor.isNull(indexWallpaperId)) {
                                wallpaperKey = null;
                            } else {
                                wallpaperKey = cursor.getLong(indexWallpaperId);
                            }
                            if (wallpaperKey != null) {
                                wallpapers.put(wallpaperKey, null);
                            }
                            Long categoryKey;
                            if (cursor.isNull(indexCategoryId)) {
                                categoryKey = null;
                            } else {
                                categoryKey = cursor.getLong(indexCategoryId);
                            }
                            if (categoryKey != null) {
                                categories.put(categoryKey, null);
                            }
                            Long bubbleKey;
                            if (cursor.isNull(indexBubbleId)) {
                                bubbleKey = null;
                            } else {
                                bubbleKey = cursor.getLong(indexBubbleId);
                            }
                            if (bubbleKey != null) {
                                bubbles.put(bubbleKey, null);
                            }
                            Long backgroundKey;
                            if (cursor.isNull(indexBackgroundId)) {
                                backgroundKey = null;
                            } else {
                                backgroundKey = cursor.getLong(indexBackgroundId);
                            }
                            if (backgroundKey != null) {
                                backgrounds.put(backgroundKey, null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, wallpapers);
                        ThemeDao_Impl.fetchCategoryRelationship(ThemeDao_Impl.this, categories);
                        ThemeDao_Impl.fetchBubbleRelationship(ThemeDao_Impl.this, bubbles);
                        ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, backgrounds);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long themeId = cursor.getLong(indexThemeId);
                            String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                            String imageThumbValue = cursor.isNull(indexImageThumb) ? null : cursor.getString(indexImageThumb);
                            List<String> imageThumb = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(imageThumbValue);
                            String imageThumbV2Value = cursor.isNull(indexImageThumbV2) ? null : cursor.getString(indexImageThumbV2);
                            List<String> imageThumbV2 = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(imageThumbV2Value);
                            Long wallpaperId = cursor.isNull(indexWallpaperId) ? null : Long.valueOf(cursor.getLong(indexWallpaperId));
                            Long categoryId = cursor.isNull(indexCategoryId) ? null : Long.valueOf(cursor.getLong(indexCategoryId));
                            Long bubbleId;
                            if (cursor.isNull(indexBubbleId)) {
                                bubbleId = null;
                            } else {
                                bubbleId = cursor.getLong(indexBubbleId);
                            }
                            String color;
                            if (cursor.isNull(indexColor)) {
                                color = null;
                            } else {
                                color = cursor.getString(indexColor);
                            }
                            String type = cursor.getString(indexEntityType);
                            Integer price;
                            if (cursor.isNull(indexPrice)) {
                                price = null;
                            } else {
                                price = cursor.getInt(indexPrice);
                            }
                            Integer weight;
                            if (cursor.isNull(indexWeight)) {
                                weight = null;
                            } else {
                                weight = cursor.getInt(indexWeight);
                            }
                            Integer version;
                            if (cursor.isNull(indexVersion)) {
                                version = null;
                            } else {
                                version = cursor.getInt(indexVersion);
                            }
                            boolean isNew = cursor.getInt(indexIsNew) != 0;
                            boolean downloaded = cursor.getInt(indexDownloaded) != 0;
                            boolean active = cursor.getInt(indexActive) != 0;
                            Long lastActiveTime;
                            if (cursor.isNull(indexLastActiveTime)) {
                                lastActiveTime = null;
                            } else {
                                lastActiveTime = cursor.getLong(indexLastActiveTime);
                            }
                            Long updatedAt;
                            if (cursor.isNull(indexUpdatedAt)) {
                                updatedAt = null;
                            } else {
                                updatedAt = cursor.getLong(indexUpdatedAt);
                            }
                            boolean isReward = cursor.getInt(indexIsReward) != 0;
                            boolean unlock = cursor.getInt(indexUnlock) != 0;
                            String textConversationColor;
                            if (cursor.isNull(indexTextConversationColor)) {
                                textConversationColor = null;
                            } else {
                                textConversationColor = cursor.getString(indexTextConversationColor);
                            }
                            String textContentColor;
                            if (cursor.isNull(indexTextContentColor)) {
                                textContentColor = null;
                            } else {
                                textContentColor = cursor.getString(indexTextContentColor);
                            }
                            Long backgroundId = cursor.isNull(indexBackgroundId) ? null : Long.valueOf(cursor.getLong(indexBackgroundId));
                            Float rate = cursor.isNull(indexRate) ? null : Float.valueOf(cursor.getFloat(indexRate));
                            String description = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                            ThemeEntity themeEntity = new ThemeEntity(themeId, name, imageThumb, imageThumbV2, wallpaperId,
                                    categoryId, bubbleId, color, type, price, weight, version, isNew, downloaded, active,
                                    lastActiveTime, updatedAt, isReward, unlock, textConversationColor, textContentColor,
                                    backgroundId, rate, description);
                            Long wallpaperKey;
                            if (cursor.isNull(indexWallpaperId)) {
                                wallpaperKey = null;
                            } else {
                                wallpaperKey = cursor.getLong(indexWallpaperId);
                            }
                            WallpaperEntity wallpaperEntity;
                            if (wallpaperKey != null) {
                                wallpaperEntity = (WallpaperEntity) wallpapers.get(wallpaperKey, null);
                            } else {
                                wallpaperEntity = null;
                            }
                            Long categoryKey;
                            if (cursor.isNull(indexCategoryId)) {
                                categoryKey = null;
                            } else {
                                categoryKey = cursor.getLong(indexCategoryId);
                            }
                            CategoryEntity categoryEntity = categoryKey != null
                                    ? (CategoryEntity) categories.get(categoryKey.longValue(), null) : null;
                            Long bubbleKey;
                            if (cursor.isNull(indexBubbleId)) {
                                bubbleKey = null;
                            } else {
                                bubbleKey = cursor.getLong(indexBubbleId);
                            }
                            BubbleEntity bubbleEntity = bubbleKey != null
                                    ? (BubbleEntity) bubbles.get(bubbleKey.longValue(), null) : null;
                            Long backgroundKey;
                            if (cursor.isNull(indexBackgroundId)) {
                                backgroundKey = null;
                            } else {
                                backgroundKey = cursor.getLong(indexBackgroundId);
                            }
                            WallpaperEntity backgroundEntity = backgroundKey != null
                                    ? (WallpaperEntity) backgrounds.get(backgroundKey.longValue(), null) : null;
                            result.add(new ThemeDetail(themeEntity, wallpaperEntity, categoryEntity, bubbleEntity, backgroundEntity));
                        }
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                statement.O();
            }
        });
    }

    @Override
    public Object update(final ThemeEntity item, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() {
                ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(ThemeDao_Impl.getUpdateAdapterOfThemeEntity(ThemeDao_Impl.this).handle(item) + 0);
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateActiveTheme(final long id, Continuation<? super KotlinUnit> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<KotlinUnit>() {
            @Override
            public KotlinUnit call() {
                SupportStatement acquire = ThemeDao_Impl.getUpdateActiveThemeStatement(ThemeDao_Impl.this).acquire();
                acquire.bindLong(1, id);
                try {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                        KotlinUnit instance = KotlinUnit.INSTANCE;
                        return instance;
                    } finally {
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                    }
                } finally {
                    ThemeDao_Impl.getUpdateActiveThemeStatement(ThemeDao_Impl.this).release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<ThemeEntity> items, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() {
                ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(ThemeDao_Impl.getUpdateAdapterOfThemeEntity(ThemeDao_Impl.this).handleMultiple(items) + 0);
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateDownloaded(final long themeId, final boolean isDownload, final long updatedTime,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer valueOf;
                SupportStatement acquire = ThemeDao_Impl.getUpdateDownloadedStatement(ThemeDao_Impl.this).acquire();
                acquire.bindLong(1, (long) (isDownload ? 1 : 0));
                acquire.bindLong(2, updatedTime);
                acquire.bindLong(3, themeId);
                try {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                    try {
                        valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                    }
                } finally {
                    ThemeDao_Impl.getUpdateDownloadedStatement(ThemeDao_Impl.this).release(acquire);
                }
                return valueOf;
            }
        }, continuation);
    }

    @Override
    public Object updateLastActiveTheme(final long id, final long lastActiveTime, Continuation<? super KotlinUnit> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<KotlinUnit>() {
            @Override
            public KotlinUnit call() {
                SupportStatement acquire = ThemeDao_Impl.getUpdateLastActiveThemeStatement(ThemeDao_Impl.this).acquire();
                acquire.bindLong(1, lastActiveTime);
                acquire.bindLong(2, id);
                try {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                        KotlinUnit instance = KotlinUnit.INSTANCE;
                        return instance;
                    } finally {
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                    }
                } finally {
                    ThemeDao_Impl.getUpdateLastActiveThemeStatement(ThemeDao_Impl.this).release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateThemeUnlock(final long themeId, Continuation<? super KotlinUnit> continuation) {
        return CoroutinesRoom.c(this.__db, new Callable<KotlinUnit>() {
            @Override
            public KotlinUnit call() {
                SupportStatement acquire = ThemeDao_Impl.getUpdateThemeUnlockStatement(ThemeDao_Impl.this).acquire();
                acquire.bindLong(1, themeId);
                try {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                        KotlinUnit instance = KotlinUnit.INSTANCE;
                        return instance;
                    } finally {
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                    }
                } finally {
                    ThemeDao_Impl.getUpdateThemeUnlockStatement(ThemeDao_Impl.this).release(acquire);
                }
            }
        }, continuation);
    }
}
