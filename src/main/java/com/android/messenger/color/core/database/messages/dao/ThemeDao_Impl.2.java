package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import app.events.ColorPair;

import collection.LongKeyMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import queries.QueryFactory;

import sqlite.ViewFinder;

/**
 * Room DAO for the themes table. Each ThemeDetail is built from one themes row plus its wallpaper,
 * category, bubble and background rows. Those related rows are loaded in bulk by key rather than
 * once per theme row.
 */
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  @Override
  public PagingSource<Integer, ThemeDetail> getAllThemesPaging() {
    // Only rows whose entity_type is 'FIX' are paged, highest weight first. The paging source adds
    // its own limit and offset to this query, so the order must stay fixed for pages to line up.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC ";
    // The query has no '?' placeholders, so the argument count is 0. Adding a placeholder means
    // raising this count and binding the value.
    final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
    // All four tables that feed a ThemeDetail are listed so that a change to any of them
    // invalidates the paging source. If a table is dropped from this list, a change to it would
    // leave stale pages on screen.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes"
    ) {
      // Turns one page of themes rows into ThemeDetail objects in two passes over the cursor. The
      // first pass gathers related ids and the second builds the objects. Column indices are
      // resolved once by name, not once per row.
      @Override
      public List<ThemeDetail> convertRows(final Cursor cursor) {
        final int _cursorIndexOfThemeId = ColorPair.getColumnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = ColorPair.getColumnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = ColorPair.getColumnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = ColorPair.getColumnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = ColorPair.getColumnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = ColorPair.getColumnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = ColorPair.getColumnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = ColorPair.getColumnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = ColorPair.getColumnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = ColorPair.getColumnIndex(cursor, "price");
        final int _cursorIndexOfWeight = ColorPair.getColumnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = ColorPair.getColumnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = ColorPair.getColumnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = ColorPair.getColumnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = ColorPair.getColumnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = ColorPair.getColumnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = ColorPair.getColumnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = ColorPair.getColumnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = ColorPair.getColumnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = ColorPair.getColumnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = ColorPair.getColumnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = ColorPair.getColumnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = ColorPair.getColumnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = ColorPair.getColumnIndex(cursor, "description");
        // Each relation has its own map. Background ids are kept apart from wallpaper ids even
        // though both are resolved against wallpapers.
        final LongKeyMap _collectionWallpaper = new LongKeyMap();
        final LongKeyMap _collectionCategory = new LongKeyMap();
        final LongKeyMap _collectionBubble = new LongKeyMap();
        final LongKeyMap _collectionBackground = new LongKeyMap();
        // Collect the related keys first so the related rows can be loaded in bulk.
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
        // The key pass left the cursor past its last row. Rewinding to -1 lets the next moveToNext
        // land on the first row again. Without this step the build loop would run zero times and
        // return an empty page.
        cursor.moveToPosition(-1);
        // The related rows are fetched after every key has been collected and before any
        // ThemeDetail is built. The lookups below read from these same maps.
        ThemeDao_Impl.__fetchRelationshipwallpapers_1(ThemeDao_Impl.this, _collectionWallpaper);
        ThemeDao_Impl.__fetchRelationshipcategories_1(ThemeDao_Impl.this, _collectionCategory);
        ThemeDao_Impl.__fetchRelationshipbubbles_1(ThemeDao_Impl.this, _collectionBubble);
        // background_id is resolved through the wallpapers fetch, so a background is a
        // WallpaperEntity held in its own map.
        ThemeDao_Impl.__fetchRelationshipwallpapers_1(ThemeDao_Impl.this, _collectionBackground);
        // Sized to the cursor's row count, since each row adds exactly one ThemeDetail.
        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThemeEntity _tmpThemeEntity;
          final long _tmpThemeId;
          // theme_id and entity_type are read without a null check, unlike the nullable columns
          // around them.
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final List<String> _tmpImageThumb;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfImageThumb);
          }
          // image_thumb is stored as one string and turned into a list by the converter. A null
          // column passes null to the converter.
          _tmpImageThumb = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp);
          final List<String> _tmpImageThumbV2;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          _tmpImageThumbV2 = ThemeDao_Impl.getMessageConverters(ThemeDao_Impl.this).stringToListString(_tmp_1);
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
          // entity_type is read without a null check. For this query it is always 'FIX' because of
          // the WHERE clause.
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
          // Flag columns are stored as integers. Any non-zero value counts as true, so 0 is false
          // and 1 or 2 are both true.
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
          // The arguments follow the ThemeEntity constructor's parameter order, not the column
          // order. Adding a column means keeping both in step.
          _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          final WallpaperEntity _tmpWallpaperRef;
          final Long _tmpKey_8;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          // A null id skips the lookup and leaves the reference null. An id with no matching
          // related row also comes back null, through the null default passed to get.
          if (_tmpKey_8 != null) {
            _tmpWallpaperRef = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_8, null);
          } else {
            _tmpWallpaperRef = null;
          }
          final CategoryEntity _tmpCategoryRef;
          final Long _tmpKey_9;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_9 != null) {
            _tmpCategoryRef = (CategoryEntity) _collectionCategory.get(_tmpKey_9, null);
          } else {
            _tmpCategoryRef = null;
          }
          final BubbleEntity _tmpBubbleRef;
          final Long _tmpKey_10;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_10 != null) {
            _tmpBubbleRef = (BubbleEntity) _collectionBubble.get(_tmpKey_10, null);
          } else {
            _tmpBubbleRef = null;
          }
          // The background reference is looked up in the background map, not the wallpaper map,
          // even though both hold WallpaperEntity.
          final WallpaperEntity _tmpBackgroundRef;
          final Long _tmpKey_11;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_11 = null;
          } else {
            _tmpKey_11 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_11 != null) {
            _tmpBackgroundRef = (WallpaperEntity) _collectionBackground.get(_tmpKey_11, null);
          } else {
            _tmpBackgroundRef = null;
          }
          // The page keeps the cursor's row order, so the weight ordering carries through to the
          // list.
          _result.add(new ThemeDetail(_tmpThemeEntity,_tmpWallpaperRef,_tmpCategoryRef,_tmpBubbleRef,_tmpBackgroundRef));
        }
        return _result;
      }
    };
  }

  @Override
  public Object getItemThemeDetail(final long themeId,
      final Continuation<? super ThemeDetail> $completion) {
    // One placeholder, bound to themeId below.
    final String _sql = "SELECT * FROM themes WHERE theme_id = ?";
    // The argument count of 1 must match the single '?' in the query.
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    // Bind indices start at 1, not 0.
    _statement.bindLong(_argIndex, themeId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on Room's coroutine path inside a transaction (the true flag). The cancellation signal
    // lets an abandoned coroutine cancel the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() {
        // The theme row and its related rows come from separate queries. The transaction keeps
        // them from seeing different states of the database.
        ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).beginTransaction();
        try {
          // The cursor and the statement are both released in the inner finally, and the
          // transaction is ended in the outer one. This order closes the cursor before the
          // transaction ends.
          final Cursor _cursor = ViewFinder.query(ThemeDao_Impl.getDatabase(ThemeDao_Impl.this), _statement, true);
          try {
            final int _cursorIndexOfThemeId = ColorPair.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = ColorPair.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = ColorPair.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = ColorPair.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = ColorPair.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = ColorPair.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = ColorPair.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = ColorPair.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = ColorPair.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = ColorPair.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = ColorPair.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = ColorPair.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = ColorPair.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = ColorPair.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = ColorPair.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = ColorPair.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = ColorPair.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = ColorPair.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = ColorPair.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = ColorPair.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = ColorPair.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = ColorPair.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = ColorPair.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = ColorPair.getColumnIndex(_cursor, "description");
            final LongKeyMap _collectionWallpaper = new LongKeyMap();
            final LongKeyMap _collectionCategory = new LongKeyMap();
            final LongKeyMap _collectionBubble = new LongKeyMap();
            final LongKeyMap _collectionBackground = new LongKeyMap();
            // Collect the related keys first so the related rows can be loaded in bulk.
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
            // Rewinds past the key pass so that moveToFirst below reads the first row again.
            _cursor.moveToPosition(-1);
            ThemeDao_Impl.__fetchRelationshipwallpapers_1(ThemeDao_Impl.this, _collectionWallpaper);
            ThemeDao_Impl.__fetchRelationshipcategories_1(ThemeDao_Impl.this, _collectionCategory);
            ThemeDao_Impl.__fetchRelationshipbubbles_1(ThemeDao_Impl.this, _collectionBubble);
            // As in the paging query, background ids are resolved through the wallpapers fetch
            // into their own map.
            ThemeDao_Impl.__fetchRelationshipwallpapers_1(ThemeDao_Impl.this, _collectionBackground);
            final ThemeDetail _result;
            // Only the first row is turned into a result. Keys from any further rows were still
            // collected and fetched above. An empty cursor gives null.
            if (_cursor.moveToFirst()) {
              final ThemeEntity _tmpThemeEntity;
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
              _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaperRef;
              final Long _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_8 != null) {
                _tmpWallpaperRef = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_8, null);
              } else {
                _tmpWallpaperRef = null;
              }
              final CategoryEntity _tmpCategoryRef;
              final Long _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_9 != null) {
                _tmpCategoryRef = (CategoryEntity) _collectionCategory.get(_tmpKey_9, null);
              } else {
                _tmpCategoryRef = null;
              }
              final BubbleEntity _tmpBubbleRef;
              final Long _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_10 != null) {
                _tmpBubbleRef = (BubbleEntity) _collectionBubble.get(_tmpKey_10, null);
              } else {
                _tmpBubbleRef = null;
              }
              final WallpaperEntity _tmpBackgroundRef;
              final Long _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_11 != null) {
                _tmpBackgroundRef = (WallpaperEntity) _collectionBackground.get(_tmpKey_11, null);
              } else {
                _tmpBackgroundRef = null;
              }
              _result = new ThemeDetail(_tmpThemeEntity,_tmpWallpaperRef,_tmpCategoryRef,_tmpBubbleRef,_tmpBackgroundRef);
            } else {
              // No row for themeId yields null rather than an exception.
              _result = null;
            }
            // Marked successful only after the result is fully built. If anything above throws,
            // endTransaction runs without this mark.
            ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // Runs on both the normal path and the exception path. The statement is released after
            // the cursor that used it is closed.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always runs, even if the query or the mapping throws, so the transaction started above
          // is never left open.
          ThemeDao_Impl.getDatabase(ThemeDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
