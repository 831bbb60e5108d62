/*
 * Declares the reads and writes for stored themes, returned either as plain entities or as
 * ThemeDetail groups. Flow methods return a stream that a collector watches, suspend methods
 * return one result from a coroutine, and the PagingSource methods feed paged lists. The three-id
 * activeTheme is a default method that chains the single-id activation calls.
 */
package com.android.messenger.color.core.database.messages.dao

import androidx.paging.PagingSource
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import kotlinx.coroutines.flow.Flow

/**
 * DB access to the themes table. ThemeDetail queries also bring each theme's wallpaper, category,
 * bubble and background rows.
 */
interface ThemeDao {
    fun loadAll(): Flow<List<ThemeEntity>>

    fun loadAllThemesByType(entityType: String): Flow<List<ThemeDetail>>

    fun loadAllThemesDetails(): Flow<List<ThemeDetail>>

    fun loadItem(id: Int): Flow<ThemeEntity?>

    fun loadItemThemeDetail(id: Long): Flow<ThemeDetail>

    fun loadLimitThemesDetails(count: Int): Flow<List<ThemeDetail>>

    fun loadLimitThemesPaging(limit: Int, offset: Int): Flow<List<ThemeDetail>>

    fun loadRecommendationsTheme(entityType: String): Flow<List<ThemeDetail>>

    fun loadThemeDetailByCategory(categoryId: Long, entityType: String): Flow<List<ThemeDetail>>

    fun loadThemeDetailByNew(entityType: String): Flow<List<ThemeDetail>>

    /**
     * Takes a list of ids and returns the matching details once, from a coroutine, rather than as
     * a Flow.
     */
    suspend fun loadThemeByIds(ids: List<Int>): List<ThemeDetail>

    fun getAllThemesPaging(): PagingSource<Int, ThemeDetail>

    fun getThemesPagingNew(): PagingSource<Int, ThemeDetail>

    fun getThemesPagingToCategoryId(category: Long): PagingSource<Int, ThemeDetail>

    suspend fun getAll(): List<ThemeEntity>

    suspend fun getItemThemeDetail(themeId: Long): ThemeDetail?

    suspend fun getLimitThemesPaging(limit: Int, offset: Int): List<ThemeDetail>

    suspend fun getLimitThemesPagingToCategoryId(limit: Int, offset: Int, categoryId: Long): List<ThemeDetail>

    /**
     * Takes offset before limit, the opposite order to getLimitThemesPaging and
     * getLimitThemesPagingToCategoryId, so named arguments keep the two from being swapped.
     */
    suspend fun getLimitThemesPagingToNewTheme(offset: Int, limit: Int): List<ThemeDetail>

    fun getListThemesDetailsByType(entityType: String): Flow<List<ThemeDetail>>

    fun getListThemesDetailsDownloaded(entityType: String): Flow<List<ThemeDetail>>

    fun getListThemesDetailsUsed(): Flow<List<ThemeDetail>>

    suspend fun getMaxThemeInCategory(): Int

    fun getThemeActive(): Flow<ThemeDetail?>

    suspend fun getThemeActiveData(): ThemeDetail?

    suspend fun insert(item: ThemeEntity)

    suspend fun insertAll(items: List<ThemeEntity>)

    suspend fun insertTheme(theme: ThemeEntity): Long

    suspend fun update(item: ThemeEntity): Int

    suspend fun updateAll(items: List<ThemeEntity>): Int

    suspend fun updateDownloaded(themeId: Long, isDownloaded: Boolean, timeUpdate: Long): Int

    suspend fun updateActiveTheme(id: Long)

    suspend fun updateLastActiveTheme(id: Long, lastActiveTime: Long)

    suspend fun updateThemeUnlock(themeId: Long)

    /**
     * These activation calls are plain functions, not suspend ones, so the default activeTheme
     * below can call them directly.
     */
    fun lastActiveTheme(id: Long, time: Long)

    fun activeTheme(themeId: Long)

    fun deActiveTheme(themeId: Long)

    fun activeBubble(bubbleId: Long)

    fun activeWallpaper(wallpaperId: Long)

    /**
     * One theme, its bubble and its wallpaper become the active ones; ThemeDao_Impl runs this in
     * one transaction.
     */
    fun activeTheme(themeId: Long, bubbleId: Long, wallpaperId: Long, backgroundId: Long) {
        // The order is theme first, then bubble, then wallpaper, each one a separate call to the
        // single-id methods above.
        activeTheme(themeId)
        activeBubble(bubbleId)
        activeWallpaper(wallpaperId)
    }
}
