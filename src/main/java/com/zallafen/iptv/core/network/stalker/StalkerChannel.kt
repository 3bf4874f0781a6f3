/*
 * Holds one channel entry; every field is nullable and defaults to null.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerChannel(
    val id: String? = null,
    val number: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val cmd: String? = null,
    val cmds: List<StalkerCmd>? = null,
    val enable_tv_archive: Int? = null
)
