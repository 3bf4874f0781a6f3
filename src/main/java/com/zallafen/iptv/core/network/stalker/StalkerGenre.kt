/*
 * One genre entry; every field is nullable and defaults to null.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerGenre(
    val id: String? = null,
    val title: String? = null,
    val alias: String? = null,
    val censored: Int? = null,
)
