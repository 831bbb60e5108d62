/*
 * Keeps local wallpaper rows in step with the server and downloads wallpaper files on request.
 * syncDataItem fetches the API page by page and passes each page to syncDataToDB. syncDataToDB
 * inserts each server item together with the local downloaded, active, unlock and last-active
 * values. When a downloaded row has a newer server version, it forces startDownloadWallpaper,
 * which marks a row downloaded only after the file call succeeds.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.WallpaperResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class WallpaperRepository(
    val wallpaperDao: WallpaperDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
) {

    fun downloadWallpaper(wallpaper: WallpaperEntity, force: Boolean) = flow {
        emit(startDownloadWallpaper(wallpaper, force))
    }

    /**
     * Returns true without doing any work when the wallpaper is already downloaded and force is
     * false; otherwise it returns whether the download call succeeded.
     */
    private suspend fun startDownloadWallpaper(wallpaper: WallpaperEntity, force: Boolean): Boolean {
        if (!wallpaper.downloaded || force) {
            var wallpaperId = wallpaper.wallpaperId
            // Wallpapers without an id are stored first to get one
            if (wallpaperId == 0L) {
                // The copy takes the current time as its id; if the insert returns a positive row
                // id, that id is the one marked downloaded below.
                val id = wallpaperDao.insert(
                    wallpaper.copy(wallpaperId = System.currentTimeMillis())
                )

                if (id > 0L) {
                    wallpaperId = id
                }
            }

            return if (!wallpaper.downloadWallpaper(downloadService)) {
                false
            } else {
                wallpaperDao.updateDownloaded(wallpaperId, true)
                true
            }
        }
        return true
    }

    private suspend fun syncDataToDB(wallpapers: List<WallpaperEntity>, data: List<WallpaperResponse>) {
        data.forEach { item ->
            val wallpaperItem = wallpapers.firstOrNull { it.wallpaperId == item.id }
            val downloaded = wallpaperItem?.downloaded ?: false
            val version = item.version ?: 0
            val oldVersion = wallpaperItem?.version ?: 0

            // A re-download is forced only when the server version is higher and the local row was
            // already downloaded; rows that were never downloaded just take the new data.
            if (version > oldVersion && downloaded && !startDownloadWallpaper(item.toEntity(), true)) {
               // A failed re-download keeps the stored row (old version and file), so a later sync
               // can try again.
               return@forEach
            }

            wallpaperDao.insert(
                item.toEntity(
                    downloaded = downloaded,
                    isActive = wallpaperItem?.isActive == true,
                    unlock = wallpaperItem?.unlock == true,
                    lastActiveTime = wallpaperItem?.lastActiveTime ?: 0L,
                )
            )
        }

        // Re-insert custom items whose wallpaperId matches a server item
        wallpapers.forEach { old ->
            if (data.find { it.id == old.wallpaperId } != null &&
                old.entityType == "CUSTOM") {
                wallpaperDao.insert(old.copy(0L))
            }
        }
    }

    suspend fun syncDataItem(updatedAfter: Long) = withContext(Dispatchers.IO) {
        // Local rows are read once before paging starts, so every page is compared against this
        // snapshot and not against rows written by earlier pages.
        val wallpapers = wallpaperDao.getAll()
        var page = 1
        val data: MutableList<WallpaperResponse> = mutableListOf()
        // Paging stops on a null response, a false status, an empty page or a page shorter than
        // the limit (48 if absent); for example, pages of 48, 48 and 10 items make three requests.
        do {
            val response = apiService.loadWallpaper(
                page = page,
                updatedAfter = updatedAfter
            )
            if (response?.data != null) {
                val data1 = response.data!!
                syncDataToDB(wallpapers, data1)
                data.addAll(data1)
            }
            page++
        } while (response?.status == true
            && response.data.isNullOrEmpty().not()
            && response.data!!.size >= (response.limit ?: 48)
        )
        // Returns the largest updatedAt seen, counting null as 0, or -1 when no page returned any
        // items.
        return@withContext if (data.isNotEmpty()) data.maxBy { it.updatedAt ?: 0L }.updatedAt ?: 0L else -1L
    }

}
