/*
 * Plain Gson model for one category's display name, visibility and logo.
 */
package com.zallafen.iptv.core.data.repository

import androidx.annotation.Keep

@Keep
data class CategoryItemOverride(
    val name: String = "",
    val hidden: Boolean = false,
    val logo: String = ""
)
