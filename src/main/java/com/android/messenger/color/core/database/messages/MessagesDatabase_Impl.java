/*
 * Room's concrete database. It creates, drops and clears the eight tables named in TABLES, sets up
 * change tracking over them for observable queries, and builds each DAO on first request. Room
 * calls createOpenHelper while it initialises. The delegate's createAllTables runs when the SQLite
 * file is first created, and onOpen runs on every open, storing the connection and starting the
 * invalidation tracker. The DAO getters share one lock on this object. Each keeps a single DAO per
 * database instance and hands it this database, so the DAO's queries and transactions run here.
 */
package com.android.messenger.color.core.database.messages;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.messenger.color.core.database.messages.dao.BubbleDao;
import com.android.messenger.color.core.database.messages.dao.BubbleDao_Impl;
import com.android.messenger.color.core.database.messages.dao.CategoryDao;
import com.android.messenger.color.core.database.messages.dao.CategoryDao_Impl;
import com.android.messenger.color.core.database.messages.dao.ConversationsDao;
import com.android.messenger.color.core.database.messages.dao.ConversationsDao_Impl;
import com.android.messenger.color.core.database.messages.dao.MessagesDao;
import com.android.messenger.color.core.database.messages.dao.MessagesDao_Impl;
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao;
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao_Impl;
import com.android.messenger.color.core.database.messages.dao.ThemeDao;
import com.android.messenger.color.core.database.messages.dao.ThemeDao_Impl;
import com.android.messenger.color.core.database.messages.dao.WallpaperDao;
import com.android.messenger.color.core.database.messages.dao.WallpaperDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of MessagesDatabase: the schema of every table and one instance of each DAO.
 */
public final class MessagesDatabase_Impl extends MessagesDatabase {
    /**
     * Every table the schema creates, used by dropAllTables, clearAllTables and the invalidation
     * tracker. A table added to CREATE_TABLES must also be named here, or it is never dropped,
     * cleared or observed.
     */
    private static final String[] TABLES = {"themes", "wallpapers", "bubbles", "categories", "spam_message", "conversations", "messages",
            "recycle_bin_messages"};

    /**
     * These run in order on a new database. The unique index on conversations.thread_id must come
     * after its table, and IF NOT EXISTS makes a rerun over existing tables do nothing instead of
     * failing.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `themes` (`theme_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_thumb` TEXT, `image_thumb_v2` TEXT, `wallpaper_id` INTEGER, `category_id` INTEGER, `bubble_id` INTEGER, `color` TEXT, `entity_type` TEXT NOT NULL, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `text_conversation_color` TEXT, `text_content_color` TEXT, `background_id` INTEGER, `rate` REAL, `description` TEXT)",
            "CREATE TABLE IF NOT EXISTS `wallpapers` (`wallpaper_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_url` TEXT, `image_thumb` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `bubbles` (`bubble_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `bubble_thumb` TEXT, `bubble_me` TEXT, `bubble_you` TEXT, `padding_me` TEXT, `padding_you` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `categories` (`cate_id` INTEGER PRIMARY KEY NOT NULL, `name` TEXT, `description` TEXT, `image_url` TEXT, `image_thumb` TEXT, `weight` INTEGER, `version` INTEGER, `type` TEXT, `is_active` INTEGER NOT NULL, `updated_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `spam_message` (`thread_id` INTEGER PRIMARY KEY NOT NULL, `last_active_time` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER PRIMARY KEY NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_conversations_thread_id` ON `conversations` (`thread_id`)",
            "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER PRIMARY KEY NOT NULL, `deleted_ts` INTEGER NOT NULL)",
    };

    /**
     * Volatile so that the unlocked null check in each getter sees a DAO that another thread has
     * fully built.
     */
    private volatile ThemeDao _themeDao;

    private volatile WallpaperDao _wallpaperDao;

    private volatile BubbleDao _bubbleDao;

    private volatile CategoryDao _categoryDao;

    private volatile SpamMessageDao _spamMessageDao;

    private volatile ConversationsDao _conversationsDao;

    private volatile MessagesDao _messagesDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate carries MessagesDatabaseKt.DATABASE_VERSION. The identity string passed
        // after it embeds the same version, and Room stores that string in its master table and
        // compares it on open, so the string changes exactly when the version does.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(MessagesDatabaseKt.DATABASE_VERSION) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Statements run in array order, so each table exists before anything that refers
                // to it.
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The names come only from the fixed TABLES array, and backticks quote each one.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // No extra setup runs after the tables are created.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the open connection for RoomDatabase, then starts change tracking on it
                // so that observable queries learn of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "messages_database_v" + MessagesDatabaseKt.DATABASE_VERSION, "");
        // The helper takes the file name the Room builder was given, with this delegate as its
        // open callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory set on the builder creates the actual SQLite helper. The file is opened on
        // first use, not here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Change tracking covers exactly the TABLES names, with no shadow tables and no views, so
        // any table a DAO flow watches must be among them.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of each listed table and keeps the schema; false tells Room that no
        // foreign keys need handling.
        performClear(false, TABLES);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, and no specs for them either.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, which tells Room that none of them needs a type
        // converter instance supplied through the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ThemeDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(WallpaperDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(BubbleDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(CategoryDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(SpamMessageDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(ConversationsDao.class, Arrays.<Class<?>>asList());
        _typeConvertersMap.put(MessagesDao.class, Arrays.<Class<?>>asList());
        return _typeConvertersMap;
    }

    @Override
    public ThemeDao ThemeDao() {
        // The first null test skips the lock once the DAO exists. The second test, under the lock,
        // makes two racing callers build only one ThemeDao_Impl.
        if (_themeDao == null) {
            synchronized (this) {
                if (_themeDao == null) {
                    // The DAO receives this database, so its statements, flows and transactions
                    // run against it.
                    _themeDao = new ThemeDao_Impl(this);
                }
            }
        }
        return _themeDao;
    }

    @Override
    public WallpaperDao WallpaperDao() {
        // Same locked, one-time creation as ThemeDao() and on the same lock, so building one DAO
        // briefly blocks building the others.
        if (_wallpaperDao == null) {
            synchronized (this) {
                if (_wallpaperDao == null) {
                    _wallpaperDao = new WallpaperDao_Impl(this);
                }
            }
        }
        return _wallpaperDao;
    }

    @Override
    public BubbleDao BubbleDao() {
        if (_bubbleDao == null) {
            synchronized (this) {
                if (_bubbleDao == null) {
                    _bubbleDao = new BubbleDao_Impl(this);
                }
            }
        }
        return _bubbleDao;
    }

    @Override
    public CategoryDao CategoryDao() {
        if (_categoryDao == null) {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
            }
        }
        return _categoryDao;
    }

    @Override
    public SpamMessageDao SpamMessageDao() {
        if (_spamMessageDao == null) {
            synchronized (this) {
                if (_spamMessageDao == null) {
                    _spamMessageDao = new SpamMessageDao_Impl(this);
                }
            }
        }
        return _spamMessageDao;
    }

    @Override
    public ConversationsDao ConversationsDao() {
        if (_conversationsDao == null) {
            synchronized (this) {
                if (_conversationsDao == null) {
                    _conversationsDao = new ConversationsDao_Impl(this);
                }
            }
        }
        return _conversationsDao;
    }

    @Override
    public MessagesDao MessagesDao() {
        if (_messagesDao == null) {
            synchronized (this) {
                // Each DAO field is set once and never reset, so callers may keep the returned DAO
                // for the life of this database.
                if (_messagesDao == null) {
                    _messagesDao = new MessagesDao_Impl(this);
                }
            }
        }
        return _messagesDao;
    }
}
