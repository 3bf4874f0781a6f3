/*
 * Gson-mapped category entry; each snake_case JSON key binds to a nullable property through
 * SerializedName.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only parentId and streamCount parse as Int; the rest stay String, including num.
 */
data class NetworkCategory(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("category_image") val categoryImage: String?,
    @SerializedName("category_icon") val categoryIcon: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("num") val num: String?,
    @SerializedName("stream_count") val streamCount: Int?
)
