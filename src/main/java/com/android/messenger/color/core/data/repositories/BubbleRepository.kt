/*
 * Keeps stored bubbles in step with the remote API and downloads their files. syncDataItem pages
 * through bubbles updated since a timestamp and hands each page to syncDataToDB, which merges it
 * with rows read before paging and forces a fresh download when a downloaded bubble gains a newer
 * version.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.BubbleResponse
import kotlinx.coroutines.flow.flow

class BubbleRepository(
        val bubbleDao: BubbleDao,
        private val apiService: ApiService,
        private val downloadService: DownloadService
) {
    /**
     * Cold flow: nothing runs until it is collected, and then it emits the single Boolean from
     * downloadBubbleFile.
     */
    fun downloadBubble(bubble: BubbleEntity, force: Boolean = false) = flow {
        emit(downloadBubbleFile(bubble, force))
    }

    /**
     * Returns true at once if the bubble is already downloaded and not forced; otherwise it
     * returns true only if the download succeeds and the row is marked downloaded.
     */
    private suspend fun downloadBubbleFile(bubble: BubbleEntity, force: Boolean): Boolean {
        if (!bubble.downloaded || force) {
            var bubbleId = bubble.bubbleId
            // Bubbles without an id are stored first to get one
            if (bubbleId == 0L) {
                val id = bubbleDao.insert(
                    bubble.copy(bubbleId = System.currentTimeMillis())
                )

                if (id > 0L) {
                    bubbleId = id
                }
            }

            return if (!bubble.downloadBubble(downloadService)) {
                false
            } else {
                bubbleDao.updateDownloaded(bubbleId, true)
                true
            }
        }
        return true
    }

    private suspend fun syncDataToDB(listItemsDB: List<BubbleEntity>, listBubbleResponse: List<BubbleResponse>): Unit {
        val preparedItems = listBubbleResponse.map { item ->
            val bubbleItem = listItemsDB.firstOrNull { it.bubbleId == item.id }
            // A bubble with no stored row counts as not downloaded and at version 0.
            val downloaded = bubbleItem?.downloaded ?: false
            val version = item.version ?: 0
            val oldVersion = bubbleItem?.version ?: 0

            if (version > oldVersion) {
                // For example, stored version 2, response version 3 and downloaded true force a
                // download; bubbleItem is non-null below because downloaded is only true when a
                // stored row was found.
                if (downloaded && !downloadBubbleFile(item.toEntity(), true)) {
                    // A failed re-download keeps the stored row (old version and files), so a later
                    // sync can try again.
                    return@map bubbleItem!!
                }
            }

            // Local state (downloaded, isActive, unlock, lastActiveTime) survives the server
            // update.
            return@map item.toEntity(
                downloaded = downloaded,
                isActive = bubbleItem?.isActive == true,
                unlock = bubbleItem?.unlock == true,
                lastActiveTime = bubbleItem?.lastActiveTime
            )
        }

        bubbleDao.insertAll(preparedItems)

        // Custom bubbles that share an id with synced items are inserted again with bubbleId 0
        listItemsDB.forEach { bubble ->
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

    suspend fun syncDataItem(lastSync: Long): Long {
        // Read once, so every page is matched against this snapshot and not against rows written
        // by earlier pages.
        val listItemsDB = bubbleDao.getAll()
        var isNextPage = true
        var pagedIndex = 1
        val listItems = mutableListOf<BubbleResponse>()
        while (isNextPage){
            val allNoteResponse = apiService.loadBubble(updateAtGte = lastSync, page = pagedIndex)
            allNoteResponse?.data?.let {
                syncDataToDB(listItemsDB, it)
                listItems.addAll(it)
            }
            isNextPage = if (allNoteResponse?.status == true) {
                        allNoteResponse.let {
                            // Paging continues only after a full page: with limit 48, the default,
                            // 48 items fetch the next page and 30 items stop the loop.
                            !it.data.isNullOrEmpty() && it.data.size >= (it.limit ?: 48)
                        }
            } else false
            pagedIndex++
        }
        val maxTimeUpdate = listItems.maxByOrNull { it.updatedAt ?: 0 }
        // -1 means nothing arrived; otherwise this is the largest updatedAt, with null counted as
        // 0.
        return if (listItems.isEmpty()) -1 else maxTimeUpdate?.updatedAt ?: 0
    }
}
