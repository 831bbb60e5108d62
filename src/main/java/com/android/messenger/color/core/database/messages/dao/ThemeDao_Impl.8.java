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

import queries.QueryFactory;

import sparse.LongMap;

import cursors.ColorPair;

import dbquery.ViewFinder;

import flow.DataFlow;

public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  @Override
  public DataFlow loadAll() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
    return CoroutinesRoom.createFlow(__db, false, new String[] {}, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() {
        final Cursor _cursor = ViewFinder.query(ThemeDao_Impl.getDb(ThemeDao_Impl.this), _statement, false);
        try {
          final int _cursorIndexOfThemeId = ColorPair.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = ColorPair.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = ColorPair.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = ColorPair.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = ColorPair.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = ColorPair.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = ColorPair.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = ColorPair.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = ColorPair.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = ColorPair.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = ColorPair.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = ColorPair.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = ColorPair.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = ColorPair.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = ColorPair.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = ColorPair.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdateAt = ColorPair.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = ColorPair.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnLock = ColorPair.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = ColorPair.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = ColorPair.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = ColorPair.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = ColorPair.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = ColorPair.getColumnIndexOrThrow(_cursor, "description");
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final long _tmpThemeId;
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpImageThumb;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageThumb);
            }
            _tmpImageThumb = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp);
            final List<String> _tmpImageThumbV2;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
            }
            _tmpImageThumbV2 = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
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
            final Long _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_5 != 0;
            final boolean _tmpUnLock;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUnLock);
            _tmpUnLock = _tmp_6 != 0;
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
            _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdateAt,_tmpIsReward,_tmpUnLock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataFlow loadAllThemesByType(final String entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        ThemeDao_Impl.getDb(ThemeDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = ViewFinder.query(ThemeDao_Impl.getDb(ThemeDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfThemeId = ColorPair.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = ColorPair.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = ColorPair.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = ColorPair.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = ColorPair.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = ColorPair.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = ColorPair.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = ColorPair.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = ColorPair.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = ColorPair.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = ColorPair.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = ColorPair.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = ColorPair.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = ColorPair.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = ColorPair.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = ColorPair.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdateAt = ColorPair.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = ColorPair.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnLock = ColorPair.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = ColorPair.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = ColorPair.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = ColorPair.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = ColorPair.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = ColorPair.getColumnIndexOrThrow(_cursor, "description");
            final LongMap _collectionWallpaper = new LongMap();
            final LongMap _collectionCategory = new LongMap();
            final LongMap _collectionBubble = new LongMap();
            final LongMap _collectionBackground = new LongMap();
            // First pass: collect the keys of related rows so they can be loaded in bulk.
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
            ThemeDao_Impl.__fetchRelationshipwallpapersAsWallpaperEntity(ThemeDao_Impl.this, _collectionWallpaper);
            ThemeDao_Impl.__fetchRelationshipcategoriesAsCategoryEntity(ThemeDao_Impl.this, _collectionCategory);
            ThemeDao_Impl.__fetchRelationshipbubblesAsBubbleEntity(ThemeDao_Impl.this, _collectionBubble);
            ThemeDao_Impl.__fetchRelationshipwallpapersAsWallpaperEntity(ThemeDao_Impl.this, _collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpTheme;
              final long _tmpThemeId;
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final List<String> _tmpImageThumb;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImageThumb = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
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
              final Long _tmpUpdateAt;
              if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
                _tmpUpdateAt = null;
              } else {
                _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_5 != 0;
              final boolean _tmpUnLock;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUnLock);
              _tmpUnLock = _tmp_6 != 0;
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
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdateAt,_tmpIsReward,_tmpUnLock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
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
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5.longValue(), null);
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
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6.longValue(), null);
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
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7.longValue(), null);
              } else {
                _tmpBackground = null;
              }
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            ThemeDao_Impl.getDb(ThemeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          ThemeDao_Impl.getDb(ThemeDao_Impl.this).endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
