package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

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

import collections.LongKeyMap;

import cursors.CursorColumns;

import dbutil.ViewFinder;

import queries.StatementFactory;

import streams.QueryStream;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  @Override
  public QueryStream loadLimitThemesPaging(final int limit, final int offset) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery statement = StatementFactory.acquire(2, _sql);
    statement.A(1, limit);
    statement.A(2, offset);
    return androidx.room.d_2.a(__db, true, new String[] {}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = ViewFinder.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorColumns.indexOf(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorColumns.indexOf(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorColumns.indexOf(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorColumns.indexOf(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorColumns.indexOf(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorColumns.indexOf(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorColumns.indexOf(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorColumns.indexOf(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorColumns.indexOf(_cursor, "price");
            final int _cursorIndexOfWeight = CursorColumns.indexOf(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorColumns.indexOf(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorColumns.indexOf(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorColumns.indexOf(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorColumns.indexOf(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorColumns.indexOf(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorColumns.indexOf(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorColumns.indexOf(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorColumns.indexOf(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorColumns.indexOf(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorColumns.indexOf(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorColumns.indexOf(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorColumns.indexOf(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorColumns.indexOf(_cursor, "description");
            final LongKeyMap _collectionWallpaper = new LongKeyMap();
            final LongKeyMap _collectionCategory = new LongKeyMap();
            final LongKeyMap _collectionBubble = new LongKeyMap();
            final LongKeyMap _collectionBackground = new LongKeyMap();
            // First pass: collect the keys of the related rows
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _collectionWallpaper.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategory.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _collectionBubble.put(_tmpKey_2, null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _collectionBackground.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, _collectionWallpaper);
            ThemeDao_Impl.fetchCategoryRelationship(ThemeDao_Impl.this, _collectionCategory);
            ThemeDao_Impl.fetchBubbleRelationship(ThemeDao_Impl.this, _collectionBubble);
            ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, _collectionBackground);
            // Second pass: build each theme with its related rows
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId;
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final List<String> _tmpImage_thumb;
              _tmpImage_thumb = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImage_thumb_v2;
              _tmpImage_thumb_v2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
              final Long _tmpWallpaperId;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId = null;
              } else {
                _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final Long _tmpBubbleId;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId = null;
              } else {
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType;
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
              final Integer _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              }
              final Integer _tmpWeight;
              if (_cursor.isNull(_cursorIndexOfWeight)) {
                _tmpWeight = null;
              } else {
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              }
              final Integer _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              }
              final boolean _tmpIsNew;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_2 != 0;
              final boolean _tmpDownloaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
              _tmpDownloaded = _tmp_3 != 0;
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_5 != 0;
              final boolean _tmpUnlock;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_6 != 0;
              final String _tmpTextConversationColor;
              if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
                _tmpTextConversationColor = null;
              } else {
                _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
              }
              final String _tmpTextContentColor;
              if (_cursor.isNull(_cursorIndexOfTextContentColor)) {
                _tmpTextContentColor = null;
              } else {
                _tmpTextContentColor = _cursor.getString(_cursorIndexOfTextContentColor);
              }
              final Long _tmpBackgroundId;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId = null;
              } else {
                _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final Float _tmpRate;
              if (_cursor.isNull(_cursorIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ThemeEntity _item_1 = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImage_thumb,_tmpImage_thumb_v2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaper = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategory = null;
              }
              final BubbleEntity _tmpBubble;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_6 != null) {
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackground;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_7 != null) {
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              final ThemeDetail _item = new ThemeDetail(_item_1,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
        }
      }

      @Override
      public void finalize() {
        statement.O();
      }
    });
  }

  @Override
  public QueryStream loadRecommendationsTheme(final String entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC LIMIT 24";
    final RoomSQLiteQuery statement = StatementFactory.acquire(1, _sql);
    int _argIndex = 1;
    statement.bindString(_argIndex, entityType);
    return androidx.room.d_2.a(__db, true, new String[] {}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = ViewFinder.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorColumns.indexOf(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorColumns.indexOf(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorColumns.indexOf(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorColumns.indexOf(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorColumns.indexOf(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorColumns.indexOf(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorColumns.indexOf(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorColumns.indexOf(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorColumns.indexOf(_cursor, "price");
            final int _cursorIndexOfWeight = CursorColumns.indexOf(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorColumns.indexOf(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorColumns.indexOf(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorColumns.indexOf(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorColumns.indexOf(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorColumns.indexOf(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorColumns.indexOf(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorColumns.indexOf(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorColumns.indexOf(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorColumns.indexOf(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorColumns.indexOf(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorColumns.indexOf(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorColumns.indexOf(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorColumns.indexOf(_cursor, "description");
            final LongKeyMap _collectionWallpaper = new LongKeyMap();
            final LongKeyMap _collectionCategory = new LongKeyMap();
            final LongKeyMap _collectionBubble = new LongKeyMap();
            final LongKeyMap _collectionBackground = new LongKeyMap();
            // First pass: collect the keys of the related rows
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _collectionWallpaper.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategory.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _collectionBubble.put(_tmpKey_2, null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _collectionBackground.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, _collectionWallpaper);
            ThemeDao_Impl.fetchCategoryRelationship(ThemeDao_Impl.this, _collectionCategory);
            ThemeDao_Impl.fetchBubbleRelationship(ThemeDao_Impl.this, _collectionBubble);
            ThemeDao_Impl.fetchWallpaperRelationship(ThemeDao_Impl.this, _collectionBackground);
            // Second pass: build each theme with its related rows
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId;
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final List<String> _tmpImage_thumb;
              _tmpImage_thumb = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImage_thumb_v2;
              _tmpImage_thumb_v2 = ThemeDao_Impl.getConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
              final Long _tmpWallpaperId;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId = null;
              } else {
                _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final Long _tmpBubbleId;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId = null;
              } else {
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType;
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
              final Integer _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              }
              final Integer _tmpWeight;
              if (_cursor.isNull(_cursorIndexOfWeight)) {
                _tmpWeight = null;
              } else {
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              }
              final Integer _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              }
              final boolean _tmpIsNew;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_2 != 0;
              final boolean _tmpDownloaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
              _tmpDownloaded = _tmp_3 != 0;
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_5 != 0;
              final boolean _tmpUnlock;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_6 != 0;
              final String _tmpTextConversationColor;
              if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
                _tmpTextConversationColor = null;
              } else {
                _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
              }
              final String _tmpTextContentColor;
              if (_cursor.isNull(_cursorIndexOfTextContentColor)) {
                _tmpTextContentColor = null;
              } else {
                _tmpTextContentColor = _cursor.getString(_cursorIndexOfTextContentColor);
              }
              final Long _tmpBackgroundId;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId = null;
              } else {
                _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final Float _tmpRate;
              if (_cursor.isNull(_cursorIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ThemeEntity _item_1 = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImage_thumb,_tmpImage_thumb_v2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaper = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategory = null;
              }
              final BubbleEntity _tmpBubble;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_6 != null) {
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackground;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_7 != null) {
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              final ThemeDetail _item = new ThemeDetail(_item_1,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
        }
      }

      @Override
      public void finalize() {
        statement.O();
      }
    });
  }

}
