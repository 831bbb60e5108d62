/*
 * Declares the Room database with one getter per DAO and hands out a single process-wide instance.
 * getInstance uses double-checked locking. The volatile field lets later callers skip the lock,
 * and the second null check inside synchronized stops two threads that both saw null from each
 * building a database.
 */
package com.android.messenger.color.core.database.messages

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.dao.CategoryDao
import com.android.messenger.color.core.database.messages.dao.ConversationsDao
import com.android.messenger.color.core.database.messages.dao.MessagesDao
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.dao.WallpaperDao

/**
 * The app's Room database (version MessagesDatabaseKt.DATABASE_VERSION). MessagesDatabase_Impl
 * holds the schema and builds the DAOs.
 */
abstract class MessagesDatabase : RoomDatabase() {
    /**
     * Implemented in MessagesDatabase_Impl, which creates each DAO once and then returns the same
     * object.
     */
    abstract fun ThemeDao(): ThemeDao

    abstract fun WallpaperDao(): WallpaperDao

    abstract fun BubbleDao(): BubbleDao

    abstract fun CategoryDao(): CategoryDao

    abstract fun SpamMessageDao(): SpamMessageDao

    abstract fun ConversationsDao(): ConversationsDao

    abstract fun MessagesDao(): MessagesDao

    companion object {
        const val DATABASE_NAME = "messages.db"

        @Volatile
        private var instance: MessagesDatabase? = null

        fun getInstance(context: Context): MessagesDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MessagesDatabase::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
        }
    }
}
