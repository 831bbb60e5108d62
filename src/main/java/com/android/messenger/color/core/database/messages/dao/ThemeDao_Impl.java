package com.android.messenger.color.core.database.messages.dao;

import app.conversation.adapter.Strings;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import database.ViewFinder;

import app.events.ColorPair;

import sqlite.SqlStatement;
import relation.FunctionTypes;
import java.util.List;

import query.QueryPool;

import collection.LongMap;

import runtime.KotlinUnit;

import sqlutil.Placeholders;

@SuppressWarnings({
    "unchecked",
    "removal"
})
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  // Converters are held per DAO and used to turn list fields into single text columns and back.
  private final MessageConverters __messageConverters = new MessageConverters();

  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __deletionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __updateAdapterOfThemeEntity;

  // Each shared statement is compiled lazily and reused. Callers acquire it and must release it
  // after executing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfDeActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThemeUnlock;

  private final SharedSQLiteStatement __preparedStmtOfActiveBubble;

  private final SharedSQLiteStatement __preparedStmtOfActiveWallpaper;

  public ThemeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE resolves a key conflict by deleting the existing row and inserting the new one,
        // so columns not bound here are not merged from the old row. The first value goes through
        // nullif, so a themeId of 0 is stored as NULL rather than 0.
        return "INSERT OR REPLACE INTO `themes` (`theme_id`,`name`,`image_thumb`,`image_thumb_v2`,`wallpaper_id`,`category_id`,`bubble_id`,`color`,`entity_type`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`,`text_conversation_color`,`text_content_color`,`background_id`,`rate`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SqlStatement statement, @NonNull final ThemeEntity entity) {
        // Binding order must follow the column list in createQuery: theme_id is parameter 1 and
        // description is 24.
        statement.bindLong(1, entity.getThemeId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The image thumb list is stored as one converted string. A null result from the converter
        // is stored as SQL NULL.
        final String _tmp = __messageConverters.listStringToString(entity.getImageThumb());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __messageConverters.listStringToString(entity.getImageThumbV2());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getWallpaperId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getWallpaperId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getBubbleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBubbleId());
        }
        if (entity.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColor());
        }
        // entity type is the one text column bound with no null branch; every other nullable field
        // falls back to bindNull.
        statement.bindString(9, entity.getEntityType());
        if (entity.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getVersion());
        }
        // Booleans are written as 1 or 0, matching the "!= 0" reads used for the same flags on the
        // related entities.
        final int _tmp_2 = entity.isNew() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.isActive() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUpdatedAt());
        }
        final int _tmp_5 = entity.isReward() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (entity.getTextConversationColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTextConversationColor());
        }
        if (entity.getTextContentColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTextContentColor());
        }
        if (entity.getBackgroundId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getBackgroundId());
        }
        if (entity.getRate() == null) {
          statement.bindNull(23);
        } else {
          // rate is the only REAL column and is bound with bindDouble, not bindLong.
          statement.bindDouble(23, entity.getRate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDescription());
        }
      }
    };
    this.__deletionAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `themes` WHERE `theme_id` = ?";
      }

      @Override
      public void bind(@NonNull final SqlStatement statement, @NonNull final ThemeEntity entity) {
        // Deletion matches on theme_id alone; every other field of the entity is ignored.
        statement.bindLong(1, entity.getThemeId());
      }
    };
    this.__updateAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure cancel this statement instead of replacing another
        // row. theme_id appears both in SET and in WHERE, and both take the same entity id, so the
        // key never moves to another row.
        return "UPDATE OR ABORT `themes` SET `theme_id` = ?,`name` = ?,`image_thumb` = ?,`image_thumb_v2` = ?,`wallpaper_id` = ?,`category_id` = ?,`bubble_id` = ?,`color` = ?,`entity_type` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ?,`text_conversation_color` = ?,`text_content_color` = ?,`background_id` = ?,`rate` = ?,`description` = ? WHERE `theme_id` = ?";
      }

      @Override
      public void bind(@NonNull final SqlStatement statement, @NonNull final ThemeEntity entity) {
        // Parameters 1 to 24 follow the SET list in createQuery, in the same order as the insert
        // binding.
        statement.bindLong(1, entity.getThemeId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final String _tmp = __messageConverters.listStringToString(entity.getImageThumb());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __messageConverters.listStringToString(entity.getImageThumbV2());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getWallpaperId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getWallpaperId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getBubbleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBubbleId());
        }
        if (entity.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColor());
        }
        statement.bindString(9, entity.getEntityType());
        if (entity.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getVersion());
        }
        final int _tmp_2 = entity.isNew() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.isActive() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUpdatedAt());
        }
        final int _tmp_5 = entity.isReward() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (entity.getTextConversationColor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTextConversationColor());
        }
        if (entity.getTextContentColor() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTextContentColor());
        }
        if (entity.getBackgroundId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getBackgroundId());
        }
        if (entity.getRate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getRate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDescription());
        }
        // Parameter 25 is the WHERE theme_id; it must stay the entity's own id. Dropping it would
        // leave the WHERE unbound, and changing it would rewrite a different row.
        statement.bindLong(25, entity.getThemeId());
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order is downloaded, then updated_at, then theme_id; callers must bind in that
        // order.
        final String _query = "Update themes SET downloaded = ? ,updated_at = ?  WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One statement sets active to 1 on the matching row and 0 on every other row, so at most
        // one theme stays active. If themeId matches no row, every theme ends up inactive.
        final String _query = "UPDATE themes SET active = CASE WHEN theme_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE themes SET last_active_time = ? WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the CASE update, this only clears the named theme and leaves the other rows'
        // active flags as they were. It can leave no theme active.
        final String _query = "UPDATE themes SET active = 0 WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateThemeUnlock = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement only ever sets unlock to 1; nothing among these statements sets it back
        // to 0.
        final String _query = "Update themes SET unlock = 1 WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfActiveBubble = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same single-active rule for bubbles: the matching bubble_id gets 1 and all other bubbles
        // get 0. An unknown id clears every bubble.
        final String _query = "UPDATE bubbles SET active = CASE WHEN bubble_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfActiveWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same single-active rule for wallpapers: one statement, and an unknown wallpaper_id
        // leaves no wallpaper active.
        final String _query = "UPDATE wallpapers SET active = CASE WHEN wallpaper_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
  }

  // The default implementation runs inside one transaction. If it throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every update it made, so the theme, bubble and
  // wallpaper flags never end up half-switched.
  @Override
  public void activeTheme(final long themeId, final long bubbleId, final long wallpaperId,
      final long categoryId) {
    __db.beginTransaction();
    try {
      ThemeDao.DefaultImpls.activeTheme(ThemeDao_Impl.this, themeId, bubbleId, wallpaperId, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void activeTheme(final long themeId) {
    // This is a blocking call, and Room rejects it when made from inside a coroutine (suspending)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. The release in the outer finally returns
    // it even when the update throws.
    final SqlStatement _stmt = __preparedStmtOfUpdateActiveTheme.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, themeId);
    try {
      // Running the single UPDATE in its own transaction makes the all-rows CASE rewrite atomic.
      // When a caller already holds a transaction, this one nests inside it.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateActiveTheme.release(_stmt);
    }
  }

  // Fills in the values of a map whose keys are bubble ids. Each row found replaces the value for
  // its key. Keys with no matching row keep whatever value they already had. An empty map returns
  // at once without querying.
  private void __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(
      @NonNull final LongMap<BubbleEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Each chunk goes back through this method, so a chunk still larger than 999 keys would be
      // split again. The results land in the chunk maps handed to the callback.
      FunctionTypes.fetchInChunks(_map, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(chunk);
        return KotlinUnit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = Strings.newBuilder("SELECT `bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `bubbles` WHERE `bubble_id` IN (");
    final int _inputSize = _map.size();
    // The placeholder count must equal _inputSize, because _argCount and the bind loop both assume
    // one parameter per key. For example, 3 keys give IN (?,?,?), _argCount 3, and binds at
    // indexes 1 to 3.
    Placeholders.append(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = QueryPool.acquire(_argCount, _sql);
    int _argIndex = 1;
    // Parameters are 1-based, so key i is bound at index i + 1, in the map's key order.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = ColorPair.getColumnIndex(_cursor, "bubble_id");
      // If the key column is missing from the result, the map is left untouched. The finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes mirror the column order of the SELECT above. Reordering or adding
      // columns there requires renumbering here.
      final int _cursorIndexOfBubbleId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfBubbleThumb = 2;
      final int _cursorIndexOfBubbleMe = 3;
      final int _cursorIndexOfBubbleYou = 4;
      final int _cursorIndexOfPaddingMe = 5;
      final int _cursorIndexOfPaddingYou = 6;
      final int _cursorIndexOfEntityType = 7;
      final int _cursorIndexOfCategoryId = 8;
      final int _cursorIndexOfPrice = 9;
      final int _cursorIndexOfWeight = 10;
      final int _cursorIndexOfVersion = 11;
      final int _cursorIndexOfIsNew = 12;
      final int _cursorIndexOfDownloaded = 13;
      final int _cursorIndexOfActive = 14;
      final int _cursorIndexOfLastActiveTime = 15;
      final int _cursorIndexOfUpdatedAt = 16;
      final int _cursorIndexOfIsReward = 17;
      final int _cursorIndexOfUnlock = 18;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Rows are used only for keys the caller asked for. A returned row overwrites the map
        // value for that key.
        if (_map.containsKey(_key)) {
          final long _tmpBubbleId;
          _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBubbleThumb;
          if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
            _tmpBubbleThumb = null;
          } else {
            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
          }
          final String _tmpBubbleMe;
          if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
            _tmpBubbleMe = null;
          } else {
            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
          }
          final String _tmpBubbleYou;
          if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
            _tmpBubbleYou = null;
          } else {
            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
          }
          final List<Integer> _tmpPaddingMe;
          // padding_me is stored as one string and turned back into a list of integers. When the
          // column is NULL, the converter receives null.
          _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
          }
          final List<Integer> _tmpPaddingYou;
          _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
          final String _tmpEntityType;
          // entity_type has no NULL check, unlike the other text columns; the entity expects a
          // value here.
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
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
          // Booleans are stored as integers. Any non-zero value reads as true, and the write side
          // stores exactly 1 or 0.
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
          final BubbleEntity _item_1 = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same fill-in contract as the bubble lookup, keyed by category id. The column is named cate_id,
  // not category_id.
  private void __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(
      @NonNull final LongMap<CategoryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      FunctionTypes.fetchInChunks(_map, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(chunk);
        return KotlinUnit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = Strings.newBuilder("SELECT `cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at` FROM `categories` WHERE `cate_id` IN (");
    final int _inputSize = _map.size();
    Placeholders.append(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = QueryPool.acquire(_argCount, _sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = ColorPair.getColumnIndex(_cursor, "cate_id");
      // A missing cate_id column returns early, so the map keeps its prior values.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes follow the SELECT list order, from cate_id at 0 to updated_at at 9.
      final int _cursorIndexOfCateId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfImageThumb = 4;
      final int _cursorIndexOfWeight = 5;
      final int _cursorIndexOfVersion = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfIsActive = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_key)) {
          final long _tmpCateId;
          _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpImageThumb = null;
          } else {
            _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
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
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          // is_active is NOT NULL-checked, so a NULL column reads as 0 and maps to false.
          _tmpIsActive = _tmp != 0;
          final Long _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final CategoryEntity _item_1 = new CategoryEntity(_tmpCateId,_tmpName,_tmpDescription,_tmpImageUrl,_tmpImageThumb,_tmpWeight,_tmpVersion,_tmpType,_tmpIsActive,_tmpUpdatedAt);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same fill-in contract as the bubble lookup, keyed by wallpaper_id. Missing ids leave their map
  // values unchanged.
  private void __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(
      @NonNull final LongMap<WallpaperEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      FunctionTypes.fetchInChunks(_map, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(chunk);
        return KotlinUnit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = Strings.newBuilder("SELECT `wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `wallpapers` WHERE `wallpaper_id` IN (");
    final int _inputSize = _map.size();
    Placeholders.append(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = QueryPool.acquire(_argCount, _sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = ViewFinder.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = ColorPair.getColumnIndex(_cursor, "wallpaper_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes 0 to 16 must track the SELECT list; type comes before entity_type here, unlike the
      // themes table layout.
      final int _cursorIndexOfWallpaperId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfImageThumb = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfEntityType = 5;
      final int _cursorIndexOfCategoryId = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfWeight = 8;
      final int _cursorIndexOfVersion = 9;
      final int _cursorIndexOfIsNew = 10;
      final int _cursorIndexOfDownloaded = 11;
      final int _cursorIndexOfActive = 12;
      final int _cursorIndexOfLastActiveTime = 13;
      final int _cursorIndexOfUpdatedAt = 14;
      final int _cursorIndexOfIsReward = 15;
      final int _cursorIndexOfUnlock = 16;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_key)) {
          final long _tmpWallpaperId;
          _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpImageThumb = null;
          } else {
            _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpEntityType;
          // entity_type is read without a NULL check, while the nearby type column may be null.
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp != 0;
          final boolean _tmpDownloaded;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_1 != 0;
          final boolean _tmpActive;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_3 != 0;
          final boolean _tmpUnlock;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_4 != 0;
          final WallpaperEntity _item_1 = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
