package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import app.events.ColorPair;

import dbutil.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import query.QueryPool;

import collection.LongArrayMap;

public final class ThemeDao_Impl implements ThemeDao {
    private final RoomDatabase __db;

    /**
     * Returns one page of themes whose entity_type is 'FIX', heaviest weight first. Each theme
     * comes with its wallpaper, category, bubble and background entities. An empty page yields an
     * empty list.
     */
    @Override
    public Object getLimitThemesPaging(int i, int i2, Continuation<? super List<ThemeDetail>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery queryStatementAcquire = QueryPool.acquire(2, " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC LIMIT ? OFFSET ? ");
        // Placeholders are bound in SQL order: i is the LIMIT and i2 is the OFFSET. For example, i
        // = 20 and i2 = 40 skip the 40 highest-weight themes and return at most the next 20.
        queryStatementAcquire.bindLong(1, i);
        queryStatementAcquire.bindLong(2, i2);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final RoomDatabase roomDatabase = this.__db;
        // The true flag makes Room run the callable inside a transaction. The cancellation signal
        // lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(roomDatabase, true, cancellationSignal, new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() {
                ArrayList<ThemeDetail> arrayList;
                Long lValueOf;
                Long lValueOf2;
                Long lValueOf3;
                Long lValueOf4;
                RoomDatabase roomDatabase2 = ThemeDao_Impl.getDb(ThemeDao_Impl.this);
                final RoomSQLiteQuery queryStatement = queryStatementAcquire;
                // The main query and the four relation fetches run in one transaction. This way
                // the related rows match the theme rows read here, even if another writer changes
                // the tables between the statements.
                roomDatabase2.beginTransaction();
                try {
                    RoomDatabase roomDatabase3 = ThemeDao_Impl.getDb(ThemeDao_Impl.this);
                    RoomSQLiteQuery queryStatementAcquire2 = queryStatement;
                    Cursor cursorQuery = ViewFinder.query(roomDatabase3, queryStatementAcquire2, true);
                    try {
                        // Column positions are looked up by name once, before both loops. This
                        // keeps the row reads independent of the column order in the themes table.
                        int columnIndex = ColorPair.getColumnIndex(cursorQuery, "theme_id");
                        int columnIndex2 = ColorPair.getColumnIndex(cursorQuery, "name");
                        int columnIndex3 = ColorPair.getColumnIndex(cursorQuery, "image_thumb");
                        int columnIndex4 = ColorPair.getColumnIndex(cursorQuery, "image_thumb_v2");
                        int columnIndex5 = ColorPair.getColumnIndex(cursorQuery, "wallpaper_id");
                        int columnIndex6 = ColorPair.getColumnIndex(cursorQuery, "category_id");
                        int columnIndex7 = ColorPair.getColumnIndex(cursorQuery, "bubble_id");
                        int columnIndex8 = ColorPair.getColumnIndex(cursorQuery, "color");
                        int columnIndex9 = ColorPair.getColumnIndex(cursorQuery, "entity_type");
                        int columnIndex10 = ColorPair.getColumnIndex(cursorQuery, "price");
                        int columnIndex11 = ColorPair.getColumnIndex(cursorQuery, "weight");
                        int columnIndex12 = ColorPair.getColumnIndex(cursorQuery, "version");
                        int columnIndex13 = ColorPair.getColumnIndex(cursorQuery, "is_new");
                        int columnIndex14 = ColorPair.getColumnIndex(cursorQuery, "downloaded");
                        int columnIndex15 = ColorPair.getColumnIndex(cursorQuery, "active");
                        int columnIndex16 = ColorPair.getColumnIndex(cursorQuery, "last_active_time");
                        int columnIndex17 = ColorPair.getColumnIndex(cursorQuery, "updated_at");
                        int columnIndex18 = ColorPair.getColumnIndex(cursorQuery, "is_reward");
                        int columnIndex19 = ColorPair.getColumnIndex(cursorQuery, "unlock");
                        int columnIndex20 = ColorPair.getColumnIndex(cursorQuery, "text_conversation_color");
                        int columnIndex21 = ColorPair.getColumnIndex(cursorQuery, "text_content_color");
                        int columnIndex22 = ColorPair.getColumnIndex(cursorQuery, "background_id");
                        int columnIndex23 = ColorPair.getColumnIndex(cursorQuery, "rate");
                        int columnIndex24 = ColorPair.getColumnIndex(cursorQuery, "description");
                        // Four id-to-entity maps, one per relation: wallpaper_id, category_id,
                        // bubble_id and background_id. The first pass stores each id once with a
                        // null value, so an id shared by many themes is fetched once. The fetch
                        // calls then fill in the values for those keys.
                        LongArrayMap longArrayMap = new LongArrayMap();
                        LongArrayMap longArrayMap2 = new LongArrayMap();
                        LongArrayMap longArrayMap3 = new LongArrayMap();
                        LongArrayMap longArrayMap4 = new LongArrayMap();
                        // Collect the related ids first so each relation is loaded in one batch.
                        while (cursorQuery.moveToNext()) {
                            // A NULL id adds no key, so the fetch is never asked for a row with no
                            // id.
                            if (cursorQuery.isNull(columnIndex5)) {
                                lValueOf4 = null;
                            } else {
                                lValueOf4 = Long.valueOf(cursorQuery.getLong(columnIndex5));
                            }
                            if (lValueOf4 != null) {
                                longArrayMap.put(lValueOf4, null);
                            }
                            if (cursorQuery.isNull(columnIndex6)) {
                                lValueOf3 = null;
                            } else {
                                lValueOf3 = Long.valueOf(cursorQuery.getLong(columnIndex6));
                            }
                            if (lValueOf3 != null) {
                                longArrayMap2.put(lValueOf3, null);
                            }
                            if (cursorQuery.isNull(columnIndex7)) {
                                lValueOf2 = null;
                            } else {
                                lValueOf2 = Long.valueOf(cursorQuery.getLong(columnIndex7));
                            }
                            if (lValueOf2 != null) {
                                longArrayMap3.put(lValueOf2, null);
                            }
                            if (cursorQuery.isNull(columnIndex22)) {
                                lValueOf = null;
                            } else {
                                lValueOf = Long.valueOf(cursorQuery.getLong(columnIndex22));
                            }
                            if (lValueOf != null) {
                                longArrayMap4.put(lValueOf, null);
                            }
                        }
                        // Rewinds the cursor to before the first row so the second loop reads
                        // every row again. Without this the first loop leaves the cursor past the
                        // end, the second loop runs zero times, and the method returns an empty
                        // list while the relation queries have already run.
                        cursorQuery.moveToPosition(-1);
                        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, longArrayMap);
                        ThemeDao_Impl.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(ThemeDao_Impl.this, longArrayMap2);
                        ThemeDao_Impl.__fetchRelationshipthemesAscom_android_messenger_color_core_database_messages_entities_BubbleEntity(ThemeDao_Impl.this, longArrayMap3);
                        // background_id is resolved through the same wallpaper fetch as
                        // wallpaper_id, but into its own map. The wallpaper and background of a
                        // theme can point to different wallpaper rows, so the two maps must not be
                        // merged.
                        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, longArrayMap4);
                        // The list is sized to the row count, which is at most the LIMIT bound
                        // above.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            long j = cursorQuery.getLong(columnIndex);
                            String string = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string2 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            List<String> list = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(string2);
                            String string3 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                            List<String> list2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(string3);
                            Long lValueOf5 = cursorQuery.isNull(columnIndex5) ? null : Long.valueOf(cursorQuery.getLong(columnIndex5));
                            Long lValueOf6 = cursorQuery.isNull(columnIndex6) ? null : Long.valueOf(cursorQuery.getLong(columnIndex6));
                            Long lValueOf7 = cursorQuery.isNull(columnIndex7) ? null : Long.valueOf(cursorQuery.getLong(columnIndex7));
                            String string4 = cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8);
                            // entity_type is read without a NULL check. The WHERE clause only
                            // matches rows where it equals 'FIX', so it is never NULL here.
                            String string5 = cursorQuery.getString(columnIndex9);
                            // price, weight and version stay null when the column is NULL instead
                            // of becoming zero. This keeps "not set" apart from an actual value of
                            // zero.
                            Integer numValueOf = cursorQuery.isNull(columnIndex10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex10));
                            Integer numValueOf2 = cursorQuery.isNull(columnIndex11) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex11));
                            Integer numValueOf3 = cursorQuery.isNull(columnIndex12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex12));
                            // Integer columns are read as flags: any non-zero value is true and
                            // zero is false. The same rule applies to downloaded, active,
                            // is_reward and unlock.
                            boolean z = cursorQuery.getInt(columnIndex13) != 0;
                            boolean z2 = cursorQuery.getInt(columnIndex14) != 0;
                            boolean z3 = cursorQuery.getInt(columnIndex15) != 0;
                            Long lValueOf8 = cursorQuery.isNull(columnIndex16) ? null : Long.valueOf(cursorQuery.getLong(columnIndex16));
                            Long lValueOf9 = cursorQuery.isNull(columnIndex17) ? null : Long.valueOf(cursorQuery.getLong(columnIndex17));
                            boolean z4 = cursorQuery.getInt(columnIndex18) != 0;
                            boolean z5 = cursorQuery.getInt(columnIndex19) != 0;
                            String string6 = cursorQuery.isNull(columnIndex20) ? null : cursorQuery.getString(columnIndex20);
                            String string7 = cursorQuery.isNull(columnIndex21) ? null : cursorQuery.getString(columnIndex21);
                            Long lValueOf10 = cursorQuery.isNull(columnIndex22) ? null : Long.valueOf(cursorQuery.getLong(columnIndex22));
                            // rate is read as a float and stays null when the column is NULL.
                            Float fValueOf = cursorQuery.isNull(columnIndex23) ? null : Float.valueOf(cursorQuery.getFloat(columnIndex23));
                            String string8 = cursorQuery.isNull(columnIndex24) ? null : cursorQuery.getString(columnIndex24);
                            // A relation is null when its id column is NULL. It is also null when
                            // the id is set but the fetch found no row for it, because the map
                            // lookup falls back to null. Callers must handle a missing wallpaper,
                            // category, bubble or background either way.
                            arrayList.add(new ThemeDetail(new ThemeEntity(j, string, list, list2, lValueOf5, lValueOf6, lValueOf7, string4, string5, numValueOf, numValueOf2, numValueOf3, z, z2, z3, lValueOf8, lValueOf9, z4, z5, string6, string7, lValueOf10, fValueOf, string8), cursorQuery.isNull(columnIndex5) ? null : (WallpaperEntity) longArrayMap.get(Long.valueOf(cursorQuery.getLong(columnIndex5)), null), cursorQuery.isNull(columnIndex6) ? null : (CategoryEntity) longArrayMap2.get(Long.valueOf(cursorQuery.getLong(columnIndex6)), null), cursorQuery.isNull(columnIndex7) ? null : (BubbleEntity) longArrayMap3.get(Long.valueOf(cursorQuery.getLong(columnIndex7)), null), cursorQuery.isNull(columnIndex22) ? null : (WallpaperEntity) longArrayMap4.get(Long.valueOf(cursorQuery.getLong(columnIndex22)), null)));
                        }
                        // Marked successful only after every row has been built. An exception in a
                        // converter or a fetch skips this line, and the transaction then ends
                        // without being marked successful.
                        ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        // The cursor is closed and the pooled statement released even when
                        // building a row throws. After release the statement goes back to the pool
                        // and must not be bound or read again.
                        cursorQuery.close();
                        queryStatement.release();
                    }
                } finally {
                    // Runs on both the success path and the exception path, so the transaction
                    // begun above is always ended. This must stay outside the inner finally, so
                    // that the cursor is closed before the transaction ends.
                    ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
                }
                return arrayList;
            }
        }, continuation);
    }

    /**
     * Same as getLimitThemesPaging, but only themes whose category_id equals j are returned. A
     * category with no matching themes yields an empty list.
     */
    @Override
    public Object getLimitThemesPagingToCategoryId(int i, int i2, long j, Continuation<? super List<ThemeDetail>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery queryStatementAcquire = QueryPool.acquire(3, " SELECT * FROM themes WHERE entity_type = 'FIX' AND category_id = ? ORDER BY weight DESC LIMIT ? OFFSET ? ");
        // Binding order follows the SQL text. j goes to category_id, i to LIMIT and i2 to OFFSET.
        // Swapping the indices would filter by the page size instead of the category.
        queryStatementAcquire.bindLong(1, j);
        queryStatementAcquire.bindLong(2, i);
        queryStatementAcquire.bindLong(3, i2);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final RoomDatabase roomDatabase = this.__db;
        return CoroutinesRoom.execute(roomDatabase, true, cancellationSignal, new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() {
                ArrayList<ThemeDetail> arrayList;
                Long lValueOf;
                Long lValueOf2;
                Long lValueOf3;
                Long lValueOf4;
                RoomDatabase roomDatabase2 = ThemeDao_Impl.getDb(ThemeDao_Impl.this);
                final RoomSQLiteQuery queryStatement = queryStatementAcquire;
                roomDatabase2.beginTransaction();
                try {
                    RoomDatabase roomDatabase3 = ThemeDao_Impl.getDb(ThemeDao_Impl.this);
                    RoomSQLiteQuery queryStatementAcquire2 = queryStatement;
                    Cursor cursorQuery = ViewFinder.query(roomDatabase3, queryStatementAcquire2, true);
                    try {
                        int columnIndex = ColorPair.getColumnIndex(cursorQuery, "theme_id");
                        int columnIndex2 = ColorPair.getColumnIndex(cursorQuery, "name");
                        int columnIndex3 = ColorPair.getColumnIndex(cursorQuery, "image_thumb");
                        int columnIndex4 = ColorPair.getColumnIndex(cursorQuery, "image_thumb_v2");
                        int columnIndex5 = ColorPair.getColumnIndex(cursorQuery, "wallpaper_id");
                        int columnIndex6 = ColorPair.getColumnIndex(cursorQuery, "category_id");
                        int columnIndex7 = ColorPair.getColumnIndex(cursorQuery, "bubble_id");
                        int columnIndex8 = ColorPair.getColumnIndex(cursorQuery, "color");
                        int columnIndex9 = ColorPair.getColumnIndex(cursorQuery, "entity_type");
                        int columnIndex10 = ColorPair.getColumnIndex(cursorQuery, "price");
                        int columnIndex11 = ColorPair.getColumnIndex(cursorQuery, "weight");
                        int columnIndex12 = ColorPair.getColumnIndex(cursorQuery, "version");
                        int columnIndex13 = ColorPair.getColumnIndex(cursorQuery, "is_new");
                        int columnIndex14 = ColorPair.getColumnIndex(cursorQuery, "downloaded");
                        int columnIndex15 = ColorPair.getColumnIndex(cursorQuery, "active");
                        int columnIndex16 = ColorPair.getColumnIndex(cursorQuery, "last_active_time");
                        int columnIndex17 = ColorPair.getColumnIndex(cursorQuery, "updated_at");
                        int columnIndex18 = ColorPair.getColumnIndex(cursorQuery, "is_reward");
                        int columnIndex19 = ColorPair.getColumnIndex(cursorQuery, "unlock");
                        int columnIndex20 = ColorPair.getColumnIndex(cursorQuery, "text_conversation_color");
                        int columnIndex21 = ColorPair.getColumnIndex(cursorQuery, "text_content_color");
                        int columnIndex22 = ColorPair.getColumnIndex(cursorQuery, "background_id");
                        int columnIndex23 = ColorPair.getColumnIndex(cursorQuery, "rate");
                        int columnIndex24 = ColorPair.getColumnIndex(cursorQuery, "description");
                        LongArrayMap longArrayMap = new LongArrayMap();
                        LongArrayMap longArrayMap2 = new LongArrayMap();
                        LongArrayMap longArrayMap3 = new LongArrayMap();
                        LongArrayMap longArrayMap4 = new LongArrayMap();
                        // Collect the related ids first so each relation is loaded in one batch.
                        while (cursorQuery.moveToNext()) {
                            if (cursorQuery.isNull(columnIndex5)) {
                                lValueOf4 = null;
                            } else {
                                lValueOf4 = Long.valueOf(cursorQuery.getLong(columnIndex5));
                            }
                            if (lValueOf4 != null) {
                                longArrayMap.put(lValueOf4, null);
                            }
                            if (cursorQuery.isNull(columnIndex6)) {
                                lValueOf3 = null;
                            } else {
                                lValueOf3 = Long.valueOf(cursorQuery.getLong(columnIndex6));
                            }
                            if (lValueOf3 != null) {
                                longArrayMap2.put(lValueOf3, null);
                            }
                            if (cursorQuery.isNull(columnIndex7)) {
                                lValueOf2 = null;
                            } else {
                                lValueOf2 = Long.valueOf(cursorQuery.getLong(columnIndex7));
                            }
                            if (lValueOf2 != null) {
                                longArrayMap3.put(lValueOf2, null);
                            }
                            if (cursorQuery.isNull(columnIndex22)) {
                                lValueOf = null;
                            } else {
                                lValueOf = Long.valueOf(cursorQuery.getLong(columnIndex22));
                            }
                            if (lValueOf != null) {
                                longArrayMap4.put(lValueOf, null);
                            }
                        }
                        // Same rewind as in the unfiltered query. The related ids were gathered in
                        // the first pass, and rows are built in the second, so the cursor must be
                        // back before row one.
                        cursorQuery.moveToPosition(-1);
                        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, longArrayMap);
                        ThemeDao_Impl.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(ThemeDao_Impl.this, longArrayMap2);
                        ThemeDao_Impl.__fetchRelationshipthemesAscom_android_messenger_color_core_database_messages_entities_BubbleEntity(ThemeDao_Impl.this, longArrayMap3);
                        // The background map is filled by the wallpaper fetch, just like the
                        // wallpaper map two lines above. Both maps hold only ids from themes in
                        // this category page.
                        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, longArrayMap4);
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            long j2 = cursorQuery.getLong(columnIndex);
                            String string = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string2 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            List<String> list = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(string2);
                            String string3 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                            List<String> list2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(string3);
                            Long lValueOf5 = cursorQuery.isNull(columnIndex5) ? null : Long.valueOf(cursorQuery.getLong(columnIndex5));
                            Long lValueOf6 = cursorQuery.isNull(columnIndex6) ? null : Long.valueOf(cursorQuery.getLong(columnIndex6));
                            Long lValueOf7 = cursorQuery.isNull(columnIndex7) ? null : Long.valueOf(cursorQuery.getLong(columnIndex7));
                            String string4 = cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8);
                            String string5 = cursorQuery.getString(columnIndex9);
                            Integer numValueOf = cursorQuery.isNull(columnIndex10) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex10));
                            Integer numValueOf2 = cursorQuery.isNull(columnIndex11) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex11));
                            Integer numValueOf3 = cursorQuery.isNull(columnIndex12) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex12));
                            boolean z = cursorQuery.getInt(columnIndex13) != 0;
                            boolean z2 = cursorQuery.getInt(columnIndex14) != 0;
                            boolean z3 = cursorQuery.getInt(columnIndex15) != 0;
                            Long lValueOf8 = cursorQuery.isNull(columnIndex16) ? null : Long.valueOf(cursorQuery.getLong(columnIndex16));
                            Long lValueOf9 = cursorQuery.isNull(columnIndex17) ? null : Long.valueOf(cursorQuery.getLong(columnIndex17));
                            boolean z4 = cursorQuery.getInt(columnIndex18) != 0;
                            boolean z5 = cursorQuery.getInt(columnIndex19) != 0;
                            String string6 = cursorQuery.isNull(columnIndex20) ? null : cursorQuery.getString(columnIndex20);
                            String string7 = cursorQuery.isNull(columnIndex21) ? null : cursorQuery.getString(columnIndex21);
                            Long lValueOf10 = cursorQuery.isNull(columnIndex22) ? null : Long.valueOf(cursorQuery.getLong(columnIndex22));
                            Float fValueOf = cursorQuery.isNull(columnIndex23) ? null : Float.valueOf(cursorQuery.getFloat(columnIndex23));
                            String string8 = cursorQuery.isNull(columnIndex24) ? null : cursorQuery.getString(columnIndex24);
                            arrayList.add(new ThemeDetail(new ThemeEntity(j2, string, list, list2, lValueOf5, lValueOf6, lValueOf7, string4, string5, numValueOf, numValueOf2, numValueOf3, z, z2, z3, lValueOf8, lValueOf9, z4, z5, string6, string7, lValueOf10, fValueOf, string8), cursorQuery.isNull(columnIndex5) ? null : (WallpaperEntity) longArrayMap.get(Long.valueOf(cursorQuery.getLong(columnIndex5)), null), cursorQuery.isNull(columnIndex6) ? null : (CategoryEntity) longArrayMap2.get(Long.valueOf(cursorQuery.getLong(columnIndex6)), null), cursorQuery.isNull(columnIndex7) ? null : (BubbleEntity) longArrayMap3.get(Long.valueOf(cursorQuery.getLong(columnIndex7)), null), cursorQuery.isNull(columnIndex22) ? null : (WallpaperEntity) longArrayMap4.get(Long.valueOf(cursorQuery.getLong(columnIndex22)), null)));
                        }
                        ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        queryStatement.release();
                    }
                } finally {
                    ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
                }
                return arrayList;
            }
        }, continuation);
    }

}
