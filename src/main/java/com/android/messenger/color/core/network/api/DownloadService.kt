/*
 * Downloads raw files through Retrofit with no converter, handing back the untouched response
 * body.
 */
package com.android.messenger.color.core.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a content file (wallpaper, bubble image) by its full URL.
 */
interface DownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    companion object {
        fun create(): DownloadService = Retrofit.Builder()
            .baseUrl(ApiService.baseUrl)
            .build()
            .create(DownloadService::class.java)
    }
}
