/*
 * Pages through categories updated since a timestamp and writes each page to the database as it
 * arrives, with no merge of stored rows.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.CategoryDao
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.CategoryResponse

/**
 * @param categoryDao CategoryDao
 * @param apiService ApiService
 */
class CategoryRepository(
        val categoryDao: CategoryDao,
        private val apiService: ApiService,
) {
    /**
     * Paging stops after a failed status or a page shorter than limit (48 when absent); the result
     * is -1 when no page held items, else the largest updatedAt with null as 0.
     */
    suspend fun syncDataItem(lastSync: Long): Long {
        var isNextPage = true
        var pagedIndex = 1
        val listItems = mutableListOf<CategoryResponse>()
        while (isNextPage){
            val allNoteResponse = apiService.loadCategory(updateAtGte = lastSync, page = pagedIndex)
            allNoteResponse?.data?.let {
                // Rows are inserted per page, so pages already written stay stored if a later page
                // fails.
                categoryDao.insertAll(it.map { it.toEntity })
                listItems.addAll(it)
            }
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
