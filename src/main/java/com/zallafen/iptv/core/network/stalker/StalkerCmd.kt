/*
 * Holds one stream command's URL, nullable like the channel fields.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerCmd(
    val url: String? = null
)
