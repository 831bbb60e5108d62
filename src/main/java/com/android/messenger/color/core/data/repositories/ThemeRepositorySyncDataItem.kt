/*
 * Fetches themes updated since minUpdatedAt from the API page by page and syncs each page into the
 * database against themes read once before the loop. Returns the fetched count and the newest
 * updatedAt, or -1 if no themes arrived.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.network.responses.BaseResponse
import com.android.messenger.color.core.network.responses.ThemeResponse

// File: ThemeRepositorySyncDataItem
internal suspend fun ThemeRepository.syncDataItemBlock(minUpdatedAt: Long): Pair<Int, Long> {
    var page = 1

    val currentThemes = themeDao.getAll()
    val responseThemes = ArrayList<ThemeResponse>()
    while (true) {
        val response: BaseResponse<List<ThemeResponse>?>? =
            apiService.loadThemes(page, updatedAt = minUpdatedAt)
        page++
        val dataResponse = response?.data
        dataResponse?.let {
            syncDataToDB(currentThemes, it)
            responseThemes.addAll(it)
        }
        // Another page is requested only while the server returns full pages
        val hasNextPage =
            response?.let { it.status == true } == true && (response?.data?.isEmpty() == false && response?.data?.size!! >= (response?.limit
                ?: 48))
        // Stops on a false or missing status, on empty data, or on a short page, for example 30
        // items when the limit is 48.
        if (!hasNextPage) {
            break
        }
    }
    // A null updatedAt ranks as 0.
    val latestUpdatedAt = responseThemes.maxByOrNull { it.updatedAt ?: 0L }?.updatedAt ?: 0L
    return Pair(responseThemes.size, if (responseThemes.isEmpty()) -1L else latestUpdatedAt)
}
