/*
 * Immutable entry for one stream; stalkerCmd defaults to null, so callers may omit it.
 */
package com.zallafen.iptv.core.model

data class VodStream(
    val id: Int,
    val name: String,
    val streamIcon: String,
    val categoryId: String,
    val rating: String,
    val added: String,
    val containerExtension: String,
    val stalkerCmd: String? = null
)
