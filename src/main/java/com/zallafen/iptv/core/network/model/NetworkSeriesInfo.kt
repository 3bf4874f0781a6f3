package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The get_series_info answer: episodes maps each season number (as text) to its episodes.
 */
data class NetworkSeriesInfo(
    @SerializedName("info") val info: NetworkSeriesDetails?,
    @SerializedName("episodes") val episodes: Map<String, List<NetworkEpisode>>?
)

/**
 * backdrop_path is a string or a list of strings, as panels differ.
 */
data class NetworkSeriesDetails(
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("backdrop_path") val backdrop: Any?,
    @SerializedName("cast") val cast: String?
)
