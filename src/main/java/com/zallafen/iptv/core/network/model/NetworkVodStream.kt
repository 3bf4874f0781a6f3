package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * One item of get_vod_streams and get_vod_latest.
 */
data class NetworkVodStream(
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("stream_icon") val streamIcon: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("added") val added: String?,
    @SerializedName("container_extension") val containerExtension: String?
)
