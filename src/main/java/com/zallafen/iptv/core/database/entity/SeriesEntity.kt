/*
 * Immutable record of one series with display fields and sort order.
 */
package com.zallafen.iptv.core.database.entity

data class SeriesEntity(
    val id: Int,
    val name: String,
    val cover: String,
    val categoryId: String,
    val rating: String,
    val lastModified: String,
    val sortOrder: Int = 0,
    val lastUpdated: Long = System.currentTimeMillis(),
    val syncGen: Long = 0
)
