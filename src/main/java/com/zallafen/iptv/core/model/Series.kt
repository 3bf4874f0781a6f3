package com.zallafen.iptv.core.model

/**
 * stalkerCmd defaults to null; only series read from a Stalker portal carry one.
 */
data class Series(
    val id: Int,
    val name: String,
    val cover: String,
    val categoryId: String,
    val rating: String,
    val lastModified: String,
    val stalkerCmd: String? = null
)
