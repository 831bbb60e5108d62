package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.BubbleResponse
import kotlinx.coroutines.flow.flow

class BubbleRepository(
        private val bubbleDao: BubbleDao,
        private val apiService: ApiService,
) {
    fun downloadBubble(bubble: BubbleEntity, force: Boolean = false) = flow {
        emit(downloadBubbleFile(bubble, force))
    }

    private suspend fun downloadBubbleFile(bubble: BubbleEntity, force: Boolean): Boolean {
        return true
    }

    private suspend fun syncDataToDB(listItemsDB: List<BubbleEntity>, listBubbleResponse: List<BubbleResponse>): Unit {

    }

    /**
     * Pages through items updated since lastSync and returns the newest updatedAt seen, or -1 if
     * no item arrived.
     */
    suspend fun syncDataItem(lastSync: Long): Long {
        // Read once before the loop, so every page is compared against this same snapshot.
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
            // A full page (at least limit items, or 48 when limit is null) asks for the next one:
            // 48 items then 10 stops after page 2.
            isNextPage = if (allNoteResponse?.status == true) {
                        allNoteResponse.let {
                            !it.data.isNullOrEmpty() && it.data.size >= (it.limit ?: 48)
                        }
            } else false
            pagedIndex++
        }
        val maxTimeUpdate = listItems.maxByOrNull { it.updatedAt ?: 0 }
        return if (listItems.isEmpty()) -1 else maxTimeUpdate?.updatedAt ?: 0
    }
}
