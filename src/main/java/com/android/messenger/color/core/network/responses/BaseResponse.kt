package com.android.messenger.color.core.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: a status flag, the payload and the page size the server used.
 */
data class BaseResponse<T>(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("limit")
    val limit: Int?,
)
