/*
 * Room's implementation of the category DAO: reads turn rows of the categories table into
 * CategoryEntity objects, and writes bind those objects back into statements. The observable
 * queries go through listFlow or loadItem, which re-run their SELECT whenever the categories table
 * changes. getAll and the three writes are suspend calls run by CoroutinesRoom.execute. Insert and
 * update share bindCategory, which fills the ten columns in schema order, and every read shares
 * readAll, which maps the cursor by column name.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of CategoryDao over the categories table.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * The database that every statement and transaction runs on, and the source of change
     * notifications for the flows.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

    public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE makes an insert whose cate_id already exists replace the stored row instead
        // of failing, so inserting the same list twice leaves one row per id.
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `categories` (`cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoryEntity entity) {
                bindCategory(statement, entity);
            }
        };
        // Deletes by primary key alone; the entity's other fields are ignored.
        this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `categories` WHERE `cate_id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoryEntity entity) {
                statement.bindLong(1, entity.getCategoryId());
            }
        };
        // With OR ABORT, a constraint failure aborts the statement and, through the surrounding
        // transaction, the whole batch. The WHERE uses the entity's own id, so rows are matched by
        // cate_id and this statement cannot change an id.
        this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `categories` SET `cate_id` = ?,`name` = ?,`description` = ?,`image_url` = ?,`image_thumb` = ?,`weight` = ?,`version` = ?,`type` = ?,`is_active` = ?,`updated_at` = ? WHERE `cate_id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoryEntity entity) {
                bindCategory(statement, entity);
                // Index 11 is the WHERE placeholder, after the ten SET values that bindCategory
                // binds.
                statement.bindLong(11, entity.getCategoryId());
            }
        };
    }

    /**
     * Binds indices 1 to 10 in the column order that the INSERT and UPDATE texts share. Reordering
     * a column in one query but not the other would write values into the wrong columns.
     */
    private static void bindCategory(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindLong(1, entity.getCategoryId());
        bindText(statement, 2, entity.getName());
        bindText(statement, 3, entity.getDescription());
        bindText(statement, 4, entity.getImageUrl());
        bindText(statement, 5, entity.getImageThumb());
        // Nullable numbers are tested first because passing a null Integer to bindLong would throw
        // on unboxing; a null weight is stored as SQL NULL.
        if (entity.getWeight() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getWeight());
        }
        if (entity.getVersion() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getVersion());
        }
        bindText(statement, 8, entity.getType());
        // Stored as 1 or 0; readAll reads any non-zero value as true.
        statement.bindLong(9, entity.isActive() ? 1 : 0);
        if (entity.getUpdatedAt() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getUpdatedAt());
        }
    }

    /**
     * Null strings are bound as SQL NULL, since bindString does not accept null.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Flow loadAllByType(final String type) {
        // Acquires a pooled query with one argument slot, which is filled with type before the
        // flow is built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ? ORDER BY weight DESC", 1);
        _statement.bindString(1, type);
        return listFlow(_statement);
    }

    @Override
    public Flow loadAll() {
        // SQLite sorts NULL below every number, so with DESC the rows without a weight come last:
        // weights 5, NULL and 9 come back as 9, 5, NULL.
        return listFlow(RoomSQLiteQuery.acquire("SELECT * FROM categories ORDER BY weight DESC", 0));
    }

    @Override
    public Flow loadActiveTopic() {
        // Matches only rows whose is_active is exactly 1, in the same weight order.
        return listFlow(RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE is_active = 1 ORDER BY weight DESC", 0));
    }

    @Override
    public Flow loadItem(final int categoryId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE cate_id = ?", 1);
        _statement.bindLong(1, categoryId);
        // false means the query is not wrapped in a transaction. The table array makes the flow
        // re-run after any change to categories, even a change to a different row.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<CategoryEntity>() {
            @Override
            public CategoryEntity call() {
                final List<CategoryEntity> _list = readAll(_statement);
                // Emits null when no category has this id and the first row otherwise; since
                // cate_id is the primary key, there is at most one row.
                return _list.isEmpty() ? null : _list.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAll(final Continuation<? super List<CategoryEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        // A one-shot read on a coroutine. The cancellation signal lets a cancelled caller stop the
        // running query, and the statement is released whether the read succeeds or throws.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                try {
                    return readAll(_statement);
                } finally {
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<CategoryEntity> list, final Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor. The explicit transaction makes
        // the batch all-or-nothing: a failing insert skips setTransactionSuccessful, and
        // endTransaction then rolls back every row.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategoryEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final ArrayList<CategoryEntity> arrayList, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // Counts the rows actually deleted; for three entities where one has no stored
                    // row, the result is 2.
                    final int _total = __deletionAdapterOfCategoryEntity.handleMultiple(arrayList);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSelectedTopic(final List<CategoryEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The count of updated rows is discarded, and an entity whose id is not stored
                    // is simply skipped.
                    __updateAdapterOfCategoryEntity.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Each re-run of the flow reuses the same statement, so call() does not release it after a
     * read.
     */
    private Flow listFlow(final RoomSQLiteQuery _statement) {
        return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                return readAll(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<CategoryEntity> readAll(final RoomSQLiteQuery _statement) {
        // Runs without a cancellation signal and without copying the cursor; finally closes the
        // cursor even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name and throw if one is missing; every SELECT here uses *,
            // so all ten are present.
            final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Sized to the row count, so an empty result yields an empty list.
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new CategoryEntity(
                        _cursor.getLong(_cursorIndexOfCateId),
                        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                        _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl),
                        _cursor.isNull(_cursorIndexOfImageThumb) ? null : _cursor.getString(_cursorIndexOfImageThumb),
                        _cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getInt(_cursorIndexOfWeight),
                        _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getInt(_cursorIndexOfVersion),
                        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                        _cursor.getInt(_cursorIndexOfIsActive) != 0,
                        _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
