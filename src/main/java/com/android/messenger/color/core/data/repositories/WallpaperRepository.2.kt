package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.WallpaperResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import wf.c0_2

class WallpaperRepository(
    private val wallpaperDao: WallpaperDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {

    suspend fun syncDataItem(entityId: Long) = withContext(c0_2.b) {
        val item = wallpaperDao.getWallpaperByEntityId(entityId)
        if (wallpaperDao.isItemExits(entityId)) {
            val response = apiService.getDetails(item.deviceId, item.entityType, item.wallpaperId)
            // Only a 200 status with data overwrites the row; downloaded and active are reset,
            // while unlock and last active time stay from the stored item.
            if (response.status == 200 && response.data != null) {
                wallpaperDao.insert(response.data!!.toEntity(
                    downloaded = false,
                    isActive = false,
                    unlock = item.unlock,
                    lastActiveTime = item.lastActiveTime
                ))
            }
        }
    }

    suspend fun syncDataToDB(
        currentList: List<WallpaperEntity>,
        responses: List<WallpaperResponse>
    ) {
        // Update new data from server
        val keepDownloaded = arrayListOf<WallpaperEntity>()
        responses.forEach { wallpaper ->
            val oldItem = currentList.find { item -> item.wallpaperId == wallpaper.id }
            val downloaded = oldItem?.downloaded ?: false

            // Missing versions count as 0, so only a strictly higher server version is an update:
            // server 3 over local 2 is, 2 over 2 is not.
            val isUpdated = (wallpaper.version ?: 0) > (oldItem?.version ?: 0)
            // Item updated, download new one
            if (downloaded && isUpdated) {
                downloadWallpaper(wallpaper.toEntity(), true)
            }

            // Local state carries over from the item with the same wallpaperId; items new from the
            // server start not downloaded, inactive and locked.
            keepDownloaded.add(
                wallpaper.toEntity(
                    downloaded = downloaded,
                    isActive = oldItem?.isActive ?: false,
                    unlock = oldItem?.unlock ?: false,
                    lastActiveTime = oldItem?.lastActiveTime
                )
            )
        }

        wallpaperDao.insertAll(keepDownloaded)

        // Re-insert custom items whose wallpaperId matches a server item
        currentList.forEach { old ->
            if (keepDownloaded.find { it.wallpaperId == old.wallpaperId } != null &&
                old.entityType == "CUSTOM") {
                wallpaperDao.insert(old.copy(0L))
            }
        }
    }

    // Emits the result of downloading the given wallpaper
    fun downloadWallpaper(item: WallpaperEntity, force: Boolean) = flow {
        // The flow is cold and emits one Boolean, so nothing downloads until it is collected.
        emit(startDownloadWallpaper(item, force))
    }.flowOn(c0_2.a)

    /**
     * Start download a wallpaper
     * entity: target wallpaper need to be download
     * force: force re-download, used when item updated
     * return: true if download success, otherwise, return false
     */
    private suspend fun startDownloadWallpaper(entity: WallpaperEntity, force: Boolean): Boolean {
        // Without force, an already downloaded item reports success with no network call.
        if (entity.downloaded && !force) {
            return true
        }

        var id = entity.wallpaperId
        // The id returned by the insert is used only when positive; otherwise 0 stays.
        if (id == 0L) {
            val idAffect = wallpaperDao.insert(entity.copy(System.currentTimeMillis()))
            if (idAffect > 0) {
                id = idAffect
            }
        }
        if (entity.downloadWallpaper(downloadService)) {
            wallpaperDao.updateDownloaded(id, true)
            return true
        } else {
            return false
        }
    }
}
