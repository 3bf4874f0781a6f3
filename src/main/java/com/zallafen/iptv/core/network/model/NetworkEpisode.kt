/*
 * Gson-mapped episode entry, with id, episode number, duration and season kept as strings and
 * extra details nested in NetworkEpisodeInfo.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so missing keys stay null.
 */
data class NetworkEpisode(
    @SerializedName("id") val id: String?,
    @SerializedName("episode_num") val episodeNum: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("container_extension") val containerExtension: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("season") val season: String?,
    @SerializedName("info") val info: NetworkEpisodeInfo?
)
