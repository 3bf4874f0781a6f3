package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null.
 */
data class NetworkEpisodeInfo(
    @SerializedName("movie_image") val movieImage: String?,
    @SerializedName("plot") val plot: String?,
    @SerializedName("releasedate") val releaseDate: String?
)
