package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.BubbleResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import wf.c0_2

class BubbleRepository(
    private val bubbleDao: BubbleDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {

    fun downloadBubble(bubble: BubbleEntity) = flow {
        emit(downloadBubbleFile(bubble, false))
    }.flowOn(c0_2.a)


    private suspend fun downloadBubbleFile(bubble: BubbleEntity, force: Boolean): Boolean {
        if (!bubble.downloaded || force) {
            var bubbleId = bubble.bubbleId
            // Bubbles without an id are stored first to get one
            if (bubbleId == 0L) {
                val id = bubbleDao.insert(
                    bubble.copy(bubbleId = System.currentTimeMillis())
                )

                // A non-positive insert result keeps bubbleId at 0.
                if (id > 0L) {
                    bubbleId = id
                }
            }

            // The download uses the passed entity; only the downloaded flag uses the resolved id.
            return if (!bubble.downloadBubble(downloadService)) {
                false
            } else {
                bubbleDao.updateDownloaded(bubbleId, true)
                true
            }
        }
        // Already downloaded and not forced counts as success.
        return true
    }

    private suspend fun syncDataToDB(bubbles: List<BubbleEntity>, data: List<BubbleResponse>) {
        val preparedItems = data.map { item ->
            val bubbleItem = bubbles.firstOrNull { it.bubbleId == item.id }
            val downloaded = bubbleItem?.downloaded ?: false
            val version = item.version ?: 0
            val oldVersion = bubbleItem?.version ?: 0

            // Null versions count as 0. Only a strictly newer server version triggers a
            // re-download, and only if the bubble is already downloaded locally.
            if (version > oldVersion) {
                if (downloaded) {
                    downloadBubbleFile(item.toEntity(), true)
                }
            }

            // Local flags and lastActiveTime carry over; items not yet stored locally get false
            // and null.
            return@map item.toEntity(
                downloaded = downloaded,
                isActive = bubbleItem?.isActive == true,
                unlock = bubbleItem?.unlock == true,
                lastActiveTime = bubbleItem?.lastActiveTime
            )
        }

        bubbleDao.insertAll(preparedItems)

        // Custom bubbles that share an id with synced items are inserted again with bubbleId 0
        bubbles.forEach { bubble ->
            val preparedItem = preparedItems.firstOrNull {
                it.bubbleId == bubble.bubbleId
            }

            if (preparedItem != null) {
                if (bubble.entityType == "CUSTOM") {
                    bubbleDao.insert(bubble.copy(bubbleId = 0L))
                }
            }
        }
    }

    suspend fun syncDataItem(updatedAfter: Long) = withContext(c0_2.b) {
        // Read once, so every page is compared with the state before this sync.
        val bubbles = bubbleDao.getAll()
        var page = 1
        val data: MutableList<BubbleResponse> = mutableListOf()

        // Stops on a failed response, an empty page or a short one: with limit 48, a 48-item page
        // fetches the next page and a 30-item page ends it.
        do {
            val response = apiService.loadBubble(
                page = page,
                updatedAfter = updatedAfter
            )
            if (response?.data != null) {
                val data1 = response.data!!
                syncDataToDB(bubbles, data1)
                data.addAll(data1)
            }
            page++
        } while (response?.status == true
            && response.data.isNullOrEmpty().not()
            && response.data!!.size >= (response.limit ?: 48)
        )

        // Latest updatedAt with null as 0, or -1 when no page had data.
        return@withContext if (data.isNotEmpty()) data.maxOfOrNull {
            it.updatedAt ?: 0L
        } ?: 0L else -1L
    }

}
