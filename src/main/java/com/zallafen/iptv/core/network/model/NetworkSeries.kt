package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * One item of get_series.
 */
data class NetworkSeries(
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("last_modified") val lastModified: String?
)
