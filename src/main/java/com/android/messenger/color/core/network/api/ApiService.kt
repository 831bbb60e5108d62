/*
 * Describes the content server's HTTP endpoints for Retrofit and builds a client that decodes
 * their JSON with Gson. Each list endpoint takes a page number and an updated_at value. Categories
 * and bubbles take updated_at first, while themes and wallpapers take page first, so callers must
 * pass arguments in the right positions.
 */
package com.android.messenger.color.core.network.api

import com.android.messenger.color.core.network.responses.BaseResponse
import com.android.messenger.color.core.network.responses.BubbleResponse
import com.android.messenger.color.core.network.responses.CategoryResponse
import com.android.messenger.color.core.network.responses.ForceUpdateResponse
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.android.messenger.color.core.network.responses.VersionDataResponse
import com.android.messenger.color.core.network.responses.WallpaperResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The theme content server: version info, categories, themes, wallpapers and bubbles, each list
 * paged and filtered by updated time.
 */
interface ApiService {
    /**
     * Every call is a suspend function and must run in a coroutine. With Retrofit, a non-success
     * HTTP status or a network failure surfaces as a thrown exception.
     */
    @GET("versions")
    suspend fun loadVersionData(): BaseResponse<VersionDataResponse>?

    @GET("categories")
    suspend fun loadCategory(
        @Query("updated_at") updateAtGte: Long,
        @Query("page") page: Int
    ): BaseResponse<List<CategoryResponse>>?

    @GET("themes")
    suspend fun loadThemes(
        @Query("page") page: Int,
        @Query("updated_at") updatedAt: Long
    ): BaseResponse<List<ThemeResponse>?>?

    @GET("themes")
    suspend fun loadThemeByIds(@Query("ids") ids: List<Int>): BaseResponse<List<ThemeResponse>>?

    @GET("wallpapers")
    suspend fun loadWallpaper(
        @Query("page") page: Int,
        @Query("updated_at") updatedAfter: Long
    ): BaseResponse<List<WallpaperResponse>>?

    @GET("bubbles")
    suspend fun loadBubble(
        @Query("updated_at") updateAtGte: Long,
        @Query("page") page: Int
    ): BaseResponse<List<BubbleResponse>>?

    @GET("force-update")
    suspend fun getDataForceUpdate(): BaseResponse<ForceUpdateResponse>?

    companion object {
        /** The system property that holds the server's base URL; runs and tests set it. */
        const val BASE_URL_PROPERTY = "theme.server.url"

        // A getter, so the property is read on each access. It must be set before create() runs to
        // take effect; without it, the client points at localhost.
        val baseUrl: String get() = System.getProperty(BASE_URL_PROPERTY, "http://localhost/")

        // Retrofit rejects a base URL whose path does not end in a slash.
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
