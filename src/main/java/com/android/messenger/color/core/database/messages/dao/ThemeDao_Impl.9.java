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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import collection.LongMap;

import cursorutil.ColorPair;

import dbutil.ViewFinder;

import kotlinx.coroutines.flow.Flow;

import querybuilder.QueryBuilder;

public final class ThemeDao_Impl implements ThemeDao {
    private final RoomDatabase __db;

    @Override
    public Flow loadAllThemesDetails() {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = QueryBuilder.acquire(0, " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC ");
        return CoroutinesRoom.createFlow(__db, true, new String[]{}, new Callable<List<ThemeDetail>>() {

            @Override
            public List<ThemeDetail> call() {
                ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
                ArrayList<ThemeDetail> themeDetails;
                try {
                    Cursor cursor = ViewFinder.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), statement, true);
                    try {
                        int themeIdIndex = ColorPair.columnIndex(cursor, "theme_id");
                        int nameIndex = ColorPair.columnIndex(cursor, "name");
                        int imageThumbIndex = ColorPair.columnIndex(cursor, "image_thumb");
                        int imageThumbV2Index = ColorPair.columnIndex(cursor, "image_thumb_v2");
                        int wallpaperIdIndex = ColorPair.columnIndex(cursor, "wallpaper_id");
                        int categoryIdIndex = ColorPair.columnIndex(cursor, "category_id");
                        int bubbleIdIndex = ColorPair.columnIndex(cursor, "bubble_id");
                        int colorIndex = ColorPair.columnIndex(cursor, "color");
                        int entityTypeIndex = ColorPair.columnIndex(cursor, "entity_type");
                        int priceIndex = ColorPair.columnIndex(cursor, "price");
                        int weightIndex = ColorPair.columnIndex(cursor, "weight");
                        int versionIndex = ColorPair.columnIndex(cursor, "version");
                        int isNewIndex = ColorPair.columnIndex(cursor, "is_new");
                        int downloadedIndex = ColorPair.columnIndex(cursor, "downloaded");
                        int activeIndex = ColorPair.columnIndex(cursor, "active");
                        int lastActiveTimeIndex = ColorPair.columnIndex(cursor, "last_active_time");
                        int updatedAtIndex = ColorPair.columnIndex(cursor, "updated_at");
                        int isRewardIndex = ColorPair.columnIndex(cursor, "is_reward");
                        int unlockIndex = ColorPair.columnIndex(cursor, "unlock");
                        int textConversationColorIndex = ColorPair.columnIndex(cursor, "text_conversation_color");
                        int textContentColorIndex = ColorPair.columnIndex(cursor, "text_content_color");
                        int backgroundIdIndex = ColorPair.columnIndex(cursor, "background_id");
                        int rateIndex = ColorPair.columnIndex(cursor, "rate");
                        int descriptionIndex = ColorPair.columnIndex(cursor, "description");
                        LongMap<?> wallpaperMap = new LongMap<>();
                        LongMap<?> categoryMap = new LongMap<>();
                        LongMap<?> bubbleMap = new LongMap<>();
                        LongMap<?> backgroundMap = new LongMap<>();
                        // First pass: collect the keys of the related rows
                        while (cursor.moveToNext()) {
                            Long wallpaperId;
                            if (cursor.isNull(wallpaperIdIndex)) {
                                wallpaperId = null;
                            } else {
                                wallpaperId = cursor.getLong(wallpaperIdIndex);
                            }
                            if (wallpaperId != null) {
                                wallpaperMap.put(wallpaperId.longValue(), null);
                            }
                            Long categoryId;
                            if (cursor.isNull(categoryIdIndex)) {
                                categoryId = null;
                            } else {
                                categoryId = cursor.getLong(categoryIdIndex);
                            }
                            if (categoryId != null) {
                                categoryMap.put(categoryId.longValue(), null);
                            }
                            Long bubbleId;
                            if (cursor.isNull(bubbleIdIndex)) {
                                bubbleId = null;
                            } else {
                                bubbleId = cursor.getLong(bubbleIdIndex);
                            }
                            if (bubbleId != null) {
                                bubbleMap.put(bubbleId.longValue(), null);
                            }
                            Long backgroundId;
                            if (cursor.isNull(backgroundIdIndex)) {
                                backgroundId = null;
                            } else {
                                backgroundId = cursor.getLong(backgroundIdIndex);
                            }
                            if (backgroundId != null) {
                                backgroundMap.put(backgroundId.longValue(), null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, wallpaperMap);
                        ThemeDao_Impl.fetchCategoryRelationship(ThemeDao_Impl.this, categoryMap);
                        ThemeDao_Impl.fetchBubbleRelationship(ThemeDao_Impl.this, bubbleMap);
                        ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, backgroundMap);
                        themeDetails = new ArrayList<>(cursor.getCount());
                        // Second pass: build the entities and attach the related rows
                        while (cursor.moveToNext()) {
                            long themeId = cursor.getLong(themeIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String imageThumb = cursor.isNull(imageThumbIndex) ? null : cursor.getString(imageThumbIndex);
                            List<String> imageThumbs = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(imageThumb);
                            String imageThumbV2 = cursor.isNull(imageThumbV2Index) ? null : cursor.getString(imageThumbV2Index);
                            List<String> imageThumbsV2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(imageThumbV2);
                            Long wallpaperId = cursor.isNull(wallpaperIdIndex) ? null : Long.valueOf(cursor.getLong(wallpaperIdIndex));
                            Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                            Long bubbleId = cursor.isNull(bubbleIdIndex) ? null : Long.valueOf(cursor.getLong(bubbleIdIndex));
                            String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                            String entityType = cursor.getString(entityTypeIndex);
                            Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                            Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                            Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                            boolean isNew = cursor.getInt(isNewIndex) != 0;
                            boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                            boolean active = cursor.getInt(activeIndex) != 0;
                            Long lastActiveTime = cursor.isNull(lastActiveTimeIndex) ? null : Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                            Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                            boolean isReward = cursor.getInt(isRewardIndex) != 0;
                            boolean unlock = cursor.getInt(unlockIndex) != 0;
                            String textConversationColor = cursor.isNull(textConversationColorIndex) ? null : cursor.getString(textConversationColorIndex);
                            String textContentColor = cursor.isNull(textContentColorIndex) ? null : cursor.getString(textContentColorIndex);
                            Long backgroundId = cursor.isNull(backgroundIdIndex) ? null : Long.valueOf(cursor.getLong(backgroundIdIndex));
                            Float rate = cursor.isNull(rateIndex) ? null : Float.valueOf(cursor.getFloat(rateIndex));
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            ThemeEntity themeEntity = new ThemeEntity(themeId, name, imageThumbs, imageThumbsV2, wallpaperId, categoryId, bubbleId, color, entityType, price,
                                    weight, version, isNew, downloaded, active, lastActiveTime, updatedAt, isReward, unlock, textConversationColor, textContentColor, backgroundId, rate, description);
                            Long wallpaperKey = cursor.isNull(wallpaperIdIndex) ? null : Long.valueOf(cursor.getLong(wallpaperIdIndex));
                            WallpaperEntity wallpaperEntity;
                            if (wallpaperKey != null) {
                                wallpaperEntity = (WallpaperEntity) wallpaperMap.get(wallpaperKey.longValue(), null);
                            } else {
                                wallpaperEntity = null;
                            }
                            Long categoryKey = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                            CategoryEntity categoryEntity = categoryKey != null ? (CategoryEntity) categoryMap.get(categoryKey.longValue(), null) : null;
                            Long bubbleKey = cursor.isNull(bubbleIdIndex) ? null : Long.valueOf(cursor.getLong(bubbleIdIndex));
                            BubbleEntity bubbleEntity = bubbleKey != null ? (BubbleEntity) bubbleMap.get(bubbleKey.longValue(), null) : null;
                            Long backgroundKey = cursor.isNull(backgroundIdIndex) ? null : Long.valueOf(cursor.getLong(backgroundIdIndex));
                            WallpaperEntity backgroundEntity = backgroundKey != null ? (WallpaperEntity) backgroundMap.get(backgroundKey.longValue(), null)
                                    : null;
                            themeDetails.add(new ThemeDetail(themeEntity, wallpaperEntity, categoryEntity, bubbleEntity, backgroundEntity));
                        }
                        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
                }
                return themeDetails;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow loadItem(int i) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = QueryBuilder.acquire(1, "SELECT * FROM themes WHERE theme_id =?");
        statement.bindLong(1, i);
        return CoroutinesRoom.createFlow(__db, false, new String[]{}, new Callable<ThemeEntity>() {

            @Override
            public ThemeEntity call() {
                Cursor cursor = ViewFinder.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), statement, false);
                ThemeEntity themeEntity;
                try {
                    int themeIdIndex = ColorPair.columnIndex(cursor, "theme_id");
                    int nameIndex = ColorPair.columnIndex(cursor, "name");
                    int imageThumbIndex = ColorPair.columnIndex(cursor, "image_thumb");
                    int imageThumbV2Index = ColorPair.columnIndex(cursor, "image_thumb_v2");
                    int wallpaperIdIndex = ColorPair.columnIndex(cursor, "wallpaper_id");
                    int categoryIdIndex = ColorPair.columnIndex(cursor, "category_id");
                    int bubbleIdIndex = ColorPair.columnIndex(cursor, "bubble_id");
                    int colorIndex = ColorPair.columnIndex(cursor, "color");
                    int entityTypeIndex = ColorPair.columnIndex(cursor, "entity_type");
                    int priceIndex = ColorPair.columnIndex(cursor, "price");
                    int weightIndex = ColorPair.columnIndex(cursor, "weight");
                    int versionIndex = ColorPair.columnIndex(cursor, "version");
                    int isNewIndex = ColorPair.columnIndex(cursor, "is_new");
                    int downloadedIndex = ColorPair.columnIndex(cursor, "downloaded");
                    int activeIndex = ColorPair.columnIndex(cursor, "active");
                    int lastActiveTimeIndex = ColorPair.columnIndex(cursor, "last_active_time");
                    int updatedAtIndex = ColorPair.columnIndex(cursor, "updated_at");
                    int isRewardIndex = ColorPair.columnIndex(cursor, "is_reward");
                    int unlockIndex = ColorPair.columnIndex(cursor, "unlock");
                    int textConversationColorIndex = ColorPair.columnIndex(cursor, "text_conversation_color");
                    int textContentColorIndex = ColorPair.columnIndex(cursor, "text_content_color");
                    int backgroundIdIndex = ColorPair.columnIndex(cursor, "background_id");
                    int rateIndex = ColorPair.columnIndex(cursor, "rate");
                    int descriptionIndex = ColorPair.columnIndex(cursor, "description");
                    boolean hasRow = cursor.moveToFirst();
                    String noDescription = null;
                    themeEntity = null;
                    if (hasRow) {
                        long themeId = cursor.getLong(themeIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String imageThumb = cursor.isNull(imageThumbIndex) ? null : cursor.getString(imageThumbIndex);
                        List<String> imageThumbs = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(imageThumb);
                        String imageThumbV2 = cursor.isNull(imageThumbV2Index) ? null : cursor.getString(imageThumbV2Index);
                        List<String> imageThumbsV2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(imageThumbV2);
                        Long wallpaperId = cursor.isNull(wallpaperIdIndex) ? null : Long.valueOf(cursor.getLong(wallpaperIdIndex));
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Long bubbleId = cursor.isNull(bubbleIdIndex) ? null : Long.valueOf(cursor.getLong(bubbleIdIndex));
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        Long lastActiveTime = cursor.isNull(lastActiveTimeIndex) ? null : Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        String textConversationColor = cursor.isNull(textConversationColorIndex) ? null : cursor.getString(textConversationColorIndex);
                        String textContentColor = cursor.isNull(textContentColorIndex) ? null : cursor.getString(textContentColorIndex);
                        Long backgroundId = cursor.isNull(backgroundIdIndex) ? null : Long.valueOf(cursor.getLong(backgroundIdIndex));
                        Float rate = cursor.isNull(rateIndex) ? null : Float.valueOf(cursor.getFloat(rateIndex));
                        String description = !cursor.isNull(descriptionIndex) ? cursor.getString(descriptionIndex) : noDescription;
                        themeEntity = new ThemeEntity(themeId, name, imageThumbs, imageThumbsV2, wallpaperId, categoryId, bubbleId, color, entityType, price, weight,
                                version, isNew, downloaded, active, lastActiveTime, updatedAt, isReward, unlock, textConversationColor, textContentColor, backgroundId, rate, description);
                    }
                } finally {
                    cursor.close();
                }
                return themeEntity;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }
}
