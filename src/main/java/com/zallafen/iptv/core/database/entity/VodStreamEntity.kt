/*
 * Immutable record of one stream entry with display fields, container extension and sort order.
 */
package com.zallafen.iptv.core.database.entity

data class VodStreamEntity(
    val id: Int,
    val name: String,
    val streamIcon: String,
    val categoryId: String,
    val rating: String,
    val added: String,
    val containerExtension: String,
    val sortOrder: Int = 0,
    val lastUpdated: Long = System.currentTimeMillis(),
    val syncGen: Long = 0,
    val stalkerCmd: String? = null
)
