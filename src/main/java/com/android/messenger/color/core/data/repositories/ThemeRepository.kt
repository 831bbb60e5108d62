/*
 * Keeps the local theme tables in step with themes fetched from the server, and downloads a
 * theme's wallpaper, background and bubble before marking the theme as downloaded. syncDataToDB
 * merges server data with the stored rows while keeping local flags. For updated themes that were
 * already downloaded, it calls startDownloadTheme, which loads the stored detail and runs
 * downloadTheme. downloadTheme runs the three private asset steps in order, stops with null on the
 * first failure, and then either flags the stored theme or inserts it with its asset ids.
 */
package com.android.messenger.color.core.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.theme.section.ThemeListItem
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.ThemeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ThemeRepository(
    val themeDao: ThemeDao,
    private val wallpaperDao: WallpaperDao,
    private val bubbleDao: BubbleDao,
    val apiService: ApiService,
    private val downloadService: DownloadService,
) {

    /**
     * Each server theme keeps the downloaded, active, unlock and last-active values of the stored
     * row with the same id, and a theme not yet stored starts with all of them false. For example,
     * a stored theme at version 2 that is downloaded, with the server at version 3, has its row
     * replaced and is queued for re-download; if it was not downloaded, only the row is replaced.
     */
    suspend fun syncDataToDB(
        currentDBThemes: List<ThemeEntity>,
        data: List<ThemeResponse>,
    ) {
        val themesToDownload = mutableListOf<ThemeEntity>()
        val listThemeMapped = data.map { themeRes ->
            val localTheme = currentDBThemes.find { it.themeId == themeRes.id.toLong() }

            val isDownloaded = localTheme?.downloaded ?: false
            // A missing version counts as 0, so a server theme without a version never triggers a
            // re-download.
            if ((themeRes.version ?: 0) > (localTheme?.version ?: 0)) {
                if (isDownloaded) {
                    themesToDownload.add(themeRes.toEntity())
                }
            }
            val wasActive = localTheme?.isActive ?: false
            val isUnlock = localTheme?.unlock ?: false
            val latestActive = localTheme?.lastActiveTime
            themeRes.toEntity(isDownloaded, wasActive, isUnlock, latestActive)
        }
        themeDao.insertAll(listThemeMapped)
        // Downloads start only after insertAll, because startDownloadTheme reads the theme detail
        // back from the database, and they run one after another.
        themesToDownload.forEach { startDownloadTheme(it) }
        // Custom themes whose id is now taken by a synced theme are stored again under a new id
        currentDBThemes.forEach { local ->
            if (listThemeMapped.find { it.themeId == local.themeId } != null && local.entityType == "CUSTOM") {
                themeDao.insert(local.copy(themeId = 0))
            }
        }
    }

    /**
     * Returns null when the detail is null or any asset step fails; earlier assets stay stored and
     * flagged when a later one fails. With IS_DOWNLOAD only the stored row's flag and time change.
     * Any other query inserts the theme with its asset ids, using -1 for a missing asset and the
     * current time as the id when themeId is 0 or less.
     */
    suspend fun downloadTheme(
        themeDetail: ThemeDetail?,
        typeQuery: TypeQuery,
    ): ThemeDetail? {
        var themeDetailTemp = themeDetail ?: return null

        if (!themeDetailTemp.downloadWallpaper()) return null

        if (!themeDetailTemp.downloadBackground()) return null

        if (!themeDetailTemp.downloadBubble()) return null

        val result = if (typeQuery == TypeQuery.IS_DOWNLOAD) {
            themeDao.updateDownloaded(
                themeId = themeDetailTemp.theme.themeId,
                isDownloaded = true,
                timeUpdate = System.currentTimeMillis()
            )
            themeDetailTemp.theme.themeId
        } else {
            val id =
                if (themeDetailTemp.theme.themeId > 0) themeDetailTemp.theme.themeId else System.currentTimeMillis()
            themeDao.insertTheme(
                themeDetailTemp.theme.copy(
                    themeId = id,
                    wallpaperId = themeDetailTemp.wallpaper?.wallpaperId ?: -1,
                    bubbleId = themeDetailTemp.bubble?.bubbleId ?: -1,
                    backgroundId = themeDetailTemp.background?.wallpaperId ?: -1,
                    downloaded = true,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }

        // The theme is reloaded so callers see the values just written, falling back to the
        // in-memory detail when there is no id or the lookup finds nothing.
        return if (result != null) {
            themeDao.getItemThemeDetail(result) ?: themeDetailTemp
        } else themeDetailTemp
    }

    /**
     * Runs downloadTheme on Dispatchers.Default and emits exactly one value, which is null on
     * failure.
     */
    fun downloadThemeDetail(
        detail: ThemeDetail?,
        typeQuery: TypeQuery,
    ): Flow<ThemeDetail?> {
        return flow {
            var detailTemp = detail

            detailTemp = downloadTheme(
                themeDetail = detailTemp,
                typeQuery = typeQuery,
            )

            emit(detailTemp)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * A missing or already downloaded wallpaper counts as success. A wallpaper with id 0 is first
     * inserted with the current time as its id, and the returned row id is put back on the detail
     * so that updateDownloaded marks that row.
     */
    private suspend fun ThemeDetail.downloadWallpaper(): Boolean {
        var detail = wallpaper ?: return true

        if (detail.downloaded) return true
        if (detail.wallpaperId == 0L) {
            val id = wallpaperDao.insert(
                detail.copy(
                    wallpaperId = System.currentTimeMillis()
                )
            )
            if (id > 0) {
                detail = detail.copy(wallpaperId = id)
                wallpaper = detail
            }
        }
        // The flag is written only when the file download reports true; a null wallpaper at this
        // point gives false.
        return wallpaper?.downloadWallpaper(
            downloadService = downloadService,
            wallpaperDao = wallpaperDao,
            wallpaperEntity = detail,
        )?.also {
            if (it) {
                wallpaperDao.updateDownloaded(wallpaper?.wallpaperId ?: return false, true)
            }
        } ?: false
    }

    /**
     * Same steps as downloadWallpaper, applied to the background, which is also stored through
     * wallpaperDao.
     */
    private suspend fun ThemeDetail.downloadBackground(): Boolean {
        var detail = background ?: return true

        if (detail.downloaded) return true

        if (detail.wallpaperId == 0L) {
            val id = wallpaperDao.insert(
                detail.copy(
                    wallpaperId = System.currentTimeMillis()
                )
            )
            if (id > 0) {
                detail = detail.copy(wallpaperId = id)
                background = detail
            }
        }
        return background?.downloadWallpaper(
            downloadService = downloadService,
            wallpaperDao = wallpaperDao,
            wallpaperEntity = detail
        )?.also {
            if (it) {
                wallpaperDao.updateDownloaded(background?.wallpaperId ?: return false, true)
            }
        } ?: false
    }

    /**
     * Unlike the other two steps, this one calls the download on the local detail, so its result
     * is never null.
     */
    private suspend fun ThemeDetail.downloadBubble(): Boolean {
        var detail = bubble ?: return true

        if (detail.downloaded) return true
        if (detail.bubbleId == 0L) {
            val id = bubbleDao.insert(
                detail.copy(
                    bubbleId = System.currentTimeMillis()
                )
            )
            if (id > 0) {
                detail = detail.copy(bubbleId = id)
                bubble = detail
            }
        }
        return detail.downloadBubble(
            downloadService = downloadService,
            entityDao = bubbleDao,
            entity = detail
        ).also {
            if (it) {
                bubbleDao.updateDownloaded(detail.bubbleId, true)
            }
        }
    }

    /**
     * Pages of 20 themes from the DAO source are each mapped to a list item and cached, so
     * collectors share the pages already loaded.
     */
    fun getAllThemesPaging(): Flow<PagingData<ThemeListItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20, enablePlaceholders = true
            ),
            pagingSourceFactory = {
                themeDao.getAllThemesPaging()
            }
        ).flow.map { data -> data.map<ThemeDetail, ThemeListItem> { toItemMoreTheme(it) } }.cachedIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Returns false when the theme is not stored, since the detail is read from the database, or
     * when any asset fails.
     */
    suspend fun startDownloadTheme(themeEntity: ThemeEntity): Boolean {
        val detail = themeDao.getItemThemeDetail(themeId = themeEntity.themeId)

        return downloadTheme(detail, TypeQuery.IS_DOWNLOAD) != null
    }

    suspend fun syncDataItem(
        themeId: Long,
    ) = withContext(Dispatchers.IO) {
        syncDataItemBlock(
            minUpdatedAt = themeId,
        )
    }

    /**
     * The last-active time written here is carried over by syncDataToDB on later syncs.
     */
    suspend fun setActiveTheme(
        themeId: Long,
        bubbleId: Long,
        wallpaperId: Long,
        backgroundId: Long,
    ) {
        themeDao.activeTheme(themeId, bubbleId, wallpaperId, backgroundId)
        themeDao.updateLastActiveTheme(themeId, System.currentTimeMillis())
    }
}
