package com.android.messenger.color.core.database.messages.dao;


import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.RelationUtil;
import java.util.List;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import android.os.CancellationSignal;
import androidx.paging.PagingSource;
import androidx.room.paging.LimitOffsetPagingSource;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.StringUtil;

import androidx.collection.LongSparseArray;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;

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
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ThemeEntity entity) {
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
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ThemeEntity entity) {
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
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ThemeEntity entity) {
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveTheme.acquire();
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
      @NonNull final LongSparseArray<BubbleEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Each chunk goes back through this method, so a chunk still larger than 999 keys would be
      // split again. The results land in the chunk maps handed to the callback.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `bubbles` WHERE `bubble_id` IN (");
    final int _inputSize = _map.size();
    // The placeholder count must equal _inputSize, because _argCount and the bind loop both assume
    // one parameter per key. For example, 3 keys give IN (?,?,?), _argCount 3, and binds at
    // indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are 1-based, so key i is bound at index i + 1, in the map's key order.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bubble_id");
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
      @NonNull final LongSparseArray<CategoryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at` FROM `categories` WHERE `cate_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cate_id");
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
      @NonNull final LongSparseArray<WallpaperEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, chunk -> {
        ThemeDao_Impl.this.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `wallpapers` WHERE `wallpaper_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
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

  @Override
  public PagingSource<Integer, ThemeDetail> getAllThemesPaging() {
    // Only rows whose entity_type is 'FIX' are paged, highest weight first. The paging source adds
    // its own limit and offset to this query, so the order must stay fixed for pages to line up.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC ";
    // The query has no '?' placeholders, so the argument count is 0. Adding a placeholder means
    // raising this count and binding the value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All four tables that feed a ThemeDetail are listed so that a change to any of them
    // invalidates the paging source. If a table is dropped from this list, a change to it would
    // leave stale pages on screen.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes"
    ) {
      // Turns one page of themes rows into ThemeDetail objects in two passes over the cursor. The
      // first pass gathers related ids and the second builds the objects. Column indices are
      // resolved once by name, not once per row.
      @Override
      public List<ThemeDetail> convertRows(final Cursor pagedRows) {
        final Cursor cursor = rereadable(pagedRows);
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        // Each relation has its own map. Background ids are kept apart from wallpaper ids even
        // though both are resolved against wallpapers.
        final LongSparseArray _collectionWallpaper = new LongSparseArray();
        final LongSparseArray _collectionCategory = new LongSparseArray();
        final LongSparseArray _collectionBubble = new LongSparseArray();
        final LongSparseArray _collectionBackground = new LongSparseArray();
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
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
        // background_id is resolved through the wallpapers fetch, so a background is a
        // WallpaperEntity held in its own map.
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
          _tmpImageThumb = __messageConverters.stringToListString(_tmp);
          final List<String> _tmpImageThumbV2;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
        __db.beginTransaction();
        try {
          // The cursor and the statement are both released in the inner finally, and the
          // transaction is ended in the outer one. This order closes the cursor before the
          // transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // As in the paging query, background ids are resolved through the wallpapers fetch
            // into their own map.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
            __db.setTransactionSuccessful();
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
          __db.endTransaction();
        }
      }
    }, $completion);
  }

    /**
     * Returns one page of themes whose entity_type is 'FIX', heaviest weight first. Each theme
     * comes with its wallpaper, category, bubble and background entities. An empty page yields an
     * empty list.
     */
    @Override
    public Object getLimitThemesPaging(int i, int i2, Continuation<? super List<ThemeDetail>> continuation) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery queryStatementAcquire = RoomSQLiteQuery.acquire(" SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC LIMIT ? OFFSET ? ", 2);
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
                RoomDatabase roomDatabase2 = __db;
                final RoomSQLiteQuery queryStatement = queryStatementAcquire;
                // The main query and the four relation fetches run in one transaction. This way
                // the related rows match the theme rows read here, even if another writer changes
                // the tables between the statements.
                roomDatabase2.beginTransaction();
                try {
                    RoomDatabase roomDatabase3 = __db;
                    RoomSQLiteQuery queryStatementAcquire2 = queryStatement;
                    Cursor cursorQuery = DBUtil.query(roomDatabase3, queryStatementAcquire2, true);
                    try {
                        // Column positions are looked up by name once, before both loops. This
                        // keeps the row reads independent of the column order in the themes table.
                        int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "theme_id");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "name");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "image_thumb");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "image_thumb_v2");
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "wallpaper_id");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "category_id");
                        int columnIndex7 = CursorUtil.getColumnIndex(cursorQuery, "bubble_id");
                        int columnIndex8 = CursorUtil.getColumnIndex(cursorQuery, "color");
                        int columnIndex9 = CursorUtil.getColumnIndex(cursorQuery, "entity_type");
                        int columnIndex10 = CursorUtil.getColumnIndex(cursorQuery, "price");
                        int columnIndex11 = CursorUtil.getColumnIndex(cursorQuery, "weight");
                        int columnIndex12 = CursorUtil.getColumnIndex(cursorQuery, "version");
                        int columnIndex13 = CursorUtil.getColumnIndex(cursorQuery, "is_new");
                        int columnIndex14 = CursorUtil.getColumnIndex(cursorQuery, "downloaded");
                        int columnIndex15 = CursorUtil.getColumnIndex(cursorQuery, "active");
                        int columnIndex16 = CursorUtil.getColumnIndex(cursorQuery, "last_active_time");
                        int columnIndex17 = CursorUtil.getColumnIndex(cursorQuery, "updated_at");
                        int columnIndex18 = CursorUtil.getColumnIndex(cursorQuery, "is_reward");
                        int columnIndex19 = CursorUtil.getColumnIndex(cursorQuery, "unlock");
                        int columnIndex20 = CursorUtil.getColumnIndex(cursorQuery, "text_conversation_color");
                        int columnIndex21 = CursorUtil.getColumnIndex(cursorQuery, "text_content_color");
                        int columnIndex22 = CursorUtil.getColumnIndex(cursorQuery, "background_id");
                        int columnIndex23 = CursorUtil.getColumnIndex(cursorQuery, "rate");
                        int columnIndex24 = CursorUtil.getColumnIndex(cursorQuery, "description");
                        // Four id-to-entity maps, one per relation: wallpaper_id, category_id,
                        // bubble_id and background_id. The first pass stores each id once with a
                        // null value, so an id shared by many themes is fetched once. The fetch
                        // calls then fill in the values for those keys.
                        LongSparseArray longArrayMap = new LongSparseArray();
                        LongSparseArray longArrayMap2 = new LongSparseArray();
                        LongSparseArray longArrayMap3 = new LongSparseArray();
                        LongSparseArray longArrayMap4 = new LongSparseArray();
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
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(longArrayMap);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(longArrayMap2);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(longArrayMap3);
                        // background_id is resolved through the same wallpaper fetch as
                        // wallpaper_id, but into its own map. The wallpaper and background of a
                        // theme can point to different wallpaper rows, so the two maps must not be
                        // merged.
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(longArrayMap4);
                        // The list is sized to the row count, which is at most the LIMIT bound
                        // above.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            long j = cursorQuery.getLong(columnIndex);
                            String string = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string2 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            List<String> list = __messageConverters.stringToListString(string2);
                            String string3 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                            List<String> list2 = __messageConverters.stringToListString(string3);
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
                        __db.setTransactionSuccessful();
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
                    __db.endTransaction();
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
        final RoomSQLiteQuery queryStatementAcquire = RoomSQLiteQuery.acquire(" SELECT * FROM themes WHERE entity_type = 'FIX' AND category_id = ? ORDER BY weight DESC LIMIT ? OFFSET ? ", 3);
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
                RoomDatabase roomDatabase2 = __db;
                final RoomSQLiteQuery queryStatement = queryStatementAcquire;
                roomDatabase2.beginTransaction();
                try {
                    RoomDatabase roomDatabase3 = __db;
                    RoomSQLiteQuery queryStatementAcquire2 = queryStatement;
                    Cursor cursorQuery = DBUtil.query(roomDatabase3, queryStatementAcquire2, true);
                    try {
                        int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "theme_id");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "name");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "image_thumb");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "image_thumb_v2");
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "wallpaper_id");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "category_id");
                        int columnIndex7 = CursorUtil.getColumnIndex(cursorQuery, "bubble_id");
                        int columnIndex8 = CursorUtil.getColumnIndex(cursorQuery, "color");
                        int columnIndex9 = CursorUtil.getColumnIndex(cursorQuery, "entity_type");
                        int columnIndex10 = CursorUtil.getColumnIndex(cursorQuery, "price");
                        int columnIndex11 = CursorUtil.getColumnIndex(cursorQuery, "weight");
                        int columnIndex12 = CursorUtil.getColumnIndex(cursorQuery, "version");
                        int columnIndex13 = CursorUtil.getColumnIndex(cursorQuery, "is_new");
                        int columnIndex14 = CursorUtil.getColumnIndex(cursorQuery, "downloaded");
                        int columnIndex15 = CursorUtil.getColumnIndex(cursorQuery, "active");
                        int columnIndex16 = CursorUtil.getColumnIndex(cursorQuery, "last_active_time");
                        int columnIndex17 = CursorUtil.getColumnIndex(cursorQuery, "updated_at");
                        int columnIndex18 = CursorUtil.getColumnIndex(cursorQuery, "is_reward");
                        int columnIndex19 = CursorUtil.getColumnIndex(cursorQuery, "unlock");
                        int columnIndex20 = CursorUtil.getColumnIndex(cursorQuery, "text_conversation_color");
                        int columnIndex21 = CursorUtil.getColumnIndex(cursorQuery, "text_content_color");
                        int columnIndex22 = CursorUtil.getColumnIndex(cursorQuery, "background_id");
                        int columnIndex23 = CursorUtil.getColumnIndex(cursorQuery, "rate");
                        int columnIndex24 = CursorUtil.getColumnIndex(cursorQuery, "description");
                        LongSparseArray longArrayMap = new LongSparseArray();
                        LongSparseArray longArrayMap2 = new LongSparseArray();
                        LongSparseArray longArrayMap3 = new LongSparseArray();
                        LongSparseArray longArrayMap4 = new LongSparseArray();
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
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(longArrayMap);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(longArrayMap2);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(longArrayMap3);
                        // The background map is filled by the wallpaper fetch, just like the
                        // wallpaper map two lines above. Both maps hold only ids from themes in
                        // this category page.
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(longArrayMap4);
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            long j2 = cursorQuery.getLong(columnIndex);
                            String string = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string2 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            List<String> list = __messageConverters.stringToListString(string2);
                            String string3 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                            List<String> list2 = __messageConverters.stringToListString(string3);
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
                        __db.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        queryStatement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
                return arrayList;
            }
        }, continuation);
    }

  @Override
  public Object getLimitThemesPagingToNewTheme(final int offset, final int limit,
      final Continuation<? super List<ThemeDetail>> $completion) {
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND is_new = 1 ORDER BY weight DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
            // First pass: gather the keys of all related rows so they can be loaded in bulk.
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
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
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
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
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              _result.add(new ThemeDetail(_item,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ThemeDetail>> getListThemesDetailsByType(final String entityType) {
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
            // First pass: gather the keys of all related rows so they can be loaded in bulk.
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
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
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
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
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              _result.add(new ThemeDetail(_item,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow getListThemesDetailsDownloaded(final String entityType) {
    final String _sql = "SELECT * FROM themes WHERE downloaded = 1 AND entity_type = ?  ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // Collect the related ids first, then load each relation in one batch.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _collectionWallpaper.put(_tmpKey,  null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategory.put(_tmpKey_1,  null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _collectionBubble.put(_tmpKey_2,  null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _collectionBackground.put(_tmpKey_3,  null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              ThemeDetail _item;
              final ThemeEntity _tmpTheme;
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
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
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
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow getListThemesDetailsUsed() {
    final String _sql = "SELECT * FROM themes WHERE (last_active_time IS NOT NULL) OR (active = 1) ORDER BY last_active_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // Collect the related ids first, then load each relation in one batch.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _collectionWallpaper.put(_tmpKey,  null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategory.put(_tmpKey_1,  null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _collectionBubble.put(_tmpKey_2,  null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _collectionBackground.put(_tmpKey_3,  null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              ThemeDetail _item;
              final ThemeEntity _tmpTheme;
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
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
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
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMaxThemeInCategory(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) AS maxThemeCount FROM themes GROUP BY category_id ORDER BY COUNT(*) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<ThemeDetail> getThemeActive() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<ThemeDetail>() {
      @Override
      @Nullable
      public ThemeDetail call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBgWallpaper = new LongSparseArray<WallpaperEntity>();
            // Collect the related keys first so each relationship is loaded in one batch.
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
                _collectionBgWallpaper.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBgWallpaper);
            final ThemeDetail _result;
            if (_cursor.moveToFirst()) {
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6);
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
                _tmpBackground = _collectionBgWallpaper.get(_tmpKey_7);
              } else {
                _tmpBackground = null;
              }
              _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Nullable
  @Override
  public Object getThemeActiveData(Continuation<? super ThemeDetail> $completion) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
      @Override
      @Nullable
      public ThemeDetail call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBgWallpaper = new LongSparseArray<WallpaperEntity>();
            // Collect the related keys first so each relationship is loaded in one batch.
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
                _collectionBgWallpaper.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBgWallpaper);
            final ThemeDetail _result;
            if (_cursor.moveToFirst()) {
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6);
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
                _tmpBackground = _collectionBgWallpaper.get(_tmpKey_7);
              } else {
                _tmpBackground = null;
              }
              _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This one prepared update is shared across calls. Each call takes it with acquire and must give
   * it back with release.
   */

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These are the tables this paging source watches. A change to any of them makes the pages
    // load again, so a new relation needs its table added to this list.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles","themes") {
      @Override
      public List<ThemeDetail> convertRows(final Cursor pagedRows) {
        final Cursor cursor = rereadable(pagedRows);
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        // The first pass fills these maps with related ids as keys and no values, one map per
        // relation. The fetch calls below then fill in the values. A null id is never entered.
        final LongSparseArray _collectionWallpaper = new LongSparseArray();
        final LongSparseArray _collectionCategory = new LongSparseArray();
        final LongSparseArray _collectionBubble = new LongSparseArray();
        final LongSparseArray _collectionBackground = new LongSparseArray();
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
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
        // Backgrounds are also read from the wallpapers relation but kept in their own map. A row
        // with wallpaper_id 5 and background_id 5 puts key 5 in both maps, and each map is filled
        // on its own.
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
          _tmpImageThumb = __messageConverters.stringToListString(_tmp);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          final List<String> _tmpImageThumbV2;
          _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound to placeholder 1, the only one in this SQL.
    _statement.bindLong(_argIndex, category);
    // This watches the same tables as getThemesPagingNew, so a change to a related row also
    // reloads these pages.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles","themes") {
      @Override
      public List<ThemeDetail> convertRows(final Cursor pagedRows) {
        final Cursor cursor = rereadable(pagedRows);
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(cursor, "theme_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(cursor, "background_id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndex(cursor, "rate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");

        // Same two-pass load as getThemesPagingNew: collect the related ids, fetch them, then
        // build the rows.
        final LongSparseArray _collectionWallpaper = new LongSparseArray();
        final LongSparseArray _collectionCategory = new LongSparseArray();
        final LongSparseArray _collectionBubble = new LongSparseArray();
        final LongSparseArray _collectionBackground = new LongSparseArray();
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
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
        // Backgrounds come from the wallpapers relation into their own map, as in
        // getThemesPagingNew.
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
          _tmpImageThumb = __messageConverters.stringToListString(_tmp);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          final List<String> _tmpImageThumbV2;
          _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
      final Continuation<? super Unit> continuation) {
    // The work inside runs in a transaction and finishes with Unit once the insert is committed.
    return CoroutinesRoom.execute(__db, true, () -> {
      // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the insert back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfThemeEntity.insert(item);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object insertAll(final List<ThemeEntity> items,
      final Continuation<? super Unit> continuation) {
    // As in insert, the lambda owns its transaction from begin to end.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The whole list goes in under one transaction, so a failure on any item rolls back all of
        // them. An empty list commits no rows.
        __insertionAdapterOfThemeEntity.insert(items);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object insertTheme(final ThemeEntity theme, final Continuation<? super Long> $completion) {
    // The id produced inside the transaction is the value passed to the continuation.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The returned id is the row id that the insert adapter reports for this entity. It
        // commits only when the insert returns without throwing.
        Long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(theme);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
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

  @Override
  public Flow loadAll() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
            _tmpImageThumb = __messageConverters.stringToListString(_tmp);
            final List<String> _tmpImageThumbV2;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
            }
            _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
  public Flow loadAllThemesByType(final String entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow loadAllThemesDetails() {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(" SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC ", 0);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {

            @Override
            public List<ThemeDetail> call() {
                __db.beginTransaction();
                ArrayList<ThemeDetail> themeDetails;
                try {
                    Cursor cursor = DBUtil.query(__db, statement, true);
                    try {
                        int themeIdIndex = CursorUtil.getColumnIndex(cursor, "theme_id");
                        int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                        int imageThumbIndex = CursorUtil.getColumnIndex(cursor, "image_thumb");
                        int imageThumbV2Index = CursorUtil.getColumnIndex(cursor, "image_thumb_v2");
                        int wallpaperIdIndex = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
                        int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                        int bubbleIdIndex = CursorUtil.getColumnIndex(cursor, "bubble_id");
                        int colorIndex = CursorUtil.getColumnIndex(cursor, "color");
                        int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                        int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                        int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                        int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                        int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                        int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                        int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                        int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                        int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                        int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                        int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                        int textConversationColorIndex = CursorUtil.getColumnIndex(cursor, "text_conversation_color");
                        int textContentColorIndex = CursorUtil.getColumnIndex(cursor, "text_content_color");
                        int backgroundIdIndex = CursorUtil.getColumnIndex(cursor, "background_id");
                        int rateIndex = CursorUtil.getColumnIndex(cursor, "rate");
                        int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                        LongSparseArray wallpaperMap = new LongSparseArray();
                        LongSparseArray categoryMap = new LongSparseArray();
                        LongSparseArray bubbleMap = new LongSparseArray();
                        LongSparseArray backgroundMap = new LongSparseArray();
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
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(wallpaperMap);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(categoryMap);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(bubbleMap);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(backgroundMap);
                        themeDetails = new ArrayList<>(cursor.getCount());
                        // Second pass: build the entities and attach the related rows
                        while (cursor.moveToNext()) {
                            long themeId = cursor.getLong(themeIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String imageThumb = cursor.isNull(imageThumbIndex) ? null : cursor.getString(imageThumbIndex);
                            List<String> imageThumbs = __messageConverters.stringToListString(imageThumb);
                            String imageThumbV2 = cursor.isNull(imageThumbV2Index) ? null : cursor.getString(imageThumbV2Index);
                            List<String> imageThumbsV2 = __messageConverters.stringToListString(imageThumbV2);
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
                        __db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    __db.endTransaction();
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
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM themes WHERE theme_id =?", 1);
        statement.bindLong(1, i);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<ThemeEntity>() {

            @Override
            public ThemeEntity call() {
                Cursor cursor = DBUtil.query(__db, statement, false);
                ThemeEntity themeEntity;
                try {
                    int themeIdIndex = CursorUtil.getColumnIndex(cursor, "theme_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int imageThumbIndex = CursorUtil.getColumnIndex(cursor, "image_thumb");
                    int imageThumbV2Index = CursorUtil.getColumnIndex(cursor, "image_thumb_v2");
                    int wallpaperIdIndex = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int bubbleIdIndex = CursorUtil.getColumnIndex(cursor, "bubble_id");
                    int colorIndex = CursorUtil.getColumnIndex(cursor, "color");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int textConversationColorIndex = CursorUtil.getColumnIndex(cursor, "text_conversation_color");
                    int textContentColorIndex = CursorUtil.getColumnIndex(cursor, "text_content_color");
                    int backgroundIdIndex = CursorUtil.getColumnIndex(cursor, "background_id");
                    int rateIndex = CursorUtil.getColumnIndex(cursor, "rate");
                    int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                    boolean hasRow = cursor.moveToFirst();
                    String noDescription = null;
                    themeEntity = null;
                    if (hasRow) {
                        long themeId = cursor.getLong(themeIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String imageThumb = cursor.isNull(imageThumbIndex) ? null : cursor.getString(imageThumbIndex);
                        List<String> imageThumbs = __messageConverters.stringToListString(imageThumb);
                        String imageThumbV2 = cursor.isNull(imageThumbV2Index) ? null : cursor.getString(imageThumbV2Index);
                        List<String> imageThumbsV2 = __messageConverters.stringToListString(imageThumbV2);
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

  @Override
  public Flow<ThemeDetail> loadItemThemeDetail(final long id) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE theme_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackgroundWallpaper_1 = new LongSparseArray<WallpaperEntity>();
            // Collect the related keys first so the relations can be loaded in bulk.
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
                _collectionBackgroundWallpaper_1.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgroundWallpaper_1);
            final ThemeDetail _result;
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5.longValue(), null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6.longValue(), null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackgroundWallpaper;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_7 != null) {
                _tmpBackgroundWallpaper = _collectionBackgroundWallpaper_1.get(_tmpKey_7, null);
              } else {
                _tmpBackgroundWallpaper = null;
              }
              _result = new ThemeDetail(_tmpThemeEntity,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackgroundWallpaper);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ThemeDetail>> loadLimitThemesDetails(final int count) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackgroundWallpaper_1 = new LongSparseArray<WallpaperEntity>();
            // Collect the related keys first so the relations can be loaded in bulk.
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
                _collectionBackgroundWallpaper_1.put(_tmpKey_3, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgroundWallpaper_1);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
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
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5.longValue(), null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6.longValue(), null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackgroundWallpaper;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_7 != null) {
                _tmpBackgroundWallpaper = _collectionBackgroundWallpaper_1.get(_tmpKey_7, null);
              } else {
                _tmpBackgroundWallpaper = null;
              }
              _item = new ThemeDetail(_tmpThemeEntity,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackgroundWallpaper);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow loadLimitThemesPaging(final int limit, final int offset) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    statement.bindLong(1, limit);
    statement.bindLong(2, offset);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
              _tmpImage_thumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImage_thumb_v2;
              _tmpImage_thumb_v2 = __messageConverters.stringToListString(_tmp_1);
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Flow loadRecommendationsTheme(final String entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC LIMIT 24";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    statement.bindString(_argIndex, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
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
              _tmpImage_thumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImage_thumb_v2;
              _tmpImage_thumb_v2 = __messageConverters.stringToListString(_tmp_1);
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Object loadThemeByIds(final List<Integer> ids,
      Continuation<? super List<ThemeDetail>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM themes WHERE theme_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpThemeEntity;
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
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              final WallpaperEntity _tmpWallpapersCollection;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpapersCollection = _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpapersCollection = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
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
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              _item = new ThemeDetail(_tmpThemeEntity,_tmpWallpapersCollection,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ThemeDetail>> loadThemeDetailByCategory(long categoryId, String entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE category_id = ? AND entity_type = ? ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, categoryId);
    _statement.bindString(2, entityType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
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
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpThemeEntity;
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
              final List<String> _tmpImageThumb;
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              final WallpaperEntity _tmpWallpapersCollection;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpapersCollection = _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpapersCollection = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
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
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              _item = new ThemeDetail(_tmpThemeEntity,_tmpWallpapersCollection,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query stays alive while the flow is collected; it is released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow loadThemeDetailByNew(String entityType) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM themes WHERE is_new = 1 AND entity_type = ? ORDER BY weight DESC", 1);
        statement.bindString(1, entityType);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories", "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() {
                __db.beginTransaction();
                ArrayList<ThemeDetail> result;
                try {
                    Cursor cursor = DBUtil.query(__db, statement, true);
                    try {
                        int indexThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "theme_id");
                        int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int indexImageThumb = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb");
                        int indexImageThumbV2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb_v2");
                        int indexWallpaperId = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_id");
                        int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        int indexBubbleId = CursorUtil.getColumnIndexOrThrow(cursor, "bubble_id");
                        int indexColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                        int indexEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
                        int indexPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        int indexWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                        int indexVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                        int indexIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                        int indexDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
                        int indexActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                        int indexLastActiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
                        int indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int indexIsReward = CursorUtil.getColumnIndexOrThrow(cursor, "is_reward");
                        int indexUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                        int indexTextConversationColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_conversation_color");
                        int indexTextContentColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_content_color");
                        int indexBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "background_id");
                        int indexRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
                        int indexDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        LongSparseArray wallpapers = new LongSparseArray();
                        LongSparseArray categories = new LongSparseArray();
                        LongSparseArray bubbles = new LongSparseArray();
                        LongSparseArray backgrounds = new LongSparseArray();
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
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(wallpapers);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(categories);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(bubbles);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(backgrounds);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long themeId = cursor.getLong(indexThemeId);
                            String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                            String imageThumbValue = cursor.isNull(indexImageThumb) ? null : cursor.getString(indexImageThumb);
                            List<String> imageThumb = __messageConverters.stringToListString(imageThumbValue);
                            String imageThumbV2Value = cursor.isNull(indexImageThumbV2) ? null : cursor.getString(indexImageThumbV2);
                            List<String> imageThumbV2 = __messageConverters.stringToListString(imageThumbV2Value);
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
                        __db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object update(final ThemeEntity item, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(__updateAdapterOfThemeEntity.handle(item) + 0);
                    __db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateActiveTheme(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = __preparedStmtOfUpdateActiveTheme.acquire();
                acquire.bindLong(1, id);
                try {
                    __db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        Unit instance = Unit.INSTANCE;
                        return instance;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateActiveTheme.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<ThemeEntity> items, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    Integer valueOf = Integer.valueOf(__updateAdapterOfThemeEntity.handleMultiple(items) + 0);
                    __db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateDownloaded(final long themeId, final boolean isDownload, final long updatedTime,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer valueOf;
                SupportSQLiteStatement acquire = __preparedStmtOfUpdateDownloaded.acquire();
                acquire.bindLong(1, (long) (isDownload ? 1 : 0));
                acquire.bindLong(2, updatedTime);
                acquire.bindLong(3, themeId);
                try {
                    __db.beginTransaction();
                    try {
                        valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateDownloaded.release(acquire);
                }
                return valueOf;
            }
        }, continuation);
    }

    @Override
    public Object updateLastActiveTheme(final long id, final long lastActiveTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = __preparedStmtOfUpdateLastActiveTheme.acquire();
                acquire.bindLong(1, lastActiveTime);
                acquire.bindLong(2, id);
                try {
                    __db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        Unit instance = Unit.INSTANCE;
                        return instance;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateLastActiveTheme.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateThemeUnlock(final long themeId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = __preparedStmtOfUpdateThemeUnlock.acquire();
                acquire.bindLong(1, themeId);
                try {
                    __db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        Unit instance = Unit.INSTANCE;
                        return instance;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateThemeUnlock.release(acquire);
                }
            }
        }, continuation);
    }


  @Override
  public Object getAll(final Continuation<? super List<ThemeEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM themes", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ThemeEntity>>() {
      @Override
      @NonNull
      public List<ThemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityOfThemeRow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads one themes row by column name, in the ThemeEntity constructor's order.
  private ThemeEntity __entityOfThemeRow(final Cursor _cursor) {
    final int _rate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
    return new ThemeEntity(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id")),
        __text(_cursor, "name"),
        __messageConverters.stringToListString(__text(_cursor, "image_thumb")),
        __messageConverters.stringToListString(__text(_cursor, "image_thumb_v2")),
        __long(_cursor, "wallpaper_id"), __long(_cursor, "category_id"), __long(_cursor, "bubble_id"),
        __text(_cursor, "color"), __text(_cursor, "entity_type"),
        __int(_cursor, "price"), __int(_cursor, "weight"), __int(_cursor, "version"),
        __int(_cursor, "is_new") != 0, __int(_cursor, "downloaded") != 0, __int(_cursor, "active") != 0,
        __long(_cursor, "last_active_time"), __long(_cursor, "updated_at"),
        __int(_cursor, "is_reward") != 0, __int(_cursor, "unlock") != 0,
        __text(_cursor, "text_conversation_color"), __text(_cursor, "text_content_color"),
        __long(_cursor, "background_id"), _cursor.isNull(_rate) ? null : _cursor.getFloat(_rate),
        __text(_cursor, "description"));
  }

  private static String __text(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Long __long(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static Integer __int(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  @Override
  public void deActiveTheme(final long themeId) {
    __runUpdate(__preparedStmtOfDeActiveTheme, themeId);
  }

  @Override
  public void activeBubble(final long bubbleId) {
    __runUpdate(__preparedStmtOfActiveBubble, bubbleId);
  }

  @Override
  public void activeWallpaper(final long wallpaperId) {
    __runUpdate(__preparedStmtOfActiveWallpaper, wallpaperId);
  }

  // Same steps as activeTheme(long): one shared statement with one id, in its own transaction.
  private void __runUpdate(final SharedSQLiteStatement _shared, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  // Relation fetchers as functions, for ThemeDaoInvoker.
  public static Unit fetchThemeRelations(final ThemeDao_Impl dao, final LongSparseArray<WallpaperEntity> _map) {
    dao.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_map);
    return Unit.INSTANCE;
  }

  public static Unit fetchPaletteRelations(final ThemeDao_Impl dao, final LongSparseArray<CategoryEntity> _map) {
    dao.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_map);
    return Unit.INSTANCE;
  }

  public static Unit fetchBubbleRelations(final ThemeDao_Impl dao, final LongSparseArray<BubbleEntity> _map) {
    dao.__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_map);
    return Unit.INSTANCE;
  }

  /** Room's paging cursor moves forward only, while the relation loops read the page twice. */
  private static Cursor rereadable(final Cursor rows) {
    final MatrixCursor copy = new MatrixCursor(rows.getColumnNames(), rows.getCount());
    while (rows.moveToNext()) {
      final Object[] row = new Object[rows.getColumnCount()];
      for (int i = 0; i < row.length; i++) {
        row[i] = rows.isNull(i) ? null : rows.getString(i);
      }
      copy.addRow(row);
    }
    return copy;
  }
}
