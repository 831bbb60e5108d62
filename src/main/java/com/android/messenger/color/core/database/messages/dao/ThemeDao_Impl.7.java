package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import base.KotlinUnit;

import collection.LongKeyMap;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import query.RoomQueries;

import util.CursorColumns;

/**
 * Room access to the themes table. The paging queries return ThemeDetail rows joined in memory
 * with their wallpaper, category, bubble and background rows. The insert methods run in a
 * transaction off the caller's thread, and lastActiveTheme runs blocking on the caller's thread.
 */
@SuppressWarnings("unchecked")
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  /**
   * This one prepared update is shared across calls. Each call takes it with acquire and must give
   * it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTheme;

  /**
   * {@inheritDoc}
   */
  @Override
  public PagingSource getThemesPagingNew() {
    // The pooled query object is taken from RoomQueries below.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Only rows with is_new exactly 1 match. A row with is_new 2 is left out here, even though it
    // would read back as new below. In SQLite a NULL weight sorts last under DESC.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND is_new = 1 ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomQueries.acquire(0, _sql);
    // These are the tables this paging source watches. A change to any of them makes the pages
    // load again, so a new relation needs its table added to this list.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles","themes") {
      @Override
      public List<ThemeDetail> convertRows(final Cursor cursor) {
        final int _cursorIndexOfThemeId = CursorColumns.columnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = CursorColumns.columnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorColumns.columnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorColumns.columnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorColumns.columnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorColumns.columnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorColumns.columnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorColumns.columnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = CursorColumns.columnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorColumns.columnIndex(cursor, "price");
        final int _cursorIndexOfWeight = CursorColumns.columnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = CursorColumns.columnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = CursorColumns.columnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorColumns.columnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorColumns.columnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorColumns.columnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorColumns.columnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorColumns.columnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorColumns.columnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorColumns.columnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorColumns.columnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorColumns.columnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = CursorColumns.columnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(cursor, "description");
        // The first pass fills these maps with related ids as keys and no values, one map per
        // relation. The fetch calls below then fill in the values. A null id is never entered.
        final LongKeyMap _collectionWallpaper = new LongKeyMap();
        final LongKeyMap _collectionCategory = new LongKeyMap();
        final LongKeyMap _collectionBubble = new LongKeyMap();
        final LongKeyMap _collectionBackground = new LongKeyMap();
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.put(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.put(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackground.put(_tmpKey_3, null);
          }
        }
        // Rewind to before the first row so the second loop starts again at row one; without this
        // the cursor is already past the end and the method returns an empty list.
        cursor.moveToPosition(-1);
        // The related rows must be fetched here, after every id is collected and before any
        // ThemeDetail is built, because the second loop only reads from these maps.
        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, _collectionWallpaper);
        ThemeDao_Impl.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(ThemeDao_Impl.this, _collectionCategory);
        ThemeDao_Impl.__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(ThemeDao_Impl.this, _collectionBubble);
        // Backgrounds are also read from the wallpapers relation but kept in their own map. A row
        // with wallpaper_id 5 and background_id 5 puts key 5 in both maps, and each map is filled
        // on its own.
        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, _collectionBackground);
        // The capacity is the row count of this page's cursor, which is the number of ThemeDetail
        // objects added below.
        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThemeEntity _tmpEntity;
          final long _tmpThemeId;
          // theme_id is read as a primitive long with no null check, so it is treated as a column
          // that is never NULL.
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfImageThumb);
          }
          final List<String> _tmpImageThumb;
          // The stored string, null included, is passed to the converter as is, and its result
          // becomes the list.
          _tmpImageThumb = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          final List<String> _tmpImageThumbV2;
          _tmpImageThumbV2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
          final Long _tmpWallpaperId;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpWallpaperId = null;
          } else {
            _tmpWallpaperId = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          final Long _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
          }
          final Long _tmpBubbleId;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpBubbleId = null;
          } else {
            _tmpBubbleId = cursor.getLong(_cursorIndexOfBubbleId);
          }
          final String _tmpColor;
          if (cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpEntityType;
          // entity_type is read with no null check. The WHERE clause already limits every row here
          // to 'FIX'.
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
          final Integer _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
          }
          final Integer _tmpWeight;
          if (cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
          }
          final Integer _tmpVersion;
          if (cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
          }
          final boolean _tmpIsNew;
          final int _tmp_2;
          // Flags are stored as integers: 0 means false and any other value means true, so 2 also
          // reads as true.
          _tmp_2 = cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp_2 != 0;
          final boolean _tmpDownloaded;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_3 != 0;
          final boolean _tmpActive;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_4 != 0;
          final Long _tmpLastActiveTime;
          if (cursor.isNull(_cursorIndexOfLastActiveTime)) {
            _tmpLastActiveTime = null;
          } else {
            _tmpLastActiveTime = cursor.getLong(_cursorIndexOfLastActiveTime);
          }
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final boolean _tmpIsReward;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_5 != 0;
          final boolean _tmpUnlock;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_6 != 0;
          final String _tmpTextConversationColor;
          if (cursor.isNull(_cursorIndexOfTextConversationColor)) {
            _tmpTextConversationColor = null;
          } else {
            _tmpTextConversationColor = cursor.getString(_cursorIndexOfTextConversationColor);
          }
          final String _tmpTextContentColor;
          if (cursor.isNull(_cursorIndexOfTextContentColor)) {
            _tmpTextContentColor = null;
          } else {
            _tmpTextContentColor = cursor.getString(_cursorIndexOfTextContentColor);
          }
          final Long _tmpBackgroundId;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpBackgroundId = null;
          } else {
            _tmpBackgroundId = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          final Float _tmpRate;
          if (cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            // rate is read as a float, so a stored REAL is narrowed to float precision.
            _tmpRate = cursor.getFloat(_cursorIndexOfRate);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          // The arguments are positional and must follow the constructor's parameter order
          // exactly. Swapping two of the same type, such as the two colour strings, would still
          // compile.
          _tmpEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          final WallpaperEntity _tmpWallpaperEntity;
          final Long _tmpKey_4;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey_4 != null) {
            // If the fetch found no row for this id, get returns the null default. ThemeDetail can
            // then hold a null wallpaper even when wallpaper_id is set.
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
          } else {
            _tmpWallpaperEntity = null;
          }
          final CategoryEntity _tmpCategoryEntity;
          final Long _tmpKey_5;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_5 != null) {
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
          } else {
            _tmpCategoryEntity = null;
          }
          final BubbleEntity _tmpBubbleEntity;
          final Long _tmpKey_6;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_6 != null) {
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
          } else {
            _tmpBubbleEntity = null;
          }
          final WallpaperEntity _tmpBackground;
          final Long _tmpKey_7;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_7 != null) {
            // The background uses the same null-default lookup as the wallpaper, so it can be null
            // with background_id set.
            _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
          } else {
            _tmpBackground = null;
          }
          _result.add(new ThemeDetail(_tmpEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackground));
        }
        return _result;
      }
    };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PagingSource getThemesPagingToCategoryId(final long category) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // A theme whose category_id is NULL never matches the equality test, so this query never
    // returns it.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND category_id = ? ORDER BY weight DESC";
    // The argument count must equal the number of placeholders in the SQL. Here that is 1, and the
    // query in getThemesPagingNew uses 0.
    final RoomSQLiteQuery _statement = RoomQueries.acquire(1, _sql);
    int _argIndex = 1;
    // The category is bound to placeholder 1, the only one in this SQL.
    _statement.bindLong(_argIndex, category);
    // This watches the same tables as getThemesPagingNew, so a change to a related row also
    // reloads these pages.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles","themes") {
      @Override
      public List<ThemeDetail> convertRows(final Cursor cursor) {
        final int _cursorIndexOfThemeId = CursorColumns.columnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = CursorColumns.columnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorColumns.columnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorColumns.columnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorColumns.columnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorColumns.columnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorColumns.columnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorColumns.columnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = CursorColumns.columnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorColumns.columnIndex(cursor, "price");
        final int _cursorIndexOfWeight = CursorColumns.columnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = CursorColumns.columnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = CursorColumns.columnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorColumns.columnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorColumns.columnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorColumns.columnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorColumns.columnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorColumns.columnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorColumns.columnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorColumns.columnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorColumns.columnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorColumns.columnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = CursorColumns.columnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(cursor, "description");

        // Same two-pass load as getThemesPagingNew: collect the related ids, fetch them, then
        // build the rows.
        final LongKeyMap _collectionWallpaper = new LongKeyMap();
        final LongKeyMap _collectionCategory = new LongKeyMap();
        final LongKeyMap _collectionBubble = new LongKeyMap();
        final LongKeyMap _collectionBackground = new LongKeyMap();
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.put(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.put(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackground.put(_tmpKey_3, null);
          }
        }
        // Same as in getThemesPagingNew: rewind before the second pass, or no rows are built.
        cursor.moveToPosition(-1);
        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, _collectionWallpaper);
        ThemeDao_Impl.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(ThemeDao_Impl.this, _collectionCategory);
        ThemeDao_Impl.__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(ThemeDao_Impl.this, _collectionBubble);
        // Backgrounds come from the wallpapers relation into their own map, as in
        // getThemesPagingNew.
        ThemeDao_Impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(ThemeDao_Impl.this, _collectionBackground);
        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThemeEntity _tmpEntity;
          final long _tmpThemeId;
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfImageThumb);
          }
          final List<String> _tmpImageThumb;
          _tmpImageThumb = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          final List<String> _tmpImageThumbV2;
          _tmpImageThumbV2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
          final Long _tmpWallpaperId;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpWallpaperId = null;
          } else {
            _tmpWallpaperId = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          final Long _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
          }
          final Long _tmpBubbleId;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpBubbleId = null;
          } else {
            _tmpBubbleId = cursor.getLong(_cursorIndexOfBubbleId);
          }
          final String _tmpColor;
          if (cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpEntityType;
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
          final Integer _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
          }
          final Integer _tmpWeight;
          if (cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
          }
          final Integer _tmpVersion;
          if (cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
          }
          final boolean _tmpIsNew;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp_2 != 0;
          final boolean _tmpDownloaded;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_3 != 0;
          final boolean _tmpActive;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_4 != 0;
          final Long _tmpLastActiveTime;
          if (cursor.isNull(_cursorIndexOfLastActiveTime)) {
            _tmpLastActiveTime = null;
          } else {
            _tmpLastActiveTime = cursor.getLong(_cursorIndexOfLastActiveTime);
          }
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final boolean _tmpIsReward;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_5 != 0;
          final boolean _tmpUnlock;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_6 != 0;
          final String _tmpTextConversationColor;
          if (cursor.isNull(_cursorIndexOfTextConversationColor)) {
            _tmpTextConversationColor = null;
          } else {
            _tmpTextConversationColor = cursor.getString(_cursorIndexOfTextConversationColor);
          }
          final String _tmpTextContentColor;
          if (cursor.isNull(_cursorIndexOfTextContentColor)) {
            _tmpTextContentColor = null;
          } else {
            _tmpTextContentColor = cursor.getString(_cursorIndexOfTextContentColor);
          }
          final Long _tmpBackgroundId;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpBackgroundId = null;
          } else {
            _tmpBackgroundId = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          final Float _tmpRate;
          if (cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = cursor.getFloat(_cursorIndexOfRate);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }

          _tmpEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          final WallpaperEntity _tmpWallpaperEntity;
          final Long _tmpKey_4;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey_4 != null) {
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
          } else {
            _tmpWallpaperEntity = null;
          }
          final CategoryEntity _tmpCategoryEntity;
          final Long _tmpKey_5;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_5 != null) {
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
          } else {
            _tmpCategoryEntity = null;
          }
          final BubbleEntity _tmpBubbleEntity;
          final Long _tmpKey_6;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_6 != null) {
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
          } else {
            _tmpBubbleEntity = null;
          }
          final WallpaperEntity _tmpBackground;
          final Long _tmpKey_7;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_7 != null) {
            _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
          } else {
            _tmpBackground = null;
          }
          _result.add(new ThemeDetail(_tmpEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackground));
        }
        return _result;
      }
    };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object insert(final ThemeEntity item,
      final Continuation<? super KotlinUnit> continuation) {
    // The work inside runs in a transaction and finishes with Unit once the insert is committed.
    return androidx.room.d_2.c(__db, () -> {
      // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the insert back.
      ThemeDao_Impl.getDb(ThemeDao_Impl.this).beginTransaction();
      try {
        ThemeDao_Impl.getInsertAdapterOfThemeEntity(ThemeDao_Impl.this).insert(item);
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
        return KotlinUnit.INSTANCE;
      } finally {
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
      }
    }, continuation);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object insertAll(final List<ThemeEntity> items,
      final Continuation<? super KotlinUnit> continuation) {
    // As in insert, the lambda owns its transaction from begin to end.
    return androidx.room.d_2.c(__db, () -> {
      ThemeDao_Impl.getDb(ThemeDao_Impl.this).beginTransaction();
      try {
        // The whole list goes in under one transaction, so a failure on any item rolls back all of
        // them. An empty list commits no rows.
        ThemeDao_Impl.getInsertAdapterOfThemeEntity(ThemeDao_Impl.this).insert(items);
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
        return KotlinUnit.INSTANCE;
      } finally {
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
      }
    }, continuation);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object insertTheme(final ThemeEntity theme, final Continuation<? super Long> $completion) {
    // The id produced inside the transaction is the value passed to the continuation.
    return androidx.room.d_2.c(__db, () -> {
      ThemeDao_Impl.getDb(ThemeDao_Impl.this).beginTransaction();
      try {
        // The returned id is the row id that the insert adapter reports for this entity. It
        // commits only when the insert returns without throwing.
        Long _result = ThemeDao_Impl.getInsertAdapterOfThemeEntity(ThemeDao_Impl.this).insertAndReturnId(theme);
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
        return _result;
      } finally {
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
      }
    }, $completion);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void lastActiveTheme(final long id, final long time) {
    // Throws if called inside a suspending transaction, because this method blocks the calling
    // thread.
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLastActiveTheme.acquire();
    int _argIndex = 1;
    // Parameter 1 takes the time and parameter 2 the id. Swapping them would match the wrong row
    // and write the id as the time.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      // The update runs in its own transaction. endTransaction in the finally block rolls it back
      // if setTransactionSuccessful was not reached.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs in the outer finally, so the shared statement goes back to its holder even
      // when the update or the transaction throws.
      this.__preparedStmtOfUpdateLastActiveTheme.release(_stmt);
    }
  }

}
