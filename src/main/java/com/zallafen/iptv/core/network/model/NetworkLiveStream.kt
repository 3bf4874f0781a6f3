package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * One item of get_live_streams; is_adult is "1" for adult channels.
 */
data class NetworkLiveStream(
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("stream_icon") val streamIcon: String?,
    @SerializedName("epg_channel_id") val epgChannelId: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("is_adult") val isAdult: String?
)
